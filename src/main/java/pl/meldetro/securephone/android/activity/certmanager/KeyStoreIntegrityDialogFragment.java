/*
 * Cancelable dialog showing the key store integrity title and message. Its positive listener opens
 * the wipe confirmation dialog and its negative listener only dismisses this fragment. It keeps no
 * state; the dialog is rebuilt on each onCreateDialog.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.app.Dialog;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securemail.utils.DismissFragmentListener;
import pl.meldetro.securephone.android.R;

public class KeyStoreIntegrityDialogFragment extends SherlockDialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog d = DialogBuilder.newBuilder(getActivity())
		                .setTitleResource(R.string.keystore_integrity_dialog_title)
		                .setMessageResource(R.string.keystore_integrity_dialog_message)
		                .setDefaultPositiveButton(new KeyStoreIntegrityDialogFragment$1(this))
				.setDefaultNegativeButton(new DismissFragmentListener(this))
				.setCancelable(true)
				.create();
        return d;
	}
}
