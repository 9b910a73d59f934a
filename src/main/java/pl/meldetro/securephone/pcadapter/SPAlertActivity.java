/*
 * Shows a security alert as a dialog-styled activity with a single OK button. The text puts the
 * intent's "message" extra into the security alert message string. Pressing OK closes the
 * activity.
 */
package pl.meldetro.securephone.pcadapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MESherlockFragmentActivity;

public class SPAlertActivity extends MESherlockFragmentActivity implements DialogInterface.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dialog style and touch-outside behaviour are set before super.onCreate. Touch-outside is
        // disabled only from API 11, so there the alert can be closed by OK or back but not by a
        // stray tap.
        activityHelper.setDialogStyle(true);
        if (Build.VERSION.SDK_INT >= 11) setFinishOnTouchOutside(false);
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        String message = getIntent().getStringExtra("message");

        DialogBuilder builder = DialogBuilder.newBuilder((Context) this);
        builder.setTitleResource(R.string.security_alert).
                setMessageText(getString(R.string.security_alert_message, message)).
                setPositiveButtonResource(android.R.string.ok, this).create();

        // The built dialog's view becomes this activity's content rather than being shown as a
        // separate dialog.
        setContentView(builder.getView());
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }
}
