/*
 * Validation rule that reports the error_capital_letter_required message against the
 * certwizard_password field. It keeps the SoftwareSlotProtectionParameters given at construction.
 */
package pl.meldetro.smimelib.crypto.keystore;

import pl.meldetro.securephone.android.R;

class CapitalLetterRule implements ValidationRule {

    final SoftwareSlotProtectionParameters protectionParameters;

    CapitalLetterRule(SoftwareSlotProtectionParameters protectionParameters) {
        this.protectionParameters = protectionParameters;
    }

    @Override
    public int getMessageId() {
        return R.string.error_capital_letter_required;
    }

    @Override
    public int getFieldId() {
        return R.id.certwizard_password;
    }
}
