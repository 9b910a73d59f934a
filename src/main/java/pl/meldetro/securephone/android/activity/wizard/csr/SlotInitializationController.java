/*
 * Enum that picks and drives the form used to protect a new key slot in the certificate wizard.
 * match chooses a constant: INITIALIZED when the slot already has a description, otherwise one
 * based on the slot's engine type. appendInputLayout empties the container and inflates that
 * constant's fields. getSlotProtectionParameters later reads those same fields by id, so it only
 * works after the layout is appended. checkInputCorrectAndEnforcementPolicyFullfilled validates
 * the values it reads, clears old errors, and marks the failing field with an error and focus.
 */
package pl.meldetro.securephone.android.activity.wizard.csr;

import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.android.crypto.keystore.AndroidMicroSDEngine;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.InitializedSlotProtectionParameters;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.MicroSDSlotProtectionParameters;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.SlotState;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;
import pl.meldetro.smimelib.crypto.keystore.SoftwareSlotProtectionParameters;
import pl.meldetro.smimelib.crypto.keystore.TokenHolder;
import pl.meldetro.smimelib.crypto.keystore.ValidationRule;

public enum SlotInitializationController {
    /**
     * Password plus retyped password, each masked and capped at 16 characters.
     */
    SOFTWARE() {
        @Override
        void appendInputLayout(LinearLayout formContainer, OnValidationPolicyFullfilledListener policyListener) {
            // The base call removes all existing views first, so switching or re-appending never
            // stacks two layouts; it must run before the inflate.
            super.appendInputLayout(formContainer, policyListener);
            LayoutInflater inflater = LayoutInflater.from(formContainer.getContext());
            // Inflating with the container as root attaches the fields to it, which the later
            // findViewById lookups rely on.
            inflater.inflate(R.layout.certwizard_password_layout, formContainer);

            EditText pwd = ((EditText)formContainer.findViewById(R.id.certwizard_password));
            EditText rptPwd = ((EditText)formContainer.findViewById(R.id.certwizard_retype_password));
            pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setMaxCharacters(pwd);
            rptPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            rptPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setMaxCharacters(rptPwd);
        }

        @Override
        TokenHolder getSlotProtectionParameters(LinearLayout formContainer) {
            // Both entries go in unchanged; any checking of them is left to the holder's validate
            // call.
            String pass1 = ((EditText)formContainer.findViewById(R.id.certwizard_password)).getText().toString();
            String pass2 = ((EditText)formContainer.findViewById(R.id.certwizard_retype_password)).getText().toString();
            return new SoftwareSlotProtectionParameters(pass1, pass2);
        }

        @Override
        void clearFeedback(LinearLayout formContainer) {
            ((EditText)formContainer.findViewById(R.id.certwizard_password)).setError(null);
            ((EditText)formContainer.findViewById(R.id.certwizard_retype_password)).setError(null);
        }

        @Override
        public void setMaxCharacters(EditText text){
            // Replaces any existing filters with a single length filter, so input or pasted text
            // beyond 16 characters is cut off.
            text.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(16)
            });
        }
    },
    /**
     * PIN and PUK, each entered twice and capped at 8 characters.
     */
    SD_CARD() {
        @Override
        void appendInputLayout(LinearLayout formContainer, OnValidationPolicyFullfilledListener policyListener) {
            super.appendInputLayout(formContainer, policyListener);
            LayoutInflater inflater = LayoutInflater.from(formContainer.getContext());
            inflater.inflate(R.layout.certwizard_pinpuk_layout, formContainer);

            EditText pin1 = ((EditText) formContainer.findViewById(R.id.certwizard_pin));
            EditText pin2 = ((EditText) formContainer.findViewById(R.id.certwizard_retype_pin));
            EditText puk1 = ((EditText) formContainer.findViewById(R.id.certwizard_puk));
            EditText puk2 = ((EditText) formContainer.findViewById(R.id.certwizard_retype_puk));

            // Only the length cap is applied here; no input type or masking is set in code for
            // these fields.
            setMaxCharacters(pin1);
            setMaxCharacters(pin2);
            setMaxCharacters(puk1);
            setMaxCharacters(puk2);

        }

        @Override
        TokenHolder getSlotProtectionParameters(LinearLayout formContainer) {
            String pin1 = ((EditText) formContainer.findViewById(R.id.certwizard_pin)).getText().toString();
            String pin2 = ((EditText) formContainer.findViewById(R.id.certwizard_retype_pin)).getText().toString();
            String puk1 = ((EditText) formContainer.findViewById(R.id.certwizard_puk)).getText().toString();
            String puk2 = ((EditText) formContainer.findViewById(R.id.certwizard_retype_puk)).getText().toString();
            // Arguments follow the constructor's order: PIN, retyped PIN, PUK, retyped PUK.
            return new MicroSDSlotProtectionParameters(pin1, pin2, puk1, puk2);
        }

        @Override
        void clearFeedback(LinearLayout formContainer) {
            ((EditText)formContainer.findViewById(R.id.certwizard_pin)).setError(null);
            ((EditText)formContainer.findViewById(R.id.certwizard_retype_pin)).setError(null);
            ((EditText)formContainer.findViewById(R.id.certwizard_puk)).setError(null);
            ((EditText)formContainer.findViewById(R.id.certwizard_retype_puk)).setError(null);
        }

        @Override
        public void setMaxCharacters(EditText text){
            text.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(8)
            });
        }
    },
    /**
     * Slot already set up: no fields are inflated, since the inherited appendInputLayout only
     * empties the container, so there is nothing to clear or read.
     */
    INITIALIZED() {
        @Override
        void clearFeedback(LinearLayout formContainer) {}

        @Override
        TokenHolder getSlotProtectionParameters(LinearLayout formContainer) {
            return new InitializedSlotProtectionParameters();
        }
    };

    abstract TokenHolder getSlotProtectionParameters(LinearLayout formContainer);

    /**
     * Reads fresh values on every call. For example, if the holder reports an invalid rule for the
     * retyped field, that field gets the error and focus, and the method returns false.
     */
    boolean checkInputCorrectAndEnforcementPolicyFullfilled(LinearLayout formContainer) {
        TokenHolder holder = getSlotProtectionParameters(formContainer);
        final SlotState slotState = holder.validate();
        // Runs even when the state is valid, where getSlot may be null, so stale errors from an
        // earlier attempt are still cleared.
        showValidationFeedback(slotState.getSlot(), formContainer);
        return slotState.isValid();
    }

    /**
     * The rule's field id must name a TextView inside formContainer; the message id is resolved
     * through the container's context.
     */
    private void showValidationFeedback(ValidationRule invalidField, LinearLayout formContainer) {
        // Clearing first leaves at most one error showing, the one for the current failure.
        clearFeedback(formContainer);
        if (invalidField != null) {
            TextView feedbackTextView = (TextView) formContainer.findViewById(invalidField.getFieldId());
            feedbackTextView.setError(formContainer.getContext().getString(invalidField.getMessageId()));
            feedbackTextView.requestFocus();
        }
    }

    abstract void clearFeedback(LinearLayout formContainer);

    /**
     * The base version only empties the layout; the listener is not used at this level.
     */
    void appendInputLayout(LinearLayout formLayout, final OnValidationPolicyFullfilledListener policyListener) {
        formLayout.removeAllViews();
    }

    /**
     * AndroidMicroSDEngine is checked before SoftwareKeyEngine; any other slot type throws a
     * RuntimeException that names the slot alias.
     */
    static SlotInitializationController match(SlotInfo slot) {
        if (slot instanceof AndroidMicroSDEngine)
            return SD_CARD;
        if (slot instanceof SoftwareKeyEngine)
            return SOFTWARE;
        throw new RuntimeException("No controller defined for: " + slot.getAlias());
    }

    /**
     * A non-null description means INITIALIZED. A CryptoEngineException while reading it is
     * ignored, and the choice falls through to the engine-type match on getInfo.
     */
    static SlotInitializationController match(KeySlot keySlot) {
        try {
            if (keySlot.getSlotDescription() != null)
                return INITIALIZED;
        } catch (CryptoEngineException e) {

        }
        return match(keySlot.getInfo());
    }

    /**
     * Default does nothing, which leaves INITIALIZED without length limits.
     */
    public void setMaxCharacters(EditText text) {}
}
