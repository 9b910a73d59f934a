/*
 * Shared base for the PIN and pattern lock screens. Subclasses pass the entered input to
 * checkPassword, which counts failed attempts in LockscreenManager and starts a lockout timer when
 * they run out. While started, the fragment is LockscreenManager's tick listener, so onTick and
 * onFinish update the warning text during the countdown. A correct entry or a successful reset,
 * done through a separate activity, ends in the host LockscreenActivity's finishUnlocked. A failed
 * reset ends in its finishCanceled.
 */
package pl.meldetro.securephone.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.holoeverywhere.widget.Toast;

import pl.meldetro.securephone.android.R;

public abstract class AbstractLockscreenFragment extends Fragment implements LockscreenManager$OnTickListener {

    /**
     * onAttach casts the host to LockscreenActivity, so attaching to any other activity throws
     * ClassCastException.
     */
    private LockscreenActivity activity;

    protected TextView warningView;
    protected View resetView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (LockscreenActivity) activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The views are looked up in onStart, so warningView and resetView are null before the
        // first start. The tick listener registered here is removed in onStop, which keeps ticks
        // from reaching a stopped fragment.
        warningView = (TextView) getView().findViewById(R.id.warningTextView);
        resetView = (TextView) getView().findViewById(R.id.resetLockscreenView);
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
        LockscreenManager.getInstance().setOnTickListener(this);
    }

    @Override
    public void onStop() {
        LockscreenManager.getInstance().removeOnTickListener(this);
        super.onStop();
    }

    protected void lockOut() {
        LockscreenManager.getInstance().startLockoutTimer();
        warningView.setVisibility(View.VISIBLE);
        showResetButton();
    }

    /**
     * Checks an entered PIN or pattern and unlocks when it is right. A wrong one uses up an
     * attempt and the last attempt starts the lockout, during which nothing is checked.
     */
    protected boolean checkPassword(String password) {
        LockscreenManager manager = LockscreenManager.getInstance();
        // Once attempts are used up, input is rejected without being checked or counted as another
        // attempt.
        if (manager.getRemainingAttempts() <= 0) {
            return false;
        }
        if (manager.checkPassword(password)) {
            onUnlocked();
            return true;
        }
        // For example, with 1 attempt left a wrong entry returns 0 and starts the lockout. With 3
        // left it returns 2, and the warning shows 2.
        int remaining = manager.decrementRemainingAttempts();
        if (remaining <= 0) {
            lockOut();
        } else {
            warningView.setText(getString(R.string.pin_access_wrong_pin, remaining));
            warningView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    private void resetPassword() {
        Intent resetIntent = new Intent("pl.meldetro.securephone.lockscreen.RESET_PASSWORD");
        // Request code 362 is matched in onActivityResult below.
        startActivityForResult(resetIntent, 362);
    }

    protected void showResetButton() {
        // A forced lock screen never offers the reset link.
        if (!LockscreenManager.getInstance().isForcedLockscreen()) {
            resetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 362) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(getActivity(), R.string.lock_screen_off, Toast.LENGTH_SHORT).show();
                onUnlocked();
            } else {
                onUnlockFailed();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    protected void onUnlocked() {
        activity.finishUnlocked();
    }

    protected void onUnlockFailed() {
        activity.finishCanceled();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 9999 ms left shows as 9 seconds.
        String warningString = getActivity().getString(R.string.pin_access_locked_for, millisUntilFinished / 1000);
        warningView.setText(warningString);
        warningView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        warningView.setVisibility(View.INVISIBLE);
    }
}
