/*
 * Negative-button handler of the pre-export dialog. It dismisses the dialog and then wakes any
 * thread blocked in PreExportCertificateDialogFragment.showAndWait, skipping the export.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.content.DialogInterface;

class PreExportCertificateDialogFragment$1 implements DialogInterface.OnClickListener {
    final PreExportCertificateDialogFragment owner;

    PreExportCertificateDialogFragment$1(PreExportCertificateDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dismiss();
        synchronized (PreExportCertificateDialogFragment.waitLock) {
            PreExportCertificateDialogFragment.waitLock.notifyAll();
        }
    }
}
