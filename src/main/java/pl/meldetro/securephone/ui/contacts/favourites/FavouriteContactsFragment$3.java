/*
 * Click listener the fragment puts on the identity header's status view; it opens the fragment's
 * menu drawer.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.view.View;

class FavouriteContactsFragment$3 implements View.OnClickListener {
	final FavouriteContactsFragment fragment;

	FavouriteContactsFragment$3(FavouriteContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.menuDrawer.openMenu();
	}
}
