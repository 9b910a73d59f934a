/*
 * Checks the review prompt in a bare FragmentActivity and in MainActivity: its text, which buttons
 * it shows, and what each press starts or stores. ReviewContext holds one instance in a static
 * field. newProcess() clears that field by reflection, so the next getInstance() builds a new
 * object, and the asserts after it check only what was kept. The dialog comes from a
 * DialogFragment shown under the tag "review". The main looper is idled before the dialog is read,
 * because the fragment transaction commits only then.
 */
package pl.meldetro.securephone.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pl.meldetro.securephone.MainActivity;
import pl.meldetro.securephone.R;

/**
 * The rate-the-app prompt, whose state is kept across starts, as the main screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewContextTest {

    /** Shows the current state's dialog, as a host screen does. */
    public static class ReviewDialog extends DialogFragment {
        /**
         * The fragment owns no prompt logic: it asks ReviewContext for the dialog of the current
         * state and passes itself along.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return ReviewContext.getInstance().getDialog(getActivity(), this);
        }
    }

    /**
     * A new host is built for each test; its fragment manager shows the prompt and its resources
     * supply the expected strings.
     */
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        // Clears any instance left by an earlier test before the host exists, so every test starts
        // from a freshly built ReviewContext.
        newProcess();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Clears again so the state touched here does not reach the next test running in the same
        // JVM.
        newProcess();
    }

    private static void newProcess() throws Exception {
        // The field is looked up by name, so renaming "instance" in ReviewContext breaks every
        // test here with NoSuchFieldException.
        Field instance = ReviewContext.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The first null is the target object, which Field.set ignores for a static field; the
        // second null is the value written.
        instance.set(null, null);
    }

    private Dialog show() {
        // show() only schedules a fragment transaction, so the dialog does not exist yet.
        new ReviewDialog().show(host.getSupportFragmentManager(), "review");
        // Running the queued main-thread work commits the transaction and calls onCreateDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("review")).getDialog();
    }

    @Test
    public void ratingOpensTheStorePageAndTheAppIsNotAskedAgain() throws Exception {
        // first asked a week after the first start
        assertFalse(ReviewContext.getInstance().shouldAsk());
        Dialog dialog = show();
        assertEquals(host.getString(R.string.review_request_message_free, host.getString(R.string.inapp_gp_name)),
                ((TextView) dialog.findViewById(R.id.content_message)).getText().toString());
        // On this first ask the prompt offers no negative button.
        assertEquals(View.GONE, dialog.findViewById(R.id.button_negative).getVisibility());

        dialog.findViewById(R.id.button_positive).performClick();
        // The press is only recorded by Robolectric, so the started intent is read back instead of
        // a store opening.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=pl.meldetro.securephone", store.getDataString());

        // After a restart the rated state must still be there, which shows that rating is stored
        // and not held only in memory.
        newProcess();
        assertTrue(ReviewContext.getInstance().getState() instanceof ReviewContext$FreewareReviewedState);
        assertFalse(ReviewContext.getInstance().shouldAsk());
    }

    @Test
    public void neverIsOfferedAfterTheThirdQuestion() throws Exception {
        // Three asks are recorded before the dialog is shown; with that count the negative button
        // is present and can be pressed.
        for (int i = 0; i < 3; i++) {
            ReviewContext.getInstance().increaseAskCount();
        }
        Dialog dialog = show();
        dialog.findViewById(R.id.button_negative).performClick();
        // The chosen "never" state has to come back after a restart.
        newProcess();
        assertTrue(ReviewContext.getInstance().getState() instanceof ReviewContext$NeverAskState);
    }

    /** The main screen, resumed as the user comes back to it; its prompt, if shown. */
    private static Dialog prompt(ActivityController<MainActivity> main) {
        // Lets pending work from a resume, such as the prompt's fragment transaction, finish
        // before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("review");
        // Null means the main screen added no review fragment.
        return prompt == null ? null : prompt.getDialog();
    }

    /** Behind the licence check: the activation's success branch moves the state on, and a week passes. */
    private static void aWeekAfterActivation() {
        ReviewContext.getInstance().activateLicense();
        // Activating only moves the state on; the prompt is not due until the next-request time
        // has passed.
        assertFalse(ReviewContext.getInstance().shouldAsk());
        ((ReviewContext$AbstractReviewState) ReviewContext.getInstance().getState()).setNextRequest(System.currentTimeMillis() - 1);
    }

    @Test
    public void theMainScreenAsksAWeekAfterActivationAndNoMoreOnceRated() throws Exception {
        aWeekAfterActivation();
        // setup() runs create, start and resume, and MainActivity decides by itself whether to
        // show the prompt.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = prompt(main);
        assertEquals(host.getString(R.string.review_request_message_license, host.getString(R.string.inapp_gp_name)),
                ((TextView) dialog.findViewById(R.id.content_message)).getText().toString());

        dialog.findViewById(R.id.button_positive).performClick();
        assertEquals("market://details?id=pl.meldetro.securephone",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // A pause and resume after rating must not bring the prompt back.
        assertNull(prompt(main.pause().resume()));
    }

    @Test
    public void theOpenPromptIsAskedOnceStaysOnBackAndNotNowClosesItUntilTheNextWeek() throws Exception {
        aWeekAfterActivation();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = prompt(main);
        // the user comes back with the prompt open
        assertSame(dialog, prompt(main.pause().resume()));
        // Exactly one fragment under the tag proves that resuming with the prompt open did not add
        // a second one.
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> "review".equals(fragment.getTag())).count());
        // The ask count stays at one, so the resume did not count as another question.
        assertEquals(1, ((ReviewContext$AbstractReviewState) ReviewContext.getInstance().getState()).getAskedCount());

        // Back is ignored: the same dialog stays attached and showing.
        dialog.onBackPressed();
        assertSame(dialog, prompt(main));
        assertTrue(dialog.isShowing());
        // The neutral button closes the prompt, and the resume that follows does not reopen it
        // within the week.
        dialog.findViewById(R.id.button_neutral).performClick();
        assertNull(prompt(main));
        assertNull(prompt(main.pause().resume()));
    }
}
