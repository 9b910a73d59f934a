package pl.meldetro.securephone.ui.contacts.favourites;

import android.content.Intent;
import android.view.View;

/**
 * Opens the identity chooser for the current identity.
 */
class FavouriteContactsFragment$2 implements View.OnClickListener {
	final FavouriteContactsFragment fragment;

	FavouriteContactsFragment$2(FavouriteContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.identity == null) {
			return;
		}
		// open select identity dialog
		Intent i = new Intent(fragment.getActivity(), SecureIdentityChooseDialog.class);

		// pass the current identity
		i.putExtra("identity_unique_name", fragment.identity.getKeyIdentity().getEmail());
		// Passes the email of the current key slot; the chooser uses it as the label for its key
		// store lookup.
		fragment.startActivity(i);
	}
}
