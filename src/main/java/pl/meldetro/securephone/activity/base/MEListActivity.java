package pl.meldetro.securephone.activity.base;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;

import pl.meldetro.securephone.activity.theme.ThemedActivityStub;
import pl.meldetro.securephone.lockscreen.LockscreenActivityStub;

/**
 * Base of the app's list screens, as MEPreferenceActivity: the theme is applied before
 * super.onCreate, and the lock screen is shown on resume and scheduled on pause; a screen
 * that must not be locked sets lockscreenStub to null.
 */
public class MEListActivity extends ListActivity {

    protected LockscreenActivityStub lockscreenStub = new LockscreenActivityStub(this);
    protected ThemedActivityStub themedStub = new ThemedActivityStub(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        themedStub.applyTheme(savedInstanceState);
        super.onCreate(savedInstanceState);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (lockscreenStub == null || !lockscreenStub.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
