package pl.meldetro.securephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.meldetro.securephone.help.LicenseActivity;

/**
 * The about page, and its licence links opening the licence texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutPageLinksOpenTheLicenceTexts() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The page is the second child of the ll_about layout.
        WebView page = (WebView) ((LinearLayout) about.findViewById(R.id.ll_about)).getChildAt(1);
        // The HTML the activity passed to loadDataWithBaseURL, as the shadow recorded it.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(about.getString(R.string.copyright_open_source_licenses)));
        WebViewClient client = shadowOf(page).getWebViewClient();

        // True means the client handled the link itself. Each such call starts one activity, and
        // the next started intent is read in the same order.
        assertTrue(client.shouldOverrideUrlLoading(page, "raw://open_source_licenses"));
        Shown open = shownText(shadowOf(about).getNextStartedActivity());
        assertEquals("Open-source licences", open.title);
        // the text as it is, in a preformatted body after the header
        assertTrue(open.html.startsWith("<meta"));
        assertTrue(open.html.endsWith("</pre></body>"));
        assertTrue(open.html.contains("Bouncy Castle 1.87"));
        assertTrue(client.shouldOverrideUrlLoading(page, "raw://mysecuremail_license"));
        Shown own = shownText(shadowOf(about).getNextStartedActivity());
        assertEquals(about.getString(R.string.app_name) + " licence", own.title);
        assertTrue(own.html.contains("Licence agreement"));
        // web links go to a browser; the page's own links load in place
        assertTrue(client.shouldOverrideUrlLoading(page, "http://www.product.example"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
        // False leaves the link to the WebView, which loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(page, "file:///android_res/drawable/x"));
    }

    /**
     * Title and HTML read from one licence screen.
     */
    private static class Shown {
        String title;
        String html;
    }

    private static Shown shownText(Intent intent) {
        assertEquals(LicenseActivity.class.getName(), intent.getComponent().getClassName());
        LicenseActivity licence = Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();
        // The licence screen stays open for the name the link gave it.
        assertFalse(licence.isFinishing());
        // The WebView is the first child of the activity's content view.
        WebView view = (WebView) ((ViewGroup) licence.findViewById(android.R.id.content)).getChildAt(0);
        Shown shown = new Shown();
        shown.title = licence.getTitle().toString();
        shown.html = shadowOf(view).getLastLoadDataWithBaseURL().data;
        return shown;
    }
}
