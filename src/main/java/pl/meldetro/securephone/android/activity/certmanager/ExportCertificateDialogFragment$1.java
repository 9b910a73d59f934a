/*
 * Click listener for the export dialog's OK button. It hands control to validateAndExport on the
 * owning fragment, and any exception thrown there is only printed.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.content.DialogInterface;

class ExportCertificateDialogFragment$1 implements DialogInterface.OnClickListener {
    final ExportCertificateDialogFragment owner;

    ExportCertificateDialogFragment$1(ExportCertificateDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.validateAndExport();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
