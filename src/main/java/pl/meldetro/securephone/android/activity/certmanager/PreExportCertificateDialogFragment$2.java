/*
 * Positive-button handler of the pre-export dialog. It starts the export-and-wait job on a new
 * thread, keeping the UI thread free, and dismisses the pre-export dialog immediately.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.content.DialogInterface;

class PreExportCertificateDialogFragment$2 implements DialogInterface.OnClickListener {
    final PreExportCertificateDialogFragment owner;

    PreExportCertificateDialogFragment$2(PreExportCertificateDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(new PreExportCertificateDialogFragment$2$1(this)).start();
        owner.dismiss();
    }
}
