/*
 * Runs on the UI thread after a rejected PIN or password. It marks the given field with an
 * authorization error, clears it and focuses it. It then uses the slot's getState value either to
 * show a remaining-tries hint or to rebuild the form.
 */
package pl.meldetro.securephone.android;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

class PinManagementActivity$Action$7 implements Runnable {

	PinManagementActivity$Action$7(PinManagementActivity$Action action,
			PinManagementActivity$PinDialogField field,
			PinManagementActivity activity) {
		this.action = action;
		this.field = field;
		this.activity = activity;
	}

	@Override
	public void run() {
		// authorise nulls guiFields when it returns, so a handler that arrives after the dialog
		// has closed does nothing.
		if (PinManagementActivity.guiFields == null)
			return;
		this.field.getInput().setError(this.activity.getString(R.string.error_authorization_failed));
		this.field.getInput().setText("");
		this.field.getInput().requestFocus();
		try {
			int tries = PinManagementActivity.slot.getState();
			// Only values 1 and 2 get a hint; for example, 2 fills tries_remaining_fmt with 2. A
			// value of 0, or any other value while the slot has a private key, rebuilds the form
			// through initActionGui, which may then show a different action. Otherwise, and on a
			// CryptoEngineException, only the error stays.
			if ((tries < 3) && (tries > 0))
				this.field.getInput().setHint(String.format(
						this.activity.getString(R.string.tries_remaining_fmt), Integer.valueOf(tries)));
			else
				if ((tries == 0) || (PinManagementActivity.slot.hasPrivateKey()))
					activity.initActionGui();
		} catch (CryptoEngineException e) {
		}
	}

	final PinManagementActivity$Action action;
	final PinManagementActivity$PinDialogField field;
	final PinManagementActivity activity;
}
