/*
 * Base for preference screens that applies the saved theme at creation. When a lockscreen stub is
 * set, it shows the lockscreen on resume and registers the activity on pause. A result for request
 * code 133 stores the returned lock mode and password in the LockscreenManager singleton. Any
 * other result goes to the stub first and reaches the superclass only if the stub does not consume
 * it.
 */
package pl.meldetro.securephone.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import pl.meldetro.securephone.activity.theme.ThemedActivityStub;
import pl.meldetro.securephone.lockscreen.LockscreenActivityStub;
import pl.meldetro.securephone.lockscreen.LockscreenManager;

import pl.meldetro.securephone.lockscreen.LockscreenManager$LockMode;
public class MEPreferenceActivity extends PreferenceActivity {

    /**
     * Stays null unless a subclass assigns it, and every use here checks for null.
     */
    protected LockscreenActivityStub lockscreenStub;
    protected ThemedActivityStub themedStub = new ThemedActivityStub(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that views built during creation pick
        // it up.
        themedStub.applyTheme(savedInstanceState);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        if (lockscreenStub != null) {
            lockscreenStub.showLockscreen();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (lockscreenStub != null) {
            lockscreenStub.registerActivity();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 133: result of the lock mode / password setup screen
        if (requestCode == 133) {
            if (resultCode == Activity.RESULT_OK) {
                LockscreenManager$LockMode mode
                        = (LockscreenManager$LockMode) data.getSerializableExtra("lock_mode");
                LockscreenManager.getInstance().setLockMode(mode);
                String password = data.getStringExtra("password");
                LockscreenManager.getInstance().setPassword(password);
            }
        } else if (lockscreenStub == null || !lockscreenStub.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
