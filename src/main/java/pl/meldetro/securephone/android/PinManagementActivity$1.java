/*
 * Click listener for the dialog's cancel button; each click goes to the activity's cancel, which
 * releases a caller waiting in authorise.
 */
package pl.meldetro.securephone.android;

import android.view.View;

class PinManagementActivity$1 implements View.OnClickListener {

	PinManagementActivity$1(final PinManagementActivity pinmanagementactivity) {
		super();
		this.activity = pinmanagementactivity;
	}

	@Override
	public void onClick(final View view) {
		this.activity.cancel();
	}

	final PinManagementActivity activity;
}
