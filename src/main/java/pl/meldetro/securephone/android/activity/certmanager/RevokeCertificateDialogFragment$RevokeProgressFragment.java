/*
 * Non-cancelable dialog with an indeterminate progress indicator and the revocation progress title
 * and message. The user cannot close it; it stays until the revocation listener, the task-start
 * error path or the revoke fragment's onDestroy dismisses it.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.app.Dialog;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.android.R;

public class RevokeCertificateDialogFragment$RevokeProgressFragment extends SherlockDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = DialogBuilder.newBuilder(getActivity())
                .setTitleText(getString(R.string.certificate_revoke_dialog_progress_title))
                .setProgressType(DialogBuilder.ProgressType.INDETERMINATE)
                .setProgressMessage(getString(R.string.certificate_revoke_dialog_progress_message))
                .setCancelable(false)
                .create();
        return d;
    }
}
