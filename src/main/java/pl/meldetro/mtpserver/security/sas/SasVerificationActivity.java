package pl.meldetro.mtpserver.security.sas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import pl.meldetro.mtpserver.IdRes;
import pl.meldetro.mtpserver.LayoutRes;
import pl.meldetro.mtpserver.PcAppInfo;

/**
 * Shows the SAS code and reports the user's choice exactly once, when the activity is destroyed
 * other than for a configuration change.
 */
public class SasVerificationActivity extends Activity implements View.OnClickListener {
    private String sasCode;
    /**
     * Stays false unless the positive button is pressed, so back-press or any other exit counts as
     * rejection.
     */
    private boolean accepted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.sas_dialog);
        Intent intent = getIntent();
        sasCode = intent.getStringExtra(SasDialogLauncher.EXTRA_SAS);
        PcAppInfo pcAppInfo = (PcAppInfo) intent.getParcelableExtra(SasDialogLauncher.EXTRA_PC_APP_INFO);
        // Without a SAS code no buttons are wired and the activity closes right away.
        if (sasCode != null) {
            View btnPositive = findViewById(IdRes.btn_positive);
            View btnNegative = findViewById(IdRes.btn_negative);
            btnPositive.setOnClickListener(this);
            btnNegative.setOnClickListener(this);
            ((TextView)findViewById(IdRes.pc_app_info)).append(pcAppInfo.getName());
            ((TextView)findViewById(IdRes.sas)).setText(sasCode);
        } else {
            Log.e("SAS", "SAS code not found in extras");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.btn_positive) {
            accepted = true;
        } else if (v.getId() == IdRes.btn_negative) {
            accepted = false;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Sending from onDestroy covers every way the activity can close, not just the buttons. A
        // configuration change leaves the answer to the recreated activity.
        if (!isChangingConfigurations())
            SasDialogLauncher.sendResult(getApplicationContext(), sasCode, accepted);
        super.onDestroy();
    }
}
