/*
 * Each constant is one dialog mode for a key slot: authorising a PIN or password, changing one,
 * unlocking a PIN with the PUK, or a notice that the PUK is locked. The activity calls initGUI to
 * build the mode's fields and make it the current action. submit then runs preverify when
 * preverificationRequired is true and stores getResult as the shared result on the UI thread. A
 * worker thread then calls performAction, which reads that shared result and works through the
 * slot's KeySlotManager. Failures are reported by posting runnables back to the UI thread. The
 * helpers read field text through the static guiFields map, so they work only after the relevant
 * fields have been added.
 */
package pl.meldetro.securephone.android;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.internal.widget.IcsSpinner;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.CertKeySlot;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.KeySlotManager;

/**
 * Serializable lets the activity put the current constant into its saved state. Enum serialization
 * writes only the constant name, so option is not saved with it.
 */
public enum PinManagementActivity$Action implements Serializable {
    /**
     * Asks for the micro SD PIN and shows the remember-duration spinner. There is no
     * preverification, so submit goes straight to getResult.
     */
    AUTHORISE_PIN {
        @Override
        public boolean preverificationRequired() {
            return false;
        }

        @Override
        PinManagementActivity$Result getResult() {
            PinManagementActivity$Result result = new PinManagementActivity$Result();
            // Only code is set; success keeps its default of false and newCode stays null.
            result.code = PinManagementActivity$PinDialogField.PIN.getCode();
            return result;
        }

        @Override
        void initGUI(LinearLayout fieldsWrapper, PinManagementActivity activity) {
            // super.initGUI makes this constant the current action and removes earlier rows, so it
            // must run before any field is added.
            super.initGUI(fieldsWrapper, activity);
            PinManagementActivity.titleView.setText(R.string.pin_title_authorise);
            setDurationWrapperVisibility(activity, true);
            String auth = activity.getString(R.string.authentication_pin_2);
            activity.reasonView.setText(String.format(activity.getString(R.string.pin_operation_description_authorise),
                    activity.getString(R.string.authentication_pin_1),
                    slotEmail(activity, PinManagementActivity.slot)));
            // For operation ids 1 to 7, getOperationDescription also hides reasonView, so only the
            // usage text remains visible.
            activity.usageView.setText(getOperationDescription(activity, PinManagementActivity.operationId, auth));
            PinManagementActivity$PinDialogField.PIN.addTo(fieldsWrapper);
        }

        @Override
        boolean performAction(KeySlotManager ksm, PinManagementActivity ctx) {
            boolean flag;
            try {
                // setAlias runs first, so if it throws, savePin is skipped and the PIN is not
                // cached. option.value is the duration chosen in the spinner, one of
                // durationValues.
                ksm.setAlias((CertKeySlot) PinManagementActivity.slot, PinManagementActivity.sharedResult.code);
                ((AndroidPinCodeProvider) AndroidConfigurationProvider.getInstance().getKeyStoreManager())
                        .savePin(PinManagementActivity.slot, PinManagementActivity.sharedResult.code,
                                ((Integer) option.value).intValue());
                flag = true;
            } catch (CryptoEngineException e) {
                // Posts the error display to the UI thread because this code runs on submit's
                // worker. Returning false makes the worker re-enable OK.
                onWrongPINEntered(ctx, PinManagementActivity$PinDialogField.PIN, e);
                flag = false;
            }
            return flag;
        }
    },
    CHANGE_PIN {
        @Override
        public boolean preverify() {
            EditText badEditText = null;
            Context ctx = PinManagementActivity$PinDialogField.NEW_PIN.getInput().getContext();
            // Earlier errors are cleared first, so only the current failure is shown.
            PinManagementActivity$PinDialogField.NEW_PIN.getInput().setError(null);
            PinManagementActivity$PinDialogField.NEW_PIN_2.getInput().setError(null);
            if (PinManagementActivity$PinDialogField.NEW_PIN.getInput().getText().length() < 4) {
                PinManagementActivity$PinDialogField.NEW_PIN.getInput()
                        .setError(ctx.getString(R.string.error_too_short));
                badEditText = PinManagementActivity$PinDialogField.NEW_PIN.getInput();
            } else if (PinManagementActivity$PinDialogField.NEW_PIN_2.getInput().getText().length() < 4) {
                PinManagementActivity$PinDialogField.NEW_PIN_2.getInput()
                        .setError(ctx.getString(R.string.error_too_short));
                badEditText = PinManagementActivity$PinDialogField.NEW_PIN_2.getInput();
            } else if (PinManagementActivity$PinDialogField.NEW_PIN.getInput().getText().length() > 8) {
                PinManagementActivity$PinDialogField.NEW_PIN.getInput()
                        .setError(ctx.getString(R.string.error_too_long));
                badEditText = PinManagementActivity$PinDialogField.NEW_PIN.getInput();
            } else if (PinManagementActivity$PinDialogField.NEW_PIN_2.getInput().getText().length() > 8) {
                PinManagementActivity$PinDialogField.NEW_PIN_2.getInput()
                        .setError(ctx.getString(R.string.error_too_long));
                badEditText = PinManagementActivity$PinDialogField.NEW_PIN_2.getInput();
            } else if (!checkAssignAuthFieldsContentEquals(PinManagementActivity$PinDialogField.NEW_PIN,
                    PinManagementActivity$PinDialogField.NEW_PIN_2)) {
                PinManagementActivity$PinDialogField.NEW_PIN_2.getInput()
                        .setError(ctx.getString(R.string.error_content_differs));
                badEditText = PinManagementActivity$PinDialogField.NEW_PIN_2.getInput();
            } else if (checkAssignNewAuthFieldsContentNotEmpty(PinManagementActivity$PinDialogField.NEW_PIN,
                    PinManagementActivity$PinDialogField.NEW_PIN_2)
                    && checkAssignAuthFieldsContentEquals(PinManagementActivity$PinDialogField.NEW_PIN,
                    PinManagementActivity$PinDialogField.NEW_PIN_2)) {
                return true;
            }

            // Reached only after a failed check. The old PIN is not checked here; performAction
            // checks it.
            if (badEditText != null) {
                badEditText.requestFocus();
            }
            return false;
        }

        @Override
        PinManagementActivity$Result getResult() {
            PinManagementActivity$Result result = new PinManagementActivity$Result();
            // code is the current PIN from OLD_PIN, and newCode is taken from NEW_PIN only, since
            // preverify already required NEW_PIN_2 to match it.
            result.newCode = PinManagementActivity$PinDialogField.NEW_PIN.getCode();
            result.code = PinManagementActivity$PinDialogField.OLD_PIN.getCode();
            return result;
        }

        @Override
        void initGUI(LinearLayout fieldsWrapper, PinManagementActivity activity) {
            super.initGUI(fieldsWrapper, activity);
            // No duration spinner, because this mode never calls savePin.
            setDurationWrapperVisibility(activity, false);
            String auth = activity.getString(R.string.authentication_pin);
            PinManagementActivity.titleView.setText(activity.getResources().getString(R.string.pin_title_change_pin, auth));
            activity.reasonView.setText(String.format(activity.getString(R.string.pin_operation_description_change),
                    auth, slotEmail(activity, PinManagementActivity.slot)));
            PinManagementActivity$PinDialogField.OLD_PIN.addTo(fieldsWrapper);
            PinManagementActivity$PinDialogField.NEW_PIN.addTo(fieldsWrapper);
            PinManagementActivity$PinDialogField.NEW_PIN_2.addTo(fieldsWrapper);
        }

        @Override
        boolean performAction(KeySlotManager ksm, PinManagementActivity ctx) {
            boolean flag;
            try {
                // A null newCode, or a null or empty code, returns false without any message and
                // leaves the form unchanged.
                if (PinManagementActivity.sharedResult.newCode != null && PinManagementActivity.sharedResult.code != null
                        && PinManagementActivity.sharedResult.code.length() != 0) {
                    ((AndroidPinCodeProvider) AndroidConfigurationProvider.getInstance().getKeyStoreManager())
                            .clearPin(PinManagementActivity.slot);
                    AndroidSessionNotificationService.dismissNotification(
                            (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE),
                            PinManagementActivity.slot.getSlotName(), null);
                    // renameSlot receives the old and the new code. A CryptoEngineException from
                    // it is shown on the OLD_PIN field.
                    ksm.renameSlot((CertKeySlot) PinManagementActivity.slot, PinManagementActivity.sharedResult.code,
                            PinManagementActivity.sharedResult.newCode);
                    Utils.showResourceToast(ctx, R.string.toast_change_pin_successful, Toast.LENGTH_LONG);
                    flag = true;
                } else {
                    flag = false;
                }
            } catch (CryptoEngineException e) {
                onWrongPINEntered(ctx, PinManagementActivity$PinDialogField.OLD_PIN, e);
                flag = false;
            }
            return flag;
        }
    },
    /**
     * Sets a new PIN using the PUK. Only submit's preverify decides what is sent.
     */
    UNLOCK_PIN {
        @Override
        public boolean preverify() {
            // Reuses the CHANGE_PIN length and match checks, which fit because this mode shows the
            // same NEW_PIN and NEW_PIN_2 rows.
            return CHANGE_PIN.preverify();
        }

        @Override
        PinManagementActivity$Result getResult() {
            PinManagementActivity$Result result = new PinManagementActivity$Result();
            // code carries the PUK here, not a PIN; newCode carries the replacement PIN.
            result.code = PinManagementActivity$PinDialogField.PUK.getCode();
            result.newCode = PinManagementActivity$PinDialogField.NEW_PIN.getCode();
            return result;
        }

        @Override
        void initGUI(LinearLayout fieldsWrapper, PinManagementActivity activity) {
            super.initGUI(fieldsWrapper, activity);
            PinManagementActivity.titleView.setText(R.string.pin_title_unlock_pin);
            setDurationWrapperVisibility(activity, false);
            // The locked-PIN toast appears each time this form is built, including rebuilds from
            // the failure handlers.
            Utils.showResourceToast(activity, R.string.toast_pin_locked, Toast.LENGTH_LONG);
            activity.reasonView.setText(String.format(activity.getString(R.string.pin_operation_description_unlock),
                    slotEmail(activity, PinManagementActivity.slot)));
            PinManagementActivity$PinDialogField.PUK.addTo(fieldsWrapper);
            PinManagementActivity$PinDialogField.NEW_PIN.addTo(fieldsWrapper);
            PinManagementActivity$PinDialogField.NEW_PIN_2.addTo(fieldsWrapper);
        }

        @Override
        boolean performAction(KeySlotManager ksm, PinManagementActivity ctx) {
            boolean flag;
            try {
                if (PinManagementActivity.sharedResult.newCode != null && PinManagementActivity.sharedResult.code != null
                        && PinManagementActivity.sharedResult.code.length() != 0) {
                    // changePassword gets the PUK and the new PIN. Failures go to the PUK handler,
                    // which rebuilds the form when its count reaches 0.
                    ksm.changePassword((CertKeySlot) PinManagementActivity.slot, PinManagementActivity.sharedResult.code,
                            PinManagementActivity.sharedResult.newCode);
                    Utils.showResourceToast(ctx, R.string.toast_unlock_pin_successful, Toast.LENGTH_LONG);
                    flag = true;
                } else {
                    flag = false;
                }
            } catch (CryptoEngineException e) {
                onWrongPUKEntered(ctx);
                e.printStackTrace();
                flag = false;
            }
            return flag;
        }
    },
    /**
     * An information-only mode: it adds no fields and hides OK, so cancel is the only way out.
     * getResult and performAction succeed without doing anything.
     */
    PUK_LOCKED {
        @Override
        public boolean preverificationRequired() {
            return false;
        }

        @Override
        PinManagementActivity$Result getResult() {
            return new PinManagementActivity$Result();
        }

        @Override
        void initGUI(LinearLayout fieldsWrapper, PinManagementActivity activity) {
            super.initGUI(fieldsWrapper, activity);
            PinManagementActivity.titleView.setText(R.string.pin_title_puk);
            setDurationWrapperVisibility(activity, false);
            activity.reasonView.setText(String.format(activity.getString(R.string.pin_operation_description_blocked),
                    slotEmail(activity, PinManagementActivity.slot)));
            activity.findViewById(R.id.pin_ok_button).setVisibility(View.GONE);
        }

        @Override
        boolean performAction(KeySlotManager ksm, PinManagementActivity ctx) {
            return true;
        }
    },
    /**
     * Password counterpart of AUTHORISE_PIN for software slots. It has the same
     * setAlias-then-savePin order, the same duration spinner and no preverification.
     */
    AUTHORISE_PASSWORD {
        @Override
        public boolean preverificationRequired() {
            return false;
        }

        @Override
        PinManagementActivity$Result getResult() {
            PinManagementActivity$Result result = new PinManagementActivity$Result();
            result.code = PinManagementActivity$PinDialogField.PASSWORD.getCode();
            return result;
        }

        @Override
        boolean performAction(KeySlotManager ksm, PinManagementActivity ctx) {
            boolean flag;
            try {
                ksm.setAlias((CertKeySlot) PinManagementActivity.slot, PinManagementActivity.sharedResult.code);
                ((AndroidPinCodeProvider) AndroidConfigurationProvider.getInstance().getKeyStoreManager())
                        .savePin(PinManagementActivity.slot, PinManagementActivity.sharedResult.code,
                                ((Integer) option.value).intValue());
                flag = true;
            } catch (CryptoEngineException e) {
                // The authorization error and the tries hint are shown on the PASSWORD row.
                onWrongPINEntered(ctx, PinManagementActivity$PinDialogField.PASSWORD, e);
                flag = false;
            }
            return flag;
        }

        @Override
        void initGUI(LinearLayout fieldsWrapper, PinManagementActivity activity) {
            super.initGUI(fieldsWrapper, activity);
            String auth = activity.getString(R.string.authentication_password_2);
            PinManagementActivity.titleView.setText(R.string.pin_title_authorise);
            setDurationWrapperVisibility(activity, true);
            PinManagementActivity.titleView.setText(R.string.pin_title_authorise);
            activity.reasonView.setText(String.format(activity.getString(R.string.pin_operation_description_authorise),
                    activity.getString(R.string.authentication_password_1),
                    slotEmail(activity, PinManagementActivity.slot)));
            activity.usageView.setText(getOperationDescription(activity, PinManagementActivity.operationId, auth));
            PinManagementActivity$PinDialogField.PASSWORD.addTo(fieldsWrapper);
        }
    },
    CHANGE_PASSWORD {
        @Override
        public boolean preverify() {
            EditText badEditText = null;
            Context ctx = PinManagementActivity$PinDialogField.NEW_PASSWORD.getInput().getContext();
            PinManagementActivity$PinDialogField.NEW_PASSWORD.getInput().setError(null);
            PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput().setError(null);
            int length = PinManagementActivity$PinDialogField.NEW_PASSWORD.getInput().getText().length();
            int length2 = PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput().getText().length();
            if (length < 6) {
                PinManagementActivity$PinDialogField.NEW_PASSWORD.getInput()
                        .setError(ctx.getString(R.string.error_too_short));
                badEditText = PinManagementActivity$PinDialogField.NEW_PASSWORD.getInput();
            } else if (length2 < 6) {
                PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput()
                        .setError(ctx.getString(R.string.error_too_short));
                badEditText = PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput();
            } else if (PinManagementActivity$PinDialogField.NEW_PASSWORD.getInput().getText().toString().toLowerCase()
                    .equals(PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput().getText().toString())) {
                PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput()
                        .setError(ctx.getString(R.string.error_capital_letter_required));
                badEditText = PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput();
            } else if (PinManagementActivity$PinDialogField.NEW_PASSWORD.getInput().toString()
                    .equals(PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput().toString())) {
                PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput()
                        .setError(ctx.getString(R.string.error_content_differs));
                badEditText = PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput();
            } else if (!checkAssignAuthFieldsContentEquals(PinManagementActivity$PinDialogField.NEW_PASSWORD,
                    PinManagementActivity$PinDialogField.NEW_PASSWORD_2)) {
                PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput()
                        .setError(ctx.getString(R.string.error_content_differs));
                badEditText = PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput();
            } else if (checkAssignNewAuthFieldsContentNotEmpty(PinManagementActivity$PinDialogField.NEW_PASSWORD,
                    PinManagementActivity$PinDialogField.NEW_PASSWORD_2)
                    && checkAssignAuthFieldsContentEquals(PinManagementActivity$PinDialogField.NEW_PASSWORD,
                    PinManagementActivity$PinDialogField.NEW_PASSWORD_2)) {
                return true;
            }
            if (badEditText != null) {
                badEditText.requestFocus();
            }
            return false;
        }

        @Override
        void initGUI(LinearLayout fieldsWrapper, PinManagementActivity activity) {
            super.initGUI(fieldsWrapper, activity);
            setDurationWrapperVisibility(activity, false);
            // No duration spinner here, as with CHANGE_PIN, since nothing is cached.
            String auth = activity.getString(R.string.authentication_password);
            PinManagementActivity.titleView.setText(activity.getResources().getString(R.string.pin_title_change_pin, auth));
            activity.reasonView.setText(String.format(activity.getString(R.string.pin_operation_description_change),
                    auth, slotEmail(activity, PinManagementActivity.slot)));
            PinManagementActivity$PinDialogField.OLD_PASSWORD.addTo(fieldsWrapper);
            PinManagementActivity$PinDialogField.NEW_PASSWORD.addTo(fieldsWrapper);
            PinManagementActivity$PinDialogField.NEW_PASSWORD_2.addTo(fieldsWrapper);
        }

        @Override
        PinManagementActivity$Result getResult() {
            PinManagementActivity$Result result = new PinManagementActivity$Result();
            result.code = PinManagementActivity$PinDialogField.OLD_PASSWORD.getCode();
            // After preverify returns true, both conditions hold. Otherwise a toast explains the
            // problem, both new fields are emptied and newCode stays null, which makes
            // performAction return false.
            if (checkAssignNewAuthFieldsContentNotEmpty(PinManagementActivity$PinDialogField.NEW_PASSWORD,
                    PinManagementActivity$PinDialogField.NEW_PASSWORD_2)
                    && checkAssignAuthFieldsContentEquals(PinManagementActivity$PinDialogField.NEW_PASSWORD,
                    PinManagementActivity$PinDialogField.NEW_PASSWORD_2)) {
                result.newCode = PinManagementActivity$PinDialogField.NEW_PASSWORD.getCode();
            } else {
                if (checkAssignNewAuthFieldsContentNotEmpty(PinManagementActivity$PinDialogField.NEW_PASSWORD,
                        PinManagementActivity$PinDialogField.NEW_PASSWORD_2)) {
                    Toast.makeText(PinManagementActivity$PinDialogField.NEW_PASSWORD.getInput().getContext(),
                            R.string.error_content_differs, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(PinManagementActivity$PinDialogField.NEW_PASSWORD.getInput().getContext(),
                            R.string.error_fill_in_both_fields, Toast.LENGTH_LONG).show();
                }
                PinManagementActivity$PinDialogField.NEW_PASSWORD.getInput().setText("");
                PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getInput().setText("");
            }
            return result;
        }

        @Override
        boolean performAction(KeySlotManager ksm, PinManagementActivity ctx) {
            boolean flag;
            try {
                // Same sequence as CHANGE_PIN: clear the cached password and the notification,
                // then call renameSlot with the old and new passwords. Errors are shown on
                // OLD_PASSWORD.
                if (PinManagementActivity.sharedResult.newCode != null && PinManagementActivity.sharedResult.code != null
                        && PinManagementActivity.sharedResult.code.length() != 0) {
                    ((AndroidPinCodeProvider) AndroidConfigurationProvider.getInstance().getKeyStoreManager())
                            .clearPin(PinManagementActivity.slot);
                    AndroidSessionNotificationService.dismissNotification(
                            (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE),
                            PinManagementActivity.slot.getSlotName(), null);
                    ksm.renameSlot((CertKeySlot) PinManagementActivity.slot, PinManagementActivity.sharedResult.code,
                            PinManagementActivity.sharedResult.newCode);
                    Utils.showResourceToast(ctx, R.string.toast_change_password_successful, Toast.LENGTH_LONG);
                    flag = true;
                } else {
                    flag = false;
                }
            } catch (CryptoEngineException e) {
                onWrongPINEntered(ctx, PinManagementActivity$PinDialogField.OLD_PASSWORD, e);
                flag = false;
            }
            return flag;
        }
    };

    /**
     * Remember-duration choice set by the spinner listener. Both authorise modes cast its value to
     * Integer and pass it to savePin. As a field of an enum constant, it is shared across dialogs
     * for the life of the process.
     */
    protected SpinnerOption option;

    /**
     * Returns the slot description for display. It falls back to the uninitialized_email string
     * when the description is null or reading it throws, and logs the failure only when
     * MLog.errorFlag is set.
     */
    private static String slotEmail(PinManagementActivity ctx, KeySlot slot) {
        String slotDescription = null;
        try {
            slotDescription = slot.getSlotDescription();
        } catch (CryptoEngineException e) {
            if (MLog.errorFlag)
                MLog.error(MLog.tagFor(PinManagementActivity.class),
                        "Unable to get email for slot: " + slot.getDisplayName(), e);
        }
        return slotDescription == null ? ctx.getString(R.string.uninitialized_email) : slotDescription;
    }

    /**
     * Builds the usage text from the operation id in the launch intent. Ids 1 to 7 each pick a
     * format string and hide reasonView. Any other id, such as the -1 that onCreate uses when the
     * extra is absent, gives the unknown-operation text with that number. Every case except id 3
     * passes the slot description and the auth word; id 3 passes only the auth word.
     */
    protected String getOperationDescription(PinManagementActivity ctx, int opId, String auth) {
        String out = "";
        try {
            switch (opId) {
                case 1:
                    ctx.reasonView.setVisibility(View.GONE);
                    out = String.format(ctx.getString(R.string.smime_operation_sign),
                            PinManagementActivity.slot.getSlotDescription(), auth);
                    break;
                case 2:
                    ctx.reasonView.setVisibility(View.GONE);
                    out = String.format(ctx.getString(R.string.smime_operation_decrypt),
                            PinManagementActivity.slot.getSlotDescription(), auth);
                    break;
                case 3:
                    ctx.reasonView.setVisibility(View.GONE);
                    out = String.format(ctx.getString(R.string.smime_operation_gen_key), auth);
                    break;
                case 4:
                    ctx.reasonView.setVisibility(View.GONE);
                    out = String.format(ctx.getString(R.string.smime_operation_write_cert),
                            PinManagementActivity.slot.getSlotDescription(), auth);
                    break;
                case 5:
                    ctx.reasonView.setVisibility(View.GONE);
                    out = String.format(ctx.getString(R.string.smime_operation_import_key),
                            PinManagementActivity.slot.getSlotDescription(), auth);
                    break;
                case 6:
                    ctx.reasonView.setVisibility(View.GONE);
                    out = String.format(ctx.getString(R.string.smime_operation_export_key_cert),
                            PinManagementActivity.slot.getSlotDescription(), auth);
                    break;
                case 7:
                    ctx.reasonView.setVisibility(View.GONE);
                    out = String.format(ctx.getString(R.string.smime_operation_verify_pin),
                            PinManagementActivity.slot.getSlotDescription(), auth);
                    break;
                default:
                    out = String.format(ctx.getString(R.string.smime_operation_unknown), Integer.valueOf(opId));
                    break;
            }
        } catch (CryptoEngineException e) {
            if (MLog.verboseFlag)
                MLog.info(MLog.tagFor(getClass()),
                        "Error while creating authorize dialog for slot: " + PinManagementActivity.slot.getDisplayName(), e);
        }
        return out;
    }

    /**
     * Exact, case-sensitive comparison of the current text of two fields. Both fields must be
     * present in guiFields.
     */
    protected boolean checkAssignAuthFieldsContentEquals(PinManagementActivity$PinDialogField f1,
            PinManagementActivity$PinDialogField f2) {
        return f1.getCode().equals(f2.getCode());
    }

    /**
     * Does no UI work itself. It posts Action$7 to the UI thread because performAction runs on the
     * worker thread.
     */
    protected void onWrongPINEntered(PinManagementActivity ctx, PinManagementActivity$PinDialogField field,
            CryptoEngineException e) {
        ctx.runOnUiThread(new PinManagementActivity$Action$7(this, field, ctx));
    }

    /**
     * The PUK counterpart; the error is always shown on the PUK row.
     */
    protected void onWrongPUKEntered(PinManagementActivity ctx) {
        ctx.runOnUiThread(new PinManagementActivity$Action$8(this, ctx));
    }

    /**
     * Base form setup that every override calls first. It records this constant as the current
     * action, which is what submit later uses, and removes the previous mode's rows. This is how
     * initActionGui can switch the action, for example from AUTHORISE_PIN to UNLOCK_PIN.
     */
    void initGUI(LinearLayout fieldsWrapper, PinManagementActivity activity) {
        PinManagementActivity.action = this;
        fieldsWrapper.removeAllViews();
    }

    /**
     * Shows or hides the remember-duration row, and rebuilds its spinner in both cases. One option
     * is built per durationLabels entry from durationValues in order, each labelled by looking up
     * its value in durationLabels. The saved index from the pin preferences is restored with a
     * default of 3, the fourth value, labelled cache_duration_60_minutes.
     */
    void setDurationWrapperVisibility(PinManagementActivity ctx, boolean visible) {
        ctx.findViewById(R.id.pin_management_remember_wrapper).setVisibility(visible ? View.VISIBLE : View.GONE);
        IcsSpinner spinner = (IcsSpinner) ctx.findViewById(R.id.pin_management_remember_spinner);
        List<SpinnerOption> spinnerValues = new LinkedList<SpinnerOption>();
        for (int i = 0; i < PinManagementActivity.durationLabels.size(); i++) {
            spinnerValues.add(new SpinnerOption(Integer.valueOf(PinManagementActivity.durationValues[i]),
                    ctx.getString(PinManagementActivity.durationLabels.get(PinManagementActivity.durationValues[i]))));
        }
        ArrayAdapter<SpinnerOption> durationTimes = new ArrayAdapter<SpinnerOption>(ctx,
                R.layout.sherlock_spinner_item_2,
                android.R.id.text1,
                spinnerValues);
        durationTimes.setDropDownViewResource(R.layout.sherlock_spinner_item_2);
        spinner.setBackgroundResource(R.drawable.abs__spinner_ab_holo_light);
        spinner.setAdapter(durationTimes);
        int activeIdx = ctx.getSharedPreferences("pin", 0).getInt("durationidx", 3);
        spinner.setSelection(activeIdx);
        // The listener is attached after setSelection. From then on, each selection stores its
        // index and updates option.
        spinner.setOnItemSelectedListener(new PinManagementActivity$Action$9(this, ctx, durationTimes));
    }

    /**
     * True only when both fields hold at least one character.
     */
    protected boolean checkAssignNewAuthFieldsContentNotEmpty(PinManagementActivity$PinDialogField f1,
            PinManagementActivity$PinDialogField f2) {
        return f1.getCode().length() > 0 && f2.getCode().length() > 0;
    }

    /**
     * The same test fixed to the NEW_PASSWORD and NEW_PASSWORD_2 rows.
     */
    protected boolean checkAssignNewPasswordFieldsContentNotEmpty() {
        return PinManagementActivity$PinDialogField.NEW_PASSWORD.getCode().length() > 0
                && PinManagementActivity$PinDialogField.NEW_PASSWORD_2.getCode().length() > 0;
    }

    /**
     * Default for modes that validate before submitting. AUTHORISE_PIN, AUTHORISE_PASSWORD and
     * PUK_LOCKED return false, so submit skips preverify for them.
     */
    public boolean preverificationRequired() {
        return true;
    }

    /**
     * The default rejects. CHANGE_PIN, UNLOCK_PIN and CHANGE_PASSWORD, the modes that require
     * preverification, override it.
     */
    public boolean preverify() {
        return false;
    }

    /**
     * Collects the entered codes on the UI thread; submit stores the returned object as the shared
     * result.
     */
    abstract PinManagementActivity$Result getResult();

    /**
     * Runs on the worker thread and reads the shared result. Returning true closes the dialog;
     * returning false keeps it open for another try.
     */
    abstract boolean performAction(KeySlotManager ksm, PinManagementActivity ctx);
}
