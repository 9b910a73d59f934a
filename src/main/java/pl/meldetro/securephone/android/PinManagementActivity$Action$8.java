/*
 * Runs on the UI thread after a rejected PUK. It always targets the PUK field: it sets the
 * wrong-PUK error, clears and focuses the field, and reads the slot's getCertificateCount as the
 * number for the hint.
 */
package pl.meldetro.securephone.android;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

class PinManagementActivity$Action$8 implements Runnable {

	PinManagementActivity$Action$8(PinManagementActivity$Action action,
			PinManagementActivity activity) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void run() {
		PinManagementActivity$PinDialogField.PUK.getInput().setError(this.activity.getString(R.string.error_wrong_puk_entered_));
		PinManagementActivity$PinDialogField.PUK.getInput().setText("");
		PinManagementActivity$PinDialogField.PUK.getInput().requestFocus();
		try {
			// A positive count is shown as the tries hint; for example, 4 fills the format with 4.
			// Exactly 0 rebuilds the form through initActionGui. Negative values or a
			// CryptoEngineException leave the field as it is.
			int count = PinManagementActivity.slot.getCertificateCount();
			if (count > 0)
				PinManagementActivity$PinDialogField.PUK.getInput().setHint(
						String.format(this.activity.getString(R.string.tries_remaining_fmt),
								Integer.valueOf(count)));
			else
				if (count == 0)
					this.activity.initActionGui();
		} catch (CryptoEngineException e) {
		}
	}

	final PinManagementActivity$Action action;
	final PinManagementActivity activity;
}
