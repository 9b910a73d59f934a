/*
 * Runs the lockout countdown for LockscreenManager. Each tick goes to the manager's current
 * listener. When the countdown ends, it restores five attempts and clears the timer so that
 * startLockoutTimer can start a new one.
 */
package pl.meldetro.securephone.lockscreen;

import android.os.CountDownTimer;

class LockscreenManager$1 extends CountDownTimer {
    final LockscreenManager owner;

    LockscreenManager$1(LockscreenManager manager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (owner.tickListener != null) {
            owner.tickListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        owner.remainingAttempts = 5;
        owner.timer = null;
        if (owner.tickListener != null) {
            owner.tickListener.onFinish();
        }
    }
}
