/*
 * Runnable the verification worker posts to the UI thread to disable the OK button and show the
 * verifying label.
 */
package pl.meldetro.securephone.android;

class PinManagementActivity$3$1 implements Runnable {

	PinManagementActivity$3$1(final PinManagementActivity$3 pinmanagementactivity$3) {
		super();
		this.owner = pinmanagementactivity$3;
	}

	@Override
	public void run() {
		this.owner.activity.showVerifying();
	}

	final PinManagementActivity$3 owner;
}
