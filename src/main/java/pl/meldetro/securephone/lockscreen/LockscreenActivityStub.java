/*
 * Per-activity helper that decides when to show the lock screen. showLockscreen opens the setup
 * screen, NewLockscreenActivity, when a forced lock has no password yet or the lock screen is
 * suppressed. It opens LockscreenActivity when the program is locked, and in every case then
 * cancels any scheduled lock. registerActivity schedules a lock. The owning activity must pass its
 * results to handleActivityResult, which stores a new mode and password from setup and finishes
 * the activity when unlocking was canceled.
 */
package pl.meldetro.securephone.lockscreen;

import android.app.Activity;
import android.content.Intent;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.lockscreen.LockscreenManager$LockMode;

public class LockscreenActivityStub {

    private Activity activity;

    private boolean forceLockscreen;

    public LockscreenActivityStub(Activity activity) {
        this.activity = activity;
    }

    public void showLockscreen() {
        final LockscreenManager lockscreenManager = LockscreenManager.getInstance();

        final boolean setup = (lockscreenManager.isForcedLockscreen() && !lockscreenManager.hasPassword()) ||
                lockscreenManager.isSuppressLockscreen();

        if (setup) {
            final LockscreenManager$LockMode lockMode = lockscreenManager.getLockMode();
            NewLockscreenActivity.start(activity, lockMode);
        } else if (!LockscreenManager.getInstance().isUnlocked() || forceLockscreen) {
            LockscreenActivity.start(activity);
            forceLockscreen = false;
        }

        LockscreenManager.getInstance().cancelScheduledLock(activity);
    }

    public void registerActivity() {
        LockscreenManager.getInstance().scheduleLock(activity);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean intercept = false;
        if(activity == null) {
            MLog.error(MLog.tagFor(this), "WTF Activity is null");
            return false;
        }
        // Request code 133 carries the setup result. It is applied but not reported as handled, so
        // the caller still processes it.
        if(requestCode == 133) {
            if(resultCode == Activity.RESULT_OK) {
                final LockscreenManager$LockMode lockMode = (LockscreenManager$LockMode) data.getSerializableExtra("lock_mode");
                LockscreenManager.getInstance().setLockMode(lockMode);
                final String password = data.getStringExtra("password");
                LockscreenManager.getInstance().setPassword(password);
            }
        }else if (requestCode == 8658) {
            // A canceled lock screen closes the activity behind it. The 8658 result is reported as
            // handled whatever its result code.
            if (resultCode == Activity.RESULT_CANCELED) {
                MLog.debug(MLog.tagFor(this), "Proper pin was not provided. Starting activity: " + activity.getClass());
                activity.finish();
            } else {
                MLog.debug(MLog.tagFor(this), "Proper pin was provided");
            }
            intercept = true;
        }
        return intercept;
    }

}
