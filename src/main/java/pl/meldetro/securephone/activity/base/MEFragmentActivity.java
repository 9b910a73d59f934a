package pl.meldetro.securephone.activity.base;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import pl.meldetro.securephone.activity.theme.ThemedActivityStub;
import pl.meldetro.securephone.lockscreen.LockscreenActivityStub;

/**
 * Base of the app's fragment screens, as MEPreferenceActivity: the theme is applied before
 * super.onCreate, and the lock screen is shown on resume and scheduled on pause; a screen
 * that must not be locked sets lockscreenStub to null.
 */
public class MEFragmentActivity extends SherlockFragmentActivity {

    protected LockscreenActivityStub lockscreenStub = new LockscreenActivityStub(this);
    protected ThemedActivityStub themedStub = new ThemedActivityStub(this);
    protected MEActivityOptions activityDelegate = new MEActivityOptions(themedStub);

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
