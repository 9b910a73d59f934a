/*
 * Hosts the screen where a new lock is set. start() launches it for a result with the chosen mode,
 * and onCreate shows the pattern or PIN entry fragment for that mode. The fragment hands the
 * entered value to finishWithPassword, which returns it with RESULT_OK. For NONE no fragment is
 * added and the container stays empty.
 */
package pl.meldetro.securephone.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import pl.meldetro.securephone.activity.base.MEFragmentActivity;
import pl.meldetro.securephone.R;

public class NewLockscreenActivity extends MEFragmentActivity {
    private LockscreenManager$LockMode lockMode;

    public static void start(Activity host, LockscreenManager$LockMode mode) {
        Intent intent = new Intent(host, NewLockscreenActivity.class);
        intent.putExtra("lock_mode", mode.name());
        // Request code 133 lets the host tell this result apart in onActivityResult.
        host.startActivityForResult(intent, 133);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lock screen does not lock itself.
        lockscreenStub = null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockscreen_new);

        // The mode arrives as its name; a missing extra makes valueOf throw.
        lockMode = LockscreenManager$LockMode.valueOf(getIntent().getStringExtra("lock_mode"));

        Fragment fragment = createFragmentForMode(lockMode);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.pinChangerContainer, fragment);
            transaction.commit();
        }
    }

    private Fragment createFragmentForMode(LockscreenManager$LockMode mode) {
        Fragment fragment = null;

        switch (mode) {
            case PATTERN:
                fragment = new NewPatternLockscreenFragment();
                break;
            case NUMBERS:
                fragment = new NewPinLockscreenFragment();
                break;
            case NONE:
                break;
        }

        return fragment;
    }

    public void finishWithPassword(String password) {
        Intent result = new Intent();
        // Unlike start(), which sends the name, the mode is returned as the enum itself, so the
        // receiver must read it as a Serializable extra.
        result.putExtra("lock_mode", lockMode);
        result.putExtra("password", password);
        setResult(Activity.RESULT_OK, result);
        finish();
    }


}
