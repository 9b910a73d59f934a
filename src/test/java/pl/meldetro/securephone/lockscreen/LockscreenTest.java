/*
 * Exercises the lock screen flow end to end under Robolectric: a base activity host starts the
 * unlock screen for a result, a setup screen stores a PIN or pattern, and each result is handed
 * back by hand with receiveResult. The lock state is held by the LockscreenManager singleton,
 * which newProcess clears by reflection so the next getInstance rebuilds it from what was saved,
 * as a restarted process would. The tests relock through the alarm a paused host schedules,
 * through the screen-off broadcast, or by calling lock directly. They then check wrong entries,
 * remaining attempts, the timed lockout and the reset screen.
 */
package pl.meldetro.securephone.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MEActivity;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.LocalAndroidConfigurationProvider;

/**
 * The app's screens lock with a PIN or a pattern set on the setup screen, through the lock
 * screen stub that every base activity holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockscreenTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The provider is set before newProcess and before any screen is built, so every lookup
        // made during the test sees this instance.
        AndroidConfigurationProvider.setInstance(new LocalAndroidConfigurationProvider(app));
        newProcess();
    }

    /** The lock screen state lives in the process: a new one starts from what was saved. */
    private static void newProcess() throws Exception {
        // Nulls the private static field named instance, so the next getInstance builds a new
        // manager; without this, unlock state from one test could carry into the next.
        Field instance = LockscreenManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the host started for a result, checked for its class and request code. */
    private static Intent started(Activity host, Class<?> screen, int requestCode) {
        // Each call consumes the oldest start-for-result not yet taken, so calls must follow the
        // order the screens were started; a different screen or request code fails the test.
        ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    /** Runs a started screen to its end and hands its result to the host. */
    private static <T extends Activity> T finish(ActivityController<T> screen, Activity host, Intent intent) {
        T activity = screen.get();
        // The screen must already have called finish; its result code and data, read from the
        // shadow, are then delivered to the host as the result of the request made with that
        // intent.
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        shadowOf(host).receiveResult(intent, shadow.getResultCode(), shadow.getResultIntent());
        return activity;
    }

    private ActivityController<MEActivity> openApp() {
        ActivityController<MEActivity> host = Robolectric.buildActivity(MEActivity.class).setup();
        // nothing is set yet: the unlock screen lets the app in at once
        Intent intent = started(host.get(), LockscreenActivity.class, 8658);
        LockscreenActivity unlock = finish(Robolectric.buildActivity(LockscreenActivity.class, intent).setup(),
                host.get(), intent);
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
        assertTrue(LockscreenManager.getInstance().isUnlocked());
        return host;
    }

    private void setUpLock(Activity host, LockscreenManager$LockMode mode, Setup setup) {
        NewLockscreenActivity.start(host, mode);
        // The setup screen must be started with request code 133; the Setup then makes its entries
        // and the result is handed back before the lock mode is checked.
        Intent intent = started(host, NewLockscreenActivity.class, 133);
        ActivityController<NewLockscreenActivity> screen = Robolectric.buildActivity(NewLockscreenActivity.class, intent).setup();
        setup.enter(screen.get());
        finish(screen, host, intent);
        assertEquals(mode, LockscreenManager.getInstance().getLockMode());
    }

    /**
     * The entries a test makes on the setup screen, run between the screen's setup and its finish.
     */
    interface Setup {
        void enter(Activity screen);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        // Idling after the click runs any work the click posts, such as showing an error or
        // finishing the screen.
        screen.findViewById(id).performClick();
        idle();
    }

    /** Draws the cells (numbered 1 to 9, row by row) with one finger. */
    private static void draw(Activity screen, String cells) {
        // A width above zero proves the view was laid out, since the cell centres below are
        // fractions of its size.
        LockPatternView view = (LockPatternView) screen.findViewById(R.id.alp_view_lock_pattern);
        assertTrue(view.getWidth() > 0);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length(); i++) {
            // Maps '1' to '9' onto index 0 to 8, column index mod 3 and row index div 3, and aims
            // at the cell's centre: for '6', index 5 gives column 2 and row 1, so x is 2.5/3 of
            // the width and y 1.5/3 of the height.
            int cell = cells.charAt(i) - '1';
            float x = (cell % 3 + 0.5f) * view.getWidth() / 3;
            float y = (cell / 3 + 0.5f) * view.getHeight() / 3;
            // The first point is a down and the rest are moves, all with the same event time; the
            // up is sent at the last point, so one cell gives down then up and an empty string
            // sends nothing.
            view.onTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length() - 1) {
                view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    private static String warning(Activity screen) {
        TextView warning = (TextView) screen.findViewById(R.id.warningTextView);
        // A hidden warning reads as empty, so tests can compare against an empty string whatever
        // text the view still holds.
        return warning.getVisibility() == View.VISIBLE ? warning.getText().toString() : "";
    }

    /** The relock alarm that a paused screen schedules, fired. */
    private void relockAlarm(ActivityController<MEActivity> host) throws Exception {
        // Pausing the host schedules the relock alarm, which must lie more than 50 s ahead, so
        // leaving the app does not lock it at once.
        host.pause();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 50000);
        // Sending the pending intent by hand and idling runs the relock now instead of waiting for
        // the alarm time.
        alarm.operation.send();
        idle();
        assertFalse(LockscreenManager.getInstance().isUnlocked());
    }

    @Test
    public void aPinSetOnTheSetupScreenLocksTheAppAndUnlocksIt() throws Exception {
        ActivityController<MEActivity> host = openApp();
        setUpLock(host.get(), LockscreenManager$LockMode.NUMBERS, screen -> {
            type(screen, R.id.lockscreenPin1, "123");
            type(screen, R.id.lockscreenPin2, "123");
            click(screen, R.id.ok_button);
            assertFalse(screen.isFinishing());
            // A three-digit PIN is refused with the too-short error on the first field, and the
            // setup screen stays open for a second try.
            assertEquals(screen.getString(R.string.lock_screen_pin_too_short),
                    ((EditText) screen.findViewById(R.id.lockscreenPin1)).getError().toString());
            type(screen, R.id.lockscreenPin1, "1234");
            type(screen, R.id.lockscreenPin2, "1234");
            click(screen, R.id.ok_button);
        });

        relockAlarm(host);
        host.resume();
        // After the relock, resuming the host starts the unlock screen again with the same request
        // code.
        Intent intent = started(host.get(), LockscreenActivity.class, 8658);
        ActivityController<LockscreenActivity> lock = Robolectric.buildActivity(LockscreenActivity.class, intent).setup();
        type(lock.get(), R.id.pinEditText, "4321");
        click(lock.get(), R.id.pinOk);
        assertFalse(lock.get().isFinishing());
        // One wrong PIN leaves 4 attempts, and the warning shows that count.
        assertEquals(4, LockscreenManager.getInstance().getRemainingAttempts());
        assertEquals(lock.get().getString(R.string.pin_access_wrong_pin, 4), warning(lock.get()));

        type(lock.get(), R.id.pinEditText, "1234");
        click(lock.get(), R.id.pinOk);
        finish(lock, host.get(), intent);
        assertEquals(Activity.RESULT_OK, shadowOf(lock.get()).getResultCode());
        assertTrue(LockscreenManager.getInstance().isUnlocked());
        assertFalse(host.get().isFinishing());

        // a new process keeps the lock, and the settings' choice to lock when the screen turns off
        app.getSharedPreferences("pin_access", Context.MODE_PRIVATE).edit()
                .putBoolean("lock_when_screen_turns_off", true).commit();
        // The preference is committed synchronously before the simulated restart, so the rebuilt
        // manager sees it and the saved PIN; the new host asks for the PIN at once.
        newProcess();
        host = Robolectric.buildActivity(MEActivity.class).setup();
        intent = started(host.get(), LockscreenActivity.class, 8658);
        lock = Robolectric.buildActivity(LockscreenActivity.class, intent).setup();
        type(lock.get(), R.id.pinEditText, "1234");
        click(lock.get(), R.id.pinOk);
        finish(lock, host.get(), intent);
        assertTrue(LockscreenManager.getInstance().isUnlocked());
        // With the preference on, the screen-off broadcast locks the app without waiting for the
        // alarm.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertFalse(LockscreenManager.getInstance().isUnlocked());

        // leaving the unlock screen closes the locked one
        host.pause();
        // Pausing and resuming while locked starts the unlock screen again.
        host.resume();
        intent = started(host.get(), LockscreenActivity.class, 8658);
        lock = Robolectric.buildActivity(LockscreenActivity.class, intent).setup();
        // Backing out of the unlock screen finishes it, and its result makes the host finish too,
        // so the locked screen is not left open.
        lock.get().onBackPressed();
        finish(lock, host.get(), intent);
        assertTrue(host.get().isFinishing());
    }

    @Test
    public void aPatternIsSetAndAccepted() throws Exception {
        ActivityController<MEActivity> host = openApp();
        setUpLock(host.get(), LockscreenManager$LockMode.PATTERN, screen -> {
            draw(screen, "123");
            // A three-cell pattern shows the too-short warning and keeps OK disabled; four cells
            // enable it, and the same pattern drawn again confirms it.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.tooShortWarning).getVisibility());
            assertFalse(screen.findViewById(R.id.ok_button).isEnabled());
            draw(screen, "1236");
            click(screen, R.id.ok_button);
            draw(screen, "1236");
            click(screen, R.id.ok_button);
        });

        relockAlarm(host);
        host.resume();
        Intent intent = started(host.get(), LockscreenActivity.class, 8658);
        ActivityController<LockscreenActivity> lock = Robolectric.buildActivity(LockscreenActivity.class, intent).setup();
        // A wrong pattern costs one attempt, as a wrong PIN does, leaving 4; the right one then
        // finishes the unlock screen with RESULT_OK.
        draw(lock.get(), "1478");
        assertFalse(lock.get().isFinishing());
        assertEquals(4, LockscreenManager.getInstance().getRemainingAttempts());
        draw(lock.get(), "1236");
        finish(lock, host.get(), intent);
        assertEquals(Activity.RESULT_OK, shadowOf(lock.get()).getResultCode());
    }

    @Test
    public void fiveWrongPinsLockOutUntilTheTimerEndsAndTheResetTurnsTheLockOff() throws Exception {
        ActivityController<MEActivity> host = openApp();
        setUpLock(host.get(), LockscreenManager$LockMode.NUMBERS, screen -> {
            type(screen, R.id.lockscreenPin1, "1234");
            type(screen, R.id.lockscreenPin2, "1234");
            click(screen, R.id.ok_button);
        });
        // Locking by hand skips the alarm; the pause and resume then start the unlock screen.
        LockscreenManager.getInstance().lock();
        host.pause();
        host.resume();
        Intent intent = started(host.get(), LockscreenActivity.class, 8658);
        ActivityController<LockscreenActivity> lock = Robolectric.buildActivity(LockscreenActivity.class, intent).setup();
        // Five wrong PINs use up all attempts and start the timed lockout.
        for (int i = 0; i < 5; i++) {
            type(lock.get(), R.id.pinEditText, "0000");
            click(lock.get(), R.id.pinOk);
        }
        // the countdown shows whole seconds, rounded down
        assertEquals(lock.get().getString(R.string.pin_access_locked_for, 19), warning(lock.get()));
        View reset = lock.get().findViewById(R.id.resetLockscreenView);
        assertEquals(View.VISIBLE, reset.getVisibility());

        // locked out: even the right PIN is not checked until the timer ends
        type(lock.get(), R.id.pinEditText, "1234");
        click(lock.get(), R.id.pinOk);
        assertFalse(lock.get().isFinishing());
        // Advancing the main looper's clock by 21 s lets the countdown run out; the attempts
        // return to 5 and the warning is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(21));
        assertEquals(5, LockscreenManager.getInstance().getRemainingAttempts());
        assertEquals("", warning(lock.get()));

        // The reset entry starts the reset screen for a result from the unlock screen itself, by
        // action rather than by class.
        reset.performClick();
        // the reset screen covers the lock screen, which stays to take its result
        lock.pause().stop();
        // Stopping the unlock screen stands for it being covered; it must not finish, since it
        // still has to receive the reset result.
        assertFalse(lock.get().isFinishing());
        ShadowActivity.IntentForResult resetRequest = shadowOf(lock.get()).getNextStartedActivityForResult();
        assertEquals("pl.meldetro.securephone.lockscreen.RESET_PASSWORD", resetRequest.intent.getAction());
        // The action resolves through the manifest to the reset screen.
        assertEquals(ResetLockscreenActivity.class.getName(),
                app.getPackageManager().resolveActivity(resetRequest.intent, 0).activityInfo.name);
        ActivityController<ResetLockscreenActivity> resetScreen =
                Robolectric.buildActivity(ResetLockscreenActivity.class, new Intent(resetRequest.intent)).setup();
        click(resetScreen.get(), R.id.ok_button);
        // Confirming the reset turns the lock off, and once the reset result reaches the unlock
        // screen it finishes with RESULT_OK.
        finish(resetScreen, lock.get(), resetRequest.intent);
        assertEquals(LockscreenManager$LockMode.NONE, LockscreenManager.getInstance().getLockMode());
        assertTrue(lock.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock.get()).getResultCode());
    }
}
