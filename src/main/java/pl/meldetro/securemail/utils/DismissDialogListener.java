/*
 * Button listener that dismisses whichever dialog reports the click, ignoring which button.
 */
package pl.meldetro.securemail.utils;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
