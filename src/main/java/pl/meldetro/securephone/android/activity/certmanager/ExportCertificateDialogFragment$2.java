/*
 * Dismiss listener set on the export dialog. When the dialog closes, it takes the static waitLock
 * and notifies it, which wakes every thread blocked in
 * ExportCertificateDialogFragment.showAndWait.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.content.DialogInterface;

class ExportCertificateDialogFragment$2 implements DialogInterface.OnDismissListener {
    final ExportCertificateDialogFragment owner;

    ExportCertificateDialogFragment$2(ExportCertificateDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        synchronized (ExportCertificateDialogFragment.waitLock) {
            ExportCertificateDialogFragment.waitLock.notifyAll();
        }
    }
}
