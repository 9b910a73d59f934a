/*
 * Holder for one inflated field row, its input box and its label, filled by PinDialogField.init.
 */
package pl.meldetro.securephone.android;

import android.widget.EditText;
import android.widget.TextView;

class PinManagementActivity$GuiField {

	protected PinManagementActivity$GuiField() {
		super();
	}

	protected EditText input;
	protected TextView label;
}
