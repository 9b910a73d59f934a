/*
 * OK-button listener of the remote deactivation dialog. It reads the entered key and either marks
 * the field with a warning or starts a RemoteDeativationTask with that key.
 */
package pl.meldetro.securephone.android.activity.license;

import android.content.DialogInterface;
import android.widget.EditText;

import lib.org.bouncycastle.util.h;

import pl.meldetro.securephone.R;

class RemoteDeactivationDialogFragment$2 implements DialogInterface.OnClickListener {
    RemoteDeactivationDialogFragment$2(RemoteDeactivationDialogFragment fragment, EditText codeField) {
        this.fragment = fragment;
        this.codeField = codeField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String key = codeField.getText().toString();
        // When h.a reports true for the key, no request is sent; the warning stays on the field
        // until the text watcher clears it on the next edit.
        if (h.a(key)) {
            codeField.setError(fragment.getString(R.string.remote_deactivation_warn_enter_key));
        } else {
            // start remote deactivation request
            new RemoteDeactivationDialogFragment$RemoteDeativationTask(fragment).execute(key);
        }
    }

    private final RemoteDeactivationDialogFragment fragment;
    private final EditText codeField;
}
