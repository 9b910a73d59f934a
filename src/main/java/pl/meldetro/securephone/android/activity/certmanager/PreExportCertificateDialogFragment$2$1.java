/*
 * Job run on its own thread because showAndWait blocks. It opens the password dialog for the same
 * slot in pre-export mode, waits until that dialog closes, and only then releases the pre-export
 * waiters.
 */
package pl.meldetro.securephone.android.activity.certmanager;

class PreExportCertificateDialogFragment$2$1 implements Runnable {
    final PreExportCertificateDialogFragment$2 owner;

    PreExportCertificateDialogFragment$2$1(PreExportCertificateDialogFragment$2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ExportCertificateDialogFragment.showAndWait(owner.owner.slot, owner.owner.getSherlockActivity(), true);
        synchronized (PreExportCertificateDialogFragment.waitLock) {
            PreExportCertificateDialogFragment.waitLock.notifyAll();
        }
    }
}
