/*
 * Dialog button listener that dismisses the dialog; when finishOnDismiss is set, it first finishes
 * the stored activity. Both fields are assigned after construction.
 */
package pl.meldetro.securephone.android.activity.license;

import android.app.Activity;
import android.content.DialogInterface;

final class LicenseManagementFragment$5 implements DialogInterface.OnClickListener {
    boolean finishOnDismiss;
    Activity activity;

    LicenseManagementFragment$5() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // activity is only used when finishOnDismiss is true, so it must be set whenever that flag
        // is.
        if (finishOnDismiss) {
            activity.finish();
        }
        dialog.dismiss();
    }
}
