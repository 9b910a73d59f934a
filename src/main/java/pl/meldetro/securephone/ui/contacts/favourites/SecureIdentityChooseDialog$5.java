/*
 * Cancel button listener: it closes the chooser without marking any identity as primary.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.view.View;

class SecureIdentityChooseDialog$5 implements View.OnClickListener {
	final SecureIdentityChooseDialog dialog;

	SecureIdentityChooseDialog$5(SecureIdentityChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}
