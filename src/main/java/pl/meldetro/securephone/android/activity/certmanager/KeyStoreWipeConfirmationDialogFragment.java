/*
 * Confirmation dialog opened from the integrity dialog's OK button. Its positive listener clears
 * the key store and its negative listener only dismisses the fragment.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.app.Dialog;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securemail.utils.DismissFragmentListener;
import pl.meldetro.securephone.android.R;

public class KeyStoreWipeConfirmationDialogFragment extends SherlockDialogFragment {

	/**
	 * No arguments are needed, since clearKeyStore takes no slot.
	 */
	public static SherlockDialogFragment newInstance() {
		return new KeyStoreWipeConfirmationDialogFragment();
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Unlike the integrity dialog, setCancelable is not called here, so cancelability is
		// whatever the builder defaults to.
		Dialog d = DialogBuilder.newBuilder(getActivity())
				.setTitleResource(R.string.keystore_integrity_software_factory_cleaning_dialog_title)
		        .setMessageResource(R.string.keystore_integrity_software_factory_cleaning_dialog_message)
		        .setDefaultPositiveButton(new KeyStoreWipeConfirmationDialogFragment$1(this))
				.setDefaultNegativeButton(new DismissFragmentListener(this))
				.create();
        return d;
	}
}
