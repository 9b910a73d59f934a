/*
 * Runnable that setExportEnabled posts to the UI thread to enable or disable the dialog's positive
 * button. It does nothing while positiveButton is still null.
 */
package pl.meldetro.securephone.android.activity.certmanager;

class ExportCertificateDialogFragment$3 implements Runnable {
    final ExportCertificateDialogFragment owner;
    final boolean enabled;

    ExportCertificateDialogFragment$3(ExportCertificateDialogFragment owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (owner.positiveButton != null) {
            owner.positiveButton.setEnabled(enabled);
        }
    }
}
