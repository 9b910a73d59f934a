/*
 * Footer click listener in the identity chooser list; it starts AddNewContactActivity and passes
 * the dialog activity to it.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.view.View;

import pl.meldetro.securephone.ui.AddNewContactActivity;

class SecureIdentityChooseDialog$1 implements View.OnClickListener {
	final SecureIdentityChooseDialog dialog;

	SecureIdentityChooseDialog$1(SecureIdentityChooseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		AddNewContactActivity.start(dialog);
	}
}
