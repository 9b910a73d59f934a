/*
 * Click listener for the OK button; each click goes to the activity's submit, which validates
 * input and starts verification.
 */
package pl.meldetro.securephone.android;

import android.view.View;

class PinManagementActivity$2 implements View.OnClickListener {

	PinManagementActivity$2(final PinManagementActivity pinmanagementactivity) {
		super();
		this.activity = pinmanagementactivity;
	}

	@Override
	public void onClick(final View view) {
		this.activity.submit();
	}

	final PinManagementActivity activity;
}
