/*
 * Activity that tells the user when the license expires: it shows the expiry date in the device's
 * date format and the days remaining. Its buttons either close it or open license management and
 * then close it. It marks the notification state as showing before doing anything else.
 */
package pl.meldetro.securephone.android.activity.license;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import pl.meldetro.securephone.activity.base.MESherlockActivity;
import pl.meldetro.securephone.R;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.license.LicenseStatus;

public class LicenseNotificationActivity extends MESherlockActivity implements View.OnClickListener {

    /**
     * Static, so the license read in the latest onCreate is shared by all instances of this
     * activity.
     */
    static LicenseStatus license;
    Button cancelButton;
    Button gotoManagementButton;
    TextView expiresText;
    TextView titleText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first, before the superclass setup and layout work, so the state already reads as
        // showing while the activity is being built.
        LicenseNotificationState.setShowing(true);

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature((long) Window.FEATURE_NO_TITLE);

        // Both the expiry date and the days remaining below are read from this object.
        license = SmimeLib.getLicense();

        setContentView(R.layout.license_dialog);

        expiresText = (TextView) findViewById(R.id.license_notification_text);
        // Joins the pieces with single spaces: the expires label, the formatted expiry date, the
        // which-is-in label, the remaining days, then the days label. For example, 12 remaining
        // days puts the text 12 between the second label and the days label.
        expiresText.setText(getString(R.string.license_expires) + " "
                + DateFormat.getDateFormat(this).format(license.getExpiryDate())
                + " " + getString(R.string.license_expires_which_is_in) + " "
                + String.valueOf(license.getDaysRemaining())
                + " " + getString(R.string.license_expires_days));

        titleText = (TextView) findViewById(R.id.alterTitle);
        // The layout may lack this title view, so the title is only set when the view is found.
        if (titleText != null) {
            titleText.setText(R.string.app_name);
        }
        cancelButton = (Button) findViewById(R.id.license_notification_cancel);
        gotoManagementButton = (Button) findViewById(R.id.license_notification_goto_management);
        cancelButton.setOnClickListener(this);
        gotoManagementButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.license_notification_goto_management) {
            // Management is opened first, and then this notification closes.
            openManagement();
            finish();
        } else if (v.getId() == R.id.license_notification_cancel) {
            finish();
        }
    }

    /**
     * Starts LicenseManagementActivity from this activity through its static start helper.
     */
    protected void openManagement() {
        LicenseManagementActivity.start(this, LicenseManagementActivity.class);
    }
}
