package pl.meldetro.securephone.wizard.comodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.ui.contacts.security.AddNewSlotActivity;

/**
 * Job 13: the new slot options' Comodo row leads through the first step to the Comodo page in the
 * second step's web view (the page itself is Comodo's and is not loaded here).
 */
@RunWith(RobolectricTestRunner.class)
public class ComodoStepsTest {

    /** The screen of that class among those the activity started (the lock screen may come too). */
    private static Intent started(Activity activity, Class<?> screen) {
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError(screen.getName() + " not started");
    }

    @Test
    public void theComodoRowOpensTheComodoPageInTheWebView() {
        AddNewSlotActivity options = Robolectric.buildActivity(AddNewSlotActivity.class).setup().get();
        options.findViewById(R.id.comodo_layout).performClick();
        Intent first = started(options, ComodoFirstStepActivity.class);

        ComodoFirstStepActivity firstStep = Robolectric.buildActivity(ComodoFirstStepActivity.class, first).setup().get();
        assertTrue(firstStep.isFinishing());
        Intent second = started(firstStep, ComodoSecondStepActivity.class);

        ComodoSecondStepActivity secondStep = Robolectric.buildActivity(ComodoSecondStepActivity.class, second).setup().get();
        WebView web = (WebView) secondStep.findViewById(R.id.webView);
        assertEquals(ComodoFirstStepActivity.COMODO_PAGE.toString(), shadowOf(web).getLastLoadedUrl());
    }
}
