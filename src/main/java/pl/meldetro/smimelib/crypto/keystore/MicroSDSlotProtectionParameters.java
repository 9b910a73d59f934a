/*
 * Holds a PIN and a PUK, each typed twice, and checks them before a microSD slot is created.
 * validate returns a SlotState that is either valid or names the first failed rule as a Feedback
 * value. Each Feedback value pairs an Android view id with a message string id, so the wizard can
 * mark the offending field. The PIN doubles as the token exposed through TokenHolder.
 */
package pl.meldetro.smimelib.crypto.keystore;

import java.io.Serializable;

import pl.meldetro.securephone.android.R;

public class MicroSDSlotProtectionParameters implements Serializable, TokenHolder {

    private static final long serialVersionUID = 6366048297974037057L;
    
    private String pin;
    private String pin2;
    private String puk;
    private String puk2;

    /**
     * PIN and PUK must be 4-8 characters in length.
     */
    public static final int MIN_LENGTH = 4;
    /**
     * Length is counted in characters before the digit test runs, so a 9-digit PIN yields
     * PIN_TOO_LONG rather than a digit error.
     */
    public static final int MAX_LENGTH = 8;

    public MicroSDSlotProtectionParameters(String pin, String pin2, String puk, String puk2) {
        this.pin = pin;
        this.pin2 = pin2;
        this.puk = puk;
        this.puk2 = puk2;
    }

    /**
     * Checks run in a fixed order, PIN before PUK, and stop at the first failure, so only one
     * Feedback is reported. For example, pin "12a4" with puk "12" gives PIN_DIGITS_ONLY, not
     * PUK_TOO_SHORT. A null pin or puk throws NullPointerException, while a null pin2 gives
     * PIN_DIFFER.
     */
    @Override
    public SlotState validate() {
        SlotState result = new SlotState();
        result.valid = false;
        if (pin.length() < MIN_LENGTH) {
            result.slot = Feedback.PIN_TOO_SHORT;
        } else if (pin.length() > MAX_LENGTH) {
            result.slot = Feedback.PIN_TOO_LONG;
        } else if (!isDigitsOnly(pin)) {
            result.slot = Feedback.PIN_DIGITS_ONLY;
        } else if (!pin.equals(pin2)) {
            result.slot = Feedback.PIN_DIFFER;
        } else if (puk.length() < MIN_LENGTH) {
            result.slot = Feedback.PUK_TOO_SHORT;
        } else if (puk.length() > MAX_LENGTH) {
            result.slot = Feedback.PUK_TOO_LONG;
        } else if (!isDigitsOnly(puk)) {
            result.slot = Feedback.PUK_DIGITS_ONLY;
        } else if (!puk.equals(puk2)) {
            result.slot = Feedback.PUK_DIFFER;
        } else {
            result.valid = true;
        }
        return result;
    }

    public String getPIN() {
        return pin;
    }

    public String getPUK() {
        return puk;
    }

    /**
     * The mismatch constants point at the retype field, while the other constants point at the
     * first entry field.
     */
    enum Feedback implements ValidationRule {
        PIN_TOO_SHORT(R.id.certwizard_pin, R.string.error_pin_too_short),
        PIN_TOO_LONG(R.id.certwizard_pin, R.string.error_pin_too_long),
        PIN_DIGITS_ONLY(R.id.certwizard_pin, R.string.error_digits_only),
        PIN_DIFFER(R.id.certwizard_retype_pin, R.string.error_content_differs),
        PUK_TOO_SHORT(R.id.certwizard_puk, R.string.error_puk_too_short),
        PUK_TOO_LONG(R.id.certwizard_puk, R.string.error_puk_too_long),
        PUK_DIGITS_ONLY(R.id.certwizard_puk, R.string.error_digits_only),
        PUK_DIFFER(R.id.certwizard_retype_puk, R.string.error_content_differs);
        private int fieldId;
        private int messageId;

        Feedback(int fieldId, int messageId) {
            this.fieldId = fieldId;
            this.messageId = messageId;
        }

        @Override
        public int getFieldId() {
            return fieldId;
        }

        @Override
        public int getMessageId() {
            return messageId;
        }
    }

    /**
     * A string counts as digits only when it has no leading sign and Integer.parseInt accepts it.
     * With at most 8 characters
     * the largest value, 99999999, stays below Integer.MAX_VALUE (2147483647), so valid input
     * never overflows.
     */
    private boolean isDigitsOnly(String string) {
        // Explicit signs are rejected because parseInt would otherwise accept them, as with
        // "+123".
        if (string.startsWith("+") || string.startsWith("-")) {
            return false;
        }
        try {
            Integer.parseInt(string);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Returns the PIN as the slot token.
     *
     * @return PIN
     */
    @Override
    public String getToken() {
        return getPIN();
    }

}
