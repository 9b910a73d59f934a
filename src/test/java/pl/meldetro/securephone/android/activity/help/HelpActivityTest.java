/*
 * Starts the CSR tutorial through HelpStarter from a plain activity, takes the recorded intent and
 * builds HelpActivity with it. The test then pages through the pager: each of the four content
 * pages must show the CSR title, its subtitle, a single child in the scroll view and a hidden skip
 * button. On the extra last page, the close button must finish the activity. page() finds each
 * page's fragment by the tag that FragmentPagerAdapter gives it.
 */
package pl.meldetro.securephone.android.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.help.SecurePhoneTutorialFactory;

/**
 * A tutorial, started as HelpStarter starts it, pages through to its closing page.
 * Parked until the build packs src/main/assets (the pages' font) into the resources.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void tutorialPagesThroughToItsClosingPage() {
        Activity starter = Robolectric.buildActivity(Activity.class).setup().get();
        HelpStarter.startTutorial(starter, SecurePhoneTutorialFactory.CSR);
        Intent intent = shadowOf(starter).getNextStartedActivity();

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) help.findViewById(R.id.help_pager);
        // Expected subtitles in pager order, which is not the numeric order of the resource names:
        // 1, 4, 5, then 3.
        int[] subtitles = {R.string.help_csr_1_progress, R.string.help_csr_4_confirmwithlink,
                R.string.help_csr_5_getcert, R.string.help_csr_3_rememberpass};
        // The pager has one page more than there are subtitles: the closing page.
        assertEquals(subtitles.length + 1, pager.getAdapter().getCount());
        for (int i = 0; i < subtitles.length; i++) {
            pager.setCurrentItem(i);
            // Idling lets the pager create and attach the page's fragment before its view is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();
            View page = page(help, i);
            assertEquals(help.getString(R.string.help_csr_title), text(page, R.id.help_title));
            assertEquals(help.getString(subtitles[i]), text(page, R.id.help_subtitle));
            assertEquals(1, ((ViewGroup) page.findViewById(R.id.page_content_scroll_view)).getChildCount());
            assertEquals(View.GONE, page.findViewById(R.id.help_skip).getVisibility());
        }
        pager.setCurrentItem(subtitles.length);
        shadowOf(Looper.getMainLooper()).idle();
        // The closing page's close button must finish the activity.
        page(help, subtitles.length).findViewById(R.id.help_close).performClick();
        assertTrue(help.isFinishing());
    }

    private static View page(HelpActivity help, int position) {
        Fragment fragment = help.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.help_pager + ":" + position);
        return fragment.getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
