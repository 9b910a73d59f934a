/*
 * Locks the program when the screen turns off. It does so only if the lock-on-screen-off setting
 * is on, a lock mode other than NONE is set, and the program is currently unlocked.
 */
package pl.meldetro.securephone.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.lockscreen.LockscreenManager$LockMode;

public class LockOnScreenOffBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LockscreenManager instance = LockscreenManager.getInstance();
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF) && instance.isLockWhenScreenTurnsOff()
                && !instance.getLockMode().equals(LockscreenManager$LockMode.NONE) && instance.isUnlocked()) {
            instance.lock();
            MLog.debug(MLog.tagFor(this), "Locking the mySecureMail program because the device screen has been turned off");
        }
    }
}
