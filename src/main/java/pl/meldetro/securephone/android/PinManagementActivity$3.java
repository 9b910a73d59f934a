/*
 * Background worker started by submit. It posts the verifying state to the UI thread, then runs
 * the current action's performAction with the slot's getInfo cast to KeySlotManager. It then posts
 * closeWithResult on true or showReadyToSubmit on false.
 */
package pl.meldetro.securephone.android;

import pl.meldetro.smimelib.crypto.keystore.KeySlotManager;

class PinManagementActivity$3 implements Runnable {

	PinManagementActivity$3(final PinManagementActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new PinManagementActivity$3$1(this));
		if (PinManagementActivity.action.performAction((KeySlotManager) PinManagementActivity.slot.getInfo(), activity))
			activity.runOnUiThread(new PinManagementActivity$3$2(this));
		else
			activity.runOnUiThread(new PinManagementActivity$3$3(this));
	}

	final PinManagementActivity activity;
}
