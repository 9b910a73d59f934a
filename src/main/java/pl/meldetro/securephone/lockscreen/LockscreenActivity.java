/*
 * Hosts the PIN or pattern lock fragment chosen from LockscreenManager's lock mode. It reports the
 * outcome to the activity that started it: RESULT_OK after unlocking, or RESULT_CANCELED. It is
 * started through start with request code 8658, which LockscreenActivityStub.handleActivityResult
 * checks. The childActivityPending flag lets onStop tell a child activity opened for a result,
 * such as the password reset, apart from the user leaving the screen.
 */
package pl.meldetro.securephone.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import pl.meldetro.securephone.activity.base.MEFragmentActivity;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.lockscreen.LockscreenManager$LockMode;

public class LockscreenActivity extends MEFragmentActivity {
    /**
     * Set by both start-for-result overrides and cleared by the next onStop, so only one stop is
     * spared from finishing.
     */
    private boolean childActivityPending;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LockscreenActivity.class);
        activity.startActivityForResult(intent, 8658);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lock screen does not lock itself.
        lockscreenStub = null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_access_activity);
        Fragment fragment = createFragment();
        // Modes other than NUMBERS and PATTERN, such as NONE, yield no fragment, so the screen
        // unlocks and finishes at once.
        if (fragment == null) {
            finishUnlocked();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.pinAccessFragmentContainer, fragment);
            transaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the lock screen is suppressed, it closes without setting a result.
        if (LockscreenManager.getInstance().isSuppressLockscreen()) {
            finish();
        }
    }

    private Fragment createFragment() {
        final LockscreenManager$LockMode lockMode = LockscreenManager.getInstance().getLockMode();
        AbstractLockscreenFragment fragment;
        switch (lockMode) {
            case NUMBERS:
                fragment = new PinLockscreenFragment();
                break;
            case PATTERN:
                fragment = new PatternLockscreenFragment();
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        childActivityPending = true;
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        childActivityPending = true;
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    protected void onStop() {
        // Leaving the screen finishes it, unless it opened its own activity for a result, so no
        // lock screen stays on the back stack. The caller gets whatever result was last set.
        super.onStop();
        if (childActivityPending) {
            childActivityPending = false;
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back counts as a cancel, and the stub answers a cancel by finishing the calling
        // activity.
        finishCanceled();
    }

    void finishCanceled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    void finishUnlocked() {
        // The result is set before finish so that the caller receives RESULT_OK. The manager is
        // unlocked at the same time.
        setResult(RESULT_OK);
        LockscreenManager.getInstance().unlock();
        finish();
    }
}
