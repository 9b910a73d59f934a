/*
 * Three constants supply per-slot-type behaviour for the slot initialization screen. SOFTWARE
 * builds a password and a confirmation field, SD_CARD builds four code fields, and INITIALIZED
 * empties the container and returns parameters built without field input. The screen first picks a
 * constant with match, then calls appendInputLayout to fill its input container. It later reads
 * the same container back through getSlotProtectionParameters, clearFeedback and
 * togglePasswordVisibility. These look fields up by view id, so they only find them after
 * appendInputLayout has inflated the matching layout. Validation is left to the returned
 * TokenHolder, whose result names the rule that showValidationError marks.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.activity.wizard.csr.OnValidationPolicyFullfilledListener;
import pl.meldetro.securephone.android.crypto.keystore.AndroidMicroSDEngine;
import pl.meldetro.securephone.wizard.WizardNavigationListener;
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

/**
 * Represents controller whose main role is creating proper UI views,
 * validation of input values, providing parameters.
 */
public enum SlotInitializationScreen$SlotInitializationController {

    /**
     * Chosen by match for SoftwareKeyEngine slots that have no description. It collects a password
     * typed twice, and each field is capped at 16 characters.
     */
    SOFTWARE {

        @Override
        void appendInputLayout(LinearLayout input, OnValidationPolicyFullfilledListener listener) {
            // The base call runs first and empties the container, so switching slots replaces the
            // previous fields instead of stacking a second set under them.
            super.appendInputLayout(input, listener);
            LayoutInflater inflater = LayoutInflater.from(input.getContext());
            inflater.inflate(R.layout.pkcs12_software_slot_initialization_viewgroup, input);
            EditText enforcementPassword = (EditText) input.findViewById(R.id.enforcement_password);
            EditText enforcementConfirmation = (EditText) input.findViewById(R.id.enforcement_confirmation);
            // A masking transformation and the password input type are both set, so the fields
            // start masked.
            enforcementPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            enforcementPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            setMaxCharacters(enforcementPassword);
            enforcementConfirmation.setTransformationMethod(PasswordTransformationMethod.getInstance());
            enforcementConfirmation.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            setMaxCharacters(enforcementConfirmation);
        }

        @Override
        TokenHolder getSlotProtectionParameters(LinearLayout input) {
            EditText enforcementPassword = (EditText) input.findViewById(R.id.enforcement_password);
            EditText enforcementConfirmation = (EditText) input.findViewById(R.id.enforcement_confirmation);
            // Both strings are passed on as typed. This enum checks neither of them, so any match
            // or strength rule is applied by the returned object's validate.
            return new SoftwareSlotProtectionParameters(enforcementPassword.getText().toString(), enforcementConfirmation.getText().toString());
        }

        @Override
        void clearFeedback(LinearLayout input) {
            EditText enforcementPassword = (EditText) input.findViewById(R.id.enforcement_password);
            EditText enforcementConfirmation = (EditText) input.findViewById(R.id.enforcement_confirmation);
            // Passing null removes any error bubble left by an earlier showValidationError call.
            enforcementPassword.setError(null);
            enforcementConfirmation.setError(null);
        }

        @Override
        public void setMaxCharacters(EditText editText) {
            // Replaces the field's filters with one 16-character cap. For example, a pasted
            // 20-character password keeps only its first 16 characters.
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
        }

        @Override
        void togglePasswordVisibility(LinearLayout input, boolean visibility) {
            EditText enforcementPassword = (EditText) input.findViewById(R.id.enforcement_password);
            EditText enforcementConfirmation = (EditText) input.findViewById(R.id.enforcement_confirmation);
            // Checked shows plain text. Unchecked restores the same password input type that
            // appendInputLayout set.
            enforcementPassword.setInputType(visibility ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            enforcementConfirmation.setInputType(visibility ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }

    },
    /**
     * Chosen by match for AndroidMicroSDEngine slots that have no description. It collects four
     * codes of up to 8 characters each.
     */
    SD_CARD {

        @Override
        void appendInputLayout(LinearLayout input, OnValidationPolicyFullfilledListener listener) {
            super.appendInputLayout(input, listener);
            LayoutInflater inflater = LayoutInflater.from(input.getContext());
            // No input types are set here, so the fields keep whatever the inflated layout
            // declares until togglePasswordVisibility first runs.
            inflater.inflate(R.layout.pkcs12_sdcard_slot_initialization_viewgroup, input);
            EditText enforcementPass1 = (EditText) input.findViewById(R.id.enforcement_code_input_1);
            EditText enforcementPass2 = (EditText) input.findViewById(R.id.enforcement_code_input_2);
            EditText enforcementPass3 = (EditText) input.findViewById(R.id.enforcement_code_input_3);
            EditText enforcementPass4 = (EditText) input.findViewById(R.id.enforcement_code_input_4);
            setMaxCharacters(enforcementPass1);
            setMaxCharacters(enforcementPass2);
            setMaxCharacters(enforcementPass3);
            setMaxCharacters(enforcementPass4);
        }

        @Override
        TokenHolder getSlotProtectionParameters(LinearLayout input) {
            EditText enforcementPass1 = (EditText) input.findViewById(R.id.enforcement_code_input_1);
            EditText enforcementPass2 = (EditText) input.findViewById(R.id.enforcement_code_input_2);
            EditText enforcementPass3 = (EditText) input.findViewById(R.id.enforcement_code_input_3);
            EditText enforcementPass4 = (EditText) input.findViewById(R.id.enforcement_code_input_4);
            // The codes are passed in field order, from input 1 to input 4.
            return new MicroSDSlotProtectionParameters(enforcementPass1.getText().toString(), enforcementPass2.getText().toString(), enforcementPass3.getText().toString(),
                                                       enforcementPass4.getText().toString());

        }

        @Override
        void clearFeedback(LinearLayout input) {
            EditText enforcementPass1 = (EditText) input.findViewById(R.id.enforcement_code_input_1);
            EditText enforcementPass2 = (EditText) input.findViewById(R.id.enforcement_code_input_2);
            EditText enforcementPass3 = (EditText) input.findViewById(R.id.enforcement_code_input_3);
            EditText enforcementPass4 = (EditText) input.findViewById(R.id.enforcement_code_input_4);
            enforcementPass1.setError(null);
            enforcementPass2.setError(null);
            enforcementPass3.setError(null);
            enforcementPass4.setError(null);
        }

        @Override
        public void setMaxCharacters(EditText editText) {
            // Caps each code field at 8 characters and replaces any filters set by the layout.
            editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
        }

        @Override
        void togglePasswordVisibility(LinearLayout input, boolean visibility) {
            EditText enforcementPass1 = (EditText) input.findViewById(R.id.enforcement_code_input_1);
            EditText enforcementPass2 = (EditText) input.findViewById(R.id.enforcement_code_input_2);
            EditText enforcementPass3 = (EditText) input.findViewById(R.id.enforcement_code_input_3);
            EditText enforcementPass4 = (EditText) input.findViewById(R.id.enforcement_code_input_4);
            // Both branches keep the number class, so the keypad stays numeric. Only the password
            // variation, which masks the digits, is added or removed.
            int type = visibility ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            enforcementPass1.setInputType(type);
            enforcementPass2.setInputType(type);
            enforcementPass3.setInputType(type);
            enforcementPass4.setInputType(type);
        }

    },
    /**
     * Chosen for any slot that already has a description. It shows no fields and has nothing to
     * clear or reveal.
     */
    INITIALIZED {

        @Override
        void clearFeedback(LinearLayout input) {

        }

        @Override
        TokenHolder getSlotProtectionParameters(LinearLayout input) {
            return new InitializedSlotProtectionParameters();
        }

        @Override
        void togglePasswordVisibility(LinearLayout input, boolean visibility) {
        }
    };

    /**
     * Builds fresh parameters from the fields, validates them, marks the failing field if there is
     * one, and returns whether validation passed. The screen calls this both to report policy
     * state and inside its input check, so the error marks are refreshed on each call.
     */
    boolean checkInputCorrectAndEnforcementPolicyFullfilled(LinearLayout input) {
        SlotState state = getSlotProtectionParameters(input).validate();
        // Runs even when validation passes, because showValidationError first clears old errors
        // and only marks a field when the rule is non-null.
        showValidationError(state.getSlot(), input);
        return state.isValid();
    }

        /**
         * Each call builds a new parameters object from the current field text, and nothing is
         * cached between calls.
         */
        abstract TokenHolder getSlotProtectionParameters(LinearLayout input);

    /**
     * A hook with an empty default. None of the three constants overrides it, so calling it has no
     * effect for any of them.
     */
    protected void setupCredentialsWatcher(LinearLayout input, SlotInitializationScreen.OnSlotParametersProvidedListener listener, WizardNavigationListener navigationListener) {
    }

    abstract void togglePasswordVisibility(LinearLayout input, boolean visibility);

    void appendInputLayout(LinearLayout input, OnValidationPolicyFullfilledListener listener) {
        // SOFTWARE and SD_CARD call this before inflating their layouts. INITIALIZED does not
        // override it, so it ends up with an empty container.
        input.removeAllViews();
    }

    abstract void clearFeedback(LinearLayout input);

    /**
     * The rule's field id is looked up inside the container, so it must name a view that the
     * current constant has inflated there.
     */
    private void showValidationError(ValidationRule rule, LinearLayout input) {
        clearFeedback(input);
        if (rule != null) {
            TextView enforcementCode = (TextView) input.findViewById(rule.getFieldId());
            enforcementCode.setError(input.getContext().getString(rule.getMessageId()));
            // Focus moves to the failing field so that its error text shows and the user can
            // retype at once.
            enforcementCode.requestFocus();
        }
    }

    /**
     * The default leaves the filters untouched. Only SOFTWARE and SD_CARD override it.
     */
    public void setMaxCharacters(EditText editText) {
        // NOP
    }

    /**
     * Maps a storage engine to a controller by its runtime type. The micro SD check comes first,
     * so an engine that is an instance of both types gets SD_CARD.
     */
    static SlotInitializationScreen$SlotInitializationController match(SlotInfo engine) {
        SlotInitializationScreen$SlotInitializationController controller;
        if (engine instanceof AndroidMicroSDEngine)
            controller = SD_CARD;
        else if (engine instanceof SoftwareKeyEngine)
            controller = SOFTWARE;
        else {
            // Any other engine type throws here. The screen's onCreate calls this for every
            // registered key store, so an unmatched engine makes screen creation fail.
            throw new RuntimeException("No controller defined for: " + engine.getAlias());
        }
        return controller;
    }

    /**
     * A slot with a description is treated as initialized. Otherwise the choice depends on the
     * slot's engine.
     */
    static SlotInitializationScreen$SlotInitializationController match(KeySlot slot) {
        try {
            if (slot.getSlotDescription() != null)
                return INITIALIZED;
            else {
                return match(slot.getInfo());
            }
        } catch (CryptoEngineException e) {
            // If reading the description fails, the slot is treated like one with a null
            // description and matched by its engine.
            return match(slot.getInfo());
        }
    }
}
