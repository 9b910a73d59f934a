/*
 * Item click listener for the identity list: tapping a row selects that key slot in the adapter,
 * and the redraw moves the checked radio button to that row.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.view.View;
import android.widget.AdapterView;

class SecureIdentityChooseDialog$2 implements AdapterView.OnItemClickListener {
	final SecureIdentityChooseDialog dialog;
	final SecureIdentityChooseDialog$SecureIdentityArrayAdapter adapter;

	SecureIdentityChooseDialog$2(SecureIdentityChooseDialog dialog, SecureIdentityChooseDialog$SecureIdentityArrayAdapter adapter) {
		this.dialog = dialog;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.select(position);
	}
}
