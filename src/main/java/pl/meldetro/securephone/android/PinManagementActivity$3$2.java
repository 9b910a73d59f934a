/*
 * Runnable the verification worker posts to the UI thread after a successful action; it wakes the
 * waiting caller and closes the dialog.
 */
package pl.meldetro.securephone.android;

class PinManagementActivity$3$2 implements Runnable {

	PinManagementActivity$3$2(final PinManagementActivity$3 pinmanagementactivity$3) {
		super();
		this.owner = pinmanagementactivity$3;
	}

	@Override
	public void run() {
		this.owner.activity.closeWithResult();
	}

	final PinManagementActivity$3 owner;
}
