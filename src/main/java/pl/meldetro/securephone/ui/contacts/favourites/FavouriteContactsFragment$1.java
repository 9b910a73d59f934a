/*
 * Handler callback fed by the fragment's contacts observer: each message refreshes the options
 * menu, the identity header and the contacts loader.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.os.Handler;
import android.os.Message;

/**
 * Listener to contact status changes.
 */
class FavouriteContactsFragment$1 implements Handler.Callback {
	final FavouriteContactsFragment fragment;

	FavouriteContactsFragment$1(FavouriteContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean handleMessage(Message message) {
		// A detached fragment has no activity, so getActivity() would return null.
		if (fragment.isAdded()) {
			fragment.getActivity().supportInvalidateOptionsMenu();
			fragment.startIdentityLoad();
			fragment.getLoaderManager().restartLoader(FavouriteContactsFragment.loaderId, null, fragment);
		}
		return true;
	}
}
