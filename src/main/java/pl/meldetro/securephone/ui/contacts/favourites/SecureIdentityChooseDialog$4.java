/*
 * OK button listener of the identity chooser: it stores the adapter's selected key slot as the
 * primary identity, notifies contact observers, broadcasts an identity-changed intent and closes
 * the dialog.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.content.Intent;
import android.view.View;

import pl.meldetro.securephone.remote.service.SecureIdentityHelper;
import pl.meldetro.securephone.ui.ContactsContentObserver;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

class SecureIdentityChooseDialog$4 implements View.OnClickListener {
	final SecureIdentityChooseDialog dialog;
	final SecureIdentityChooseDialog$SecureIdentityArrayAdapter adapter;

	SecureIdentityChooseDialog$4(SecureIdentityChooseDialog dialog, SecureIdentityChooseDialog$SecureIdentityArrayAdapter adapter) {
		this.dialog = dialog;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// This can be null when nothing was preselected and no row was tapped.
		KeySlot selectedIdentity = adapter.getSelected();
		SecureIdentityHelper.markPrimaryIdentity(dialog, selectedIdentity);
		ContactsContentObserver.notifyContactsChanged(dialog);
		Intent intent = new Intent("action.securevoice.IDENTITY_CHANGED");
		dialog.sendBroadcast(intent);

		dialog.finish();
	}
}
