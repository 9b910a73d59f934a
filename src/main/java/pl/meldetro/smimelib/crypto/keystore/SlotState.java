package pl.meldetro.smimelib.crypto.keystore;

/**
 * Validity flag together with the rule it refers to.
 */
public class SlotState {
	
	/**
	 * Both fields are package-private, so only code in this package sets them.
	 */
	boolean valid;
	ValidationRule slot;

	public boolean isValid() {
		return valid;
	}
	
	/**
	 * 
	 * @return the rule this state refers to
	 */
	public ValidationRule getSlot() {
		return slot;
	}
}
