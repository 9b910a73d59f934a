/*
 * Radio button click listener that getView creates for each row; it stores that row's key slot as
 * the adapter's selection and redraws the list, so every radio is checked again against the new
 * selection by email.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.view.View;

import pl.meldetro.smimelib.crypto.keystore.KeySlot;

class SecureIdentityChooseDialog$SecureIdentityArrayAdapter$1 implements View.OnClickListener {
	final SecureIdentityChooseDialog$SecureIdentityArrayAdapter adapter;
	final KeySlot identity;

	SecureIdentityChooseDialog$SecureIdentityArrayAdapter$1(SecureIdentityChooseDialog$SecureIdentityArrayAdapter adapter, KeySlot identity) {
		this.adapter = adapter;
		this.identity = identity;
	}

	@Override
	public void onClick(View v) {
		adapter.selected = identity;
		adapter.notifyDataSetChanged();
	}
}
