package pl.meldetro.securephone.lockscreen;

import android.os.Bundle;
import android.view.View;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MESherlockActivity;

/**
 * Handles pl.meldetro.securephone.lockscreen.RESET_PASSWORD, which the unlock screens offer after
 * a lockout: once confirmed, the lock screen is turned off and the caller gets RESULT_OK.
 */
public class ResetLockscreenActivity extends MESherlockActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Started from the lock screen, so it is not locked itself.
        lockscreenStub = null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_access_reset);
        findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LockscreenManager.getInstance().setLockMode(LockscreenManager$LockMode.NONE);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
