/*
 * Positive-button handler of the revoke dialog. It shows a progress dialog, then creates and
 * starts a CertificateImportTask for the slot's certificate with an event listener that reports
 * the outcome and an empty progress listener.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import pl.meldetro.securephone.android.R;
import pl.meldetro.smimelib.crypto.csr.CertificateImportTask;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

class RevokeCertificateDialogFragment$1 implements DialogInterface.OnClickListener {
    final RevokeCertificateDialogFragment owner;

    RevokeCertificateDialogFragment$1(RevokeCertificateDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        final AlertDialog alert = (AlertDialog) owner.getDialog();
        // Stored on the owner so its onDestroy can close the progress dialog if the revoke dialog
        // is destroyed first.
        owner.progressDialog = new RevokeCertificateDialogFragment$RevokeProgressFragment();
        // The event listener looks this dialog up by the tag "progress", so the two tags must stay
        // equal.
        owner.progressDialog.show(owner.getActivity().getSupportFragmentManager(), "progress");
        try {
            // A CryptoEngineException from creating or starting the task closes the progress dialog and is shown to the user.
            new CertificateImportTask(new RevokeCertificateDialogFragment$1$1(this), owner.slot, owner.slot.getCertificate(),
                    new RevokeCertificateDialogFragment$1$2(this)).start();
        } catch (CryptoEngineException e) {
            e.printStackTrace();
            owner.progressDialog.dismiss();
            Toast.makeText(owner.getActivity(), R.string.certificate_revoke_dialog_failed, Toast.LENGTH_LONG).show();
        }
    }
}
