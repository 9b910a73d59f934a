/*
 * Clears the validation error on the deactivation code field on every text change. The error set
 * by the OK-button listener therefore disappears as soon as the user edits the field.
 */
package pl.meldetro.securephone.android.activity.license;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class RemoteDeactivationDialogFragment$1 implements TextWatcher {
    RemoteDeactivationDialogFragment$1(RemoteDeactivationDialogFragment fragment, EditText codeField) {
        this.fragment = fragment;
        this.codeField = codeField;
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Passing null removes both the error message and its icon from the EditText.
        codeField.setError(null);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    private final RemoteDeactivationDialogFragment fragment;
    private final EditText codeField;
}
