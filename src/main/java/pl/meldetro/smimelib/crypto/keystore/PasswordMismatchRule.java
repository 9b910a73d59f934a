/*
 * Validation rule that reports the error_password_differ message against the
 * certwizard_retype_password field. It keeps the SoftwareSlotProtectionParameters given at
 * construction.
 */
package pl.meldetro.smimelib.crypto.keystore;

import pl.meldetro.securephone.android.R;

class PasswordMismatchRule implements ValidationRule {

    final SoftwareSlotProtectionParameters protectionParameters;

    PasswordMismatchRule(SoftwareSlotProtectionParameters protectionParameters) {
        this.protectionParameters = protectionParameters;
    }

    @Override
    public int getMessageId() {
        return R.string.error_password_differ;
    }

    @Override
    public int getFieldId() {
        return R.id.certwizard_retype_password;

    }
}
