/*
 * Click listener set by onResume when a primary key identity exists but the license check fails;
 * it switches the main activity to section 0.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.view.View;

import pl.meldetro.securephone.MainActivity;

class FavouriteContactsFragment$4 implements View.OnClickListener {
	final FavouriteContactsFragment fragment;

	FavouriteContactsFragment$4(FavouriteContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        // get activity
        MainActivity activity = (MainActivity)fragment.getActivity();
        activity.sectionSwitcher.showSection(0);
	}
}
