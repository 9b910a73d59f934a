/*
 * Dialog button listener that opens the certificate manager with the MAIL action and the help flag
 * set. It passes on the stored target and return classes, then finishes the stored activity and
 * dismisses the dialog. The fields are assigned after construction, and activity must be set
 * before any click.
 */
package pl.meldetro.securephone.android.activity.license;

import android.app.Activity;
import android.content.DialogInterface;

import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity$Action;

final class LicenseManagementFragment$6 implements DialogInterface.OnClickListener {
    Activity activity;
    Class targetClass;
    Class returnClass;

    LicenseManagementFragment$6() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CertificateManagerActivity.startWithHelpFlag(activity, CertificateManagerActivity$Action.MAIL,
                targetClass, returnClass, true);
        activity.finish();
        dialog.dismiss();
    }
}
