/*
 * Runnable posted to the UI thread when a background export fails. It shows a long toast whose
 * text is the export-unsuccessful string formatted with the exception's message, reaching the
 * fragment through the export task that created it.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.widget.Toast;

import pl.meldetro.securephone.android.R;

class ExportCertificateDialogFragment$4$1 implements Runnable {
    final ExportCertificateDialogFragment$4 owner;
    final Exception error;

    ExportCertificateDialogFragment$4$1(ExportCertificateDialogFragment$4 owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.getSherlockActivity(),
                String.format(owner.owner.getString(R.string.certificate_export_unsuccessful), error.getMessage()),
                Toast.LENGTH_LONG).show();
    }
}
