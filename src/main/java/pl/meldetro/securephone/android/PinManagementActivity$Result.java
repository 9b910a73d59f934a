/*
 * Value passed from the dialog to authorise: a success flag, the existing code and, for change and
 * unlock, the new code.
 */
package pl.meldetro.securephone.android;

public class PinManagementActivity$Result {

	public PinManagementActivity$Result() {
		super();
	}

	public boolean success;
	public String code;
	public String newCode;
}
