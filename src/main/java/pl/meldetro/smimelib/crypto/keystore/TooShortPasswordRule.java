/*
 * Validation rule that reports the error_too_short message against the certwizard_password field.
 * It keeps the SoftwareSlotProtectionParameters given at construction.
 */
package pl.meldetro.smimelib.crypto.keystore;

import pl.meldetro.securephone.android.R;

class TooShortPasswordRule implements ValidationRule {
    final SoftwareSlotProtectionParameters protectionParameters;

    TooShortPasswordRule(SoftwareSlotProtectionParameters protectionParameters) {
        this.protectionParameters = protectionParameters;
    }

    @Override
    public int getMessageId() {
        return R.string.error_too_short;
    }

    @Override
    public int getFieldId() {
        return R.id.certwizard_password;
    }
}
