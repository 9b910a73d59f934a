/*
 * Asks the user to confirm a short authentication string for a PC that wants to connect. The code
 * and the PC name come from intent extras. Either dialog button records the choice and finishes
 * the activity. onDestroy then reports the code and the choice through SasDialogLauncher.
 */
package pl.meldetro.securephone.pcadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import pl.meldetro.mtpserver.PcAppInfo;
import pl.meldetro.mtpserver.security.sas.SasDialogLauncher;
import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MESherlockActivity;

public class SPSasVerificationActivity extends MESherlockActivity implements DialogInterface.OnClickListener {

    private String sasCode;
    private PcAppInfo pcAppInfo;

    /**
     * Starts false, so any way of closing other than the positive button reports the code as not
     * confirmed.
     */
    private boolean confirmed = false;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        activityHelper.setDialogStyle(true);
        if (Build.VERSION.SDK_INT >= 11)
            setFinishOnTouchOutside(false);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The flags show the prompt over the lock screen, wake the screen and keep it on. This
        // lets a locked device still answer the PC's request.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        Intent intent = getIntent();
        sasCode = intent.getStringExtra("extra_sas");
        // The intent must carry extra_pc_app_info, because its name is read unconditionally below.
        pcAppInfo = intent.getParcelableExtra("extra_pc_app_info");

        View content = LayoutInflater.from(this).inflate(R.layout.sas_dialog_content, null);
        ((TextView) content.findViewById(R.id.sas_dialog_computer_name)).setText(getString(R.string.sas_dialog_computer, pcAppInfo.getName()));
        ((TextView) content.findViewById(R.id.sas_dialog_code)).setText(sasCode);

        DialogBuilder builder = DialogBuilder.newBuilder((Context) this);
        // Both default buttons go to this activity's onClick, which tells them apart by which.
        builder.setTitleResource(R.string.sas_dialog_title).
                setCustomContentView(content).
                setDefaultPositiveButton((DialogInterface.OnClickListener) this).
                setDefaultNegativeButton(this).
                create();

        setContentView(builder.getView());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // BUTTON_POSITIVE gives true. The negative button gives false.
        confirmed = which == DialogInterface.BUTTON_POSITIVE;
        dialog.dismiss();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Sent here so the result is reported on every normal way of finishing, including the back
        // key. A configuration change leaves the answer to the recreated activity.
        if (!isChangingConfigurations())
            SasDialogLauncher.sendResult(this, sasCode, confirmed);
        super.onDestroy();
    }
}
