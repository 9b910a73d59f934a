/*
 * Checks HelpStarter's first-visit rule through the intents a plain activity records. The first
 * CSR start records an intent for HelpActivity carrying the tutorial under "tutorial_name", and a
 * second start records none. MANAGE_CERTS still starts once on its own, and the call with true as
 * its third argument starts CSR again. Each getNextStartedActivity call consumes the recorded
 * intent, so the null after the second call means no new start took place.
 */
package pl.meldetro.securephone.android.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.meldetro.securephone.help.SecurePhoneTutorialFactory;

/**
 * A tutorial starts on the first visit only, as the certificate manager and the CSR
 * wizard start it; their help menu forces it.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpStarterTest {

    @Test
    public void tutorialStartsOnTheFirstVisitOnly() {
        Activity starter = Robolectric.buildActivity(Activity.class).setup().get();
        HelpStarter.startTutorial(starter, SecurePhoneTutorialFactory.CSR);
        Intent intent = shadowOf(starter).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SecurePhoneTutorialFactory.CSR, intent.getSerializableExtra("tutorial_name"));
        HelpStarter.startTutorial(starter, SecurePhoneTutorialFactory.CSR);
        // A second start of the same tutorial records nothing.
        assertNull(shadowOf(starter).getNextStartedActivity());
        // the other tutorial keeps its own first visit
        HelpStarter.startTutorial(starter, SecurePhoneTutorialFactory.MANAGE_CERTS);
        assertEquals(SecurePhoneTutorialFactory.MANAGE_CERTS, shadowOf(starter).getNextStartedActivity().getSerializableExtra("tutorial_name"));
        HelpStarter.startTutorial(starter, SecurePhoneTutorialFactory.CSR, true);
        // Passing true starts CSR again even though it was already shown.
        assertEquals(SecurePhoneTutorialFactory.CSR, shadowOf(starter).getNextStartedActivity().getSerializableExtra("tutorial_name"));
    }
}
