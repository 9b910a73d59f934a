/*
 * Tutorial viewer: it reads a tutorial factory from the intent, puts the tutorial's pages into a
 * ViewPager and links a circle indicator to that pager.
 */
package pl.meldetro.securephone.android.activity.help;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.viewpagerindicator.CirclePageIndicator;

import pl.meldetro.securephone.activity.base.MEFragmentActivity;
import pl.meldetro.securephone.R;

public class HelpActivity extends MEFragmentActivity {

    private ViewPager pager;
    private CirclePageIndicator pageIndicator;
    private HelpActivity$HelpPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Switched off before super.onCreate runs, so the base activity's own onCreate already
        // sees the delegate disabled.
        activityDelegate.setEnabled(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        pager = (ViewPager) findViewById(R.id.help_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.help_indicator);

        // The extra must hold a Serializable TutorialFactory; without it factory is null and
        // getTutorial throws a NullPointerException.
        Tutorial.TutorialFactory factory = (Tutorial.TutorialFactory) getIntent().getSerializableExtra("tutorial_name");
        Tutorial tutorial = factory.getTutorial();
        pagerAdapter = new HelpActivity$HelpPagerAdapter(this, getSupportFragmentManager(), tutorial);
        pager.setAdapter(pagerAdapter);
        // The indicator is attached only after the pager has its adapter, which
        // CirclePageIndicator requires.
        pageIndicator.setViewPager(pager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The search key is swallowed on this screen
        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
