/*
 * Locks the shared LockscreenManager when its broadcast arrives; scheduleLock sets the alarm that
 * sends this broadcast after the delay.
 */
package pl.meldetro.securephone.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LockscreenManager$LockscreenManagerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LockscreenManager.getInstance().lock();
    }
}
