/*
 * Click listener set by onResume when there is no primary key identity at all; it launches
 * AddNewSlotActivity through its start3 helper.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.view.View;

import pl.meldetro.securephone.ui.contacts.security.AddNewSlotActivity;

class FavouriteContactsFragment$5 implements View.OnClickListener {
	final FavouriteContactsFragment fragment;

	FavouriteContactsFragment$5(FavouriteContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AddNewSlotActivity.start3(fragment.getActivity(), AddNewSlotActivity.class);
	}
}
