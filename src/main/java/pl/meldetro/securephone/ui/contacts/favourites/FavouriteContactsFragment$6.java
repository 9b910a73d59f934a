/*
 * Tile listener handed to the ContactTileAdapter when the fragment builds it; the clicked
 * contact's URI string goes on to ContactDetailsActivity.start.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import pl.meldetro.securephone.ui.contacts.details.ContactDetailsActivity;

/**
 * Listener of contact clicks.
 */
class FavouriteContactsFragment$6 implements ContactTileAdapter$Listener {
	final FavouriteContactsFragment fragment;

	FavouriteContactsFragment$6(FavouriteContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onContactClicked(String uri) {
		ContactDetailsActivity.start(fragment.getActivity(), uri);
	}
}
