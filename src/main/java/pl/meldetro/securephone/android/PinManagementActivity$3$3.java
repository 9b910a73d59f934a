/*
 * Runnable the verification worker posts to the UI thread after a failed action; it re-enables the
 * OK button so the user can try again.
 */
package pl.meldetro.securephone.android;

class PinManagementActivity$3$3 implements Runnable {

	PinManagementActivity$3$3(final PinManagementActivity$3 pinmanagementactivity$3) {
		super();
		this.owner = pinmanagementactivity$3;
	}

	@Override
	public void run() {
		this.owner.activity.showReadyToSubmit();
	}

	final PinManagementActivity$3 owner;
}
