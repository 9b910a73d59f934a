/*
 * Posted to the UI thread on license changes so the contacts adapter redraws its tiles.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

class FavouriteContactsFragment$7 implements Runnable {
	final FavouriteContactsFragment fragment;

	FavouriteContactsFragment$7(FavouriteContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.adapter.notifyDataSetChanged();
	}
}
