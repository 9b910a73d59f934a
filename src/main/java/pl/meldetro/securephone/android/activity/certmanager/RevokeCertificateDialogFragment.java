/*
 * Confirmation dialog for revoking the certificate in a key slot, with a message that includes the
 * subject name. Confirming starts the revocation behind a progress dialog, and cancelling only
 * dismisses. The progress dialog is kept in progressDialog so it is closed if this fragment is
 * destroyed while it is showing.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.actionbarsherlock.app.SherlockDialogFragment;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securemail.utils.DismissFragmentListener;
import pl.meldetro.securephone.android.R;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class RevokeCertificateDialogFragment extends SlotAwareDialogFragment {

    /**
     * Null until the user confirms.
     */
    DialogFragment progressDialog;
	public static SherlockDialogFragment newInstance(KeySlot slot) {
		return createFragment(slot, RevokeCertificateDialogFragment.class);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog d = DialogBuilder.newBuilder(getActivity())
                        .setTitleResource(R.string.certificate_revoke_dialog_title)
                        .setMessageText(getString(R.string.certificate_revoke_dialog_message, subjectName))
                        .setPositiveButtonText(getString(R.string.revoke_certificate_action),
                            new RevokeCertificateDialogFragment$1(this))
                        .setNegativeButtonResource(android.R.string.cancel, new DismissFragmentListener(this))
                        .create();
		return d;
	}

    @Override
    public void onDestroy() {
        // Only a visible progress dialog is dismissed; one that was never shown or is already
        // closed is left as it is.
        if(progressDialog!=null && progressDialog.isVisible()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

}
