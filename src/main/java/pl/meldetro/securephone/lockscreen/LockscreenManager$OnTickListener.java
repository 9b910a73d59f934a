/*
 * Callback for the lockout countdown: one call per elapsed interval, then a final finish.
 */
package pl.meldetro.securephone.lockscreen;

public interface LockscreenManager$OnTickListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
