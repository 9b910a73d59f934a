package pl.meldetro.securephone.wizard;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.Button;

import com.actionbarsherlock.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MESherlockFragmentActivity;

/**
 * Base of the wizards: a pager of screens that the user moves through with the back and next
 * buttons only. Moving on from a page needs canAdvanceFrom, moving back canGoBack; the screens
 * register their navigation listeners in screenListeners under their page index. After each move
 * the pages are rebuilt from the wizard's current data.
 */
public abstract class AbstractWizardActivity extends MESherlockFragmentActivity {

    protected List<WizardNavigationListener> screenListeners;

    protected PagerAdapter pagerAdapter;

    protected CustomViewPager viewPager;

    private Button backButton;

    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_wizard_activity);
        viewPager = (CustomViewPager) findViewById(R.id.pager);
        backButton = (Button) findViewById(R.id.back_button);
        nextButton = (Button) findViewById(R.id.next_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreviousScreen();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextScreen();
            }
        });
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        configureActionBar(actionBar);
    }

    /**
     * Shows the adapter's pages from the given one on, with one empty listener place per page.
     */
    protected void setupPager(PagerAdapter adapter, int position) {
        pagerAdapter = adapter;
        screenListeners = new ArrayList<WizardNavigationListener>(
                Arrays.asList(new WizardNavigationListener[adapter.getCount()]));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position, false);
        updateIndicator();
    }

    /**
     * Next is "finish" on the last page.
     */
    protected void updateIndicator() {
        if (pagerAdapter != null && nextButton != null) {
            boolean last = viewPager.getCurrentItem() >= pagerAdapter.getCount() - 1;
            nextButton.setText(last ? R.string.finish_action : R.string.next_action);
        }
    }

    public void showNextScreen() {
        int position = viewPager.getCurrentItem();
        if (canAdvanceFrom(position) && position + 1 < pagerAdapter.getCount()) {
            showScreen(position + 1);
        }
    }

    /**
     * On the first page the wizard closes.
     */
    public void showPreviousScreen() {
        int position = viewPager.getCurrentItem();
        if (position == 0) {
            finish();
        } else if (canGoBack(position)) {
            showScreen(position - 1);
        }
    }

    private void showScreen(int position) {
        viewPager.setCurrentItem(position, false);
        pagerAdapter.notifyDataSetChanged();
        updateIndicator();
    }

    protected abstract boolean canAdvanceFrom(int position);

    protected abstract boolean canGoBack(int position);

    protected abstract void configureActionBar(ActionBar actionBar);
}
