/*
 * Dialog fragment that asks for a remote deactivation code. The dialog combines the
 * remote_deactivation layout, a Cancel button and an OK button. The OK listener checks the code
 * and starts RemoteDeativationTask, which uses dialogController and progressView to switch the
 * same dialog to progress and then to a result message.
 */
package pl.meldetro.securephone.android.activity.license;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockDialogFragment;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securemail.utils.DialogManipulator;
import pl.meldetro.securemail.utils.DialogTextSetter;
import pl.meldetro.securemail.utils.DismissFragmentListener;
import pl.meldetro.securephone.R;

public class RemoteDeactivationDialogFragment extends SherlockDialogFragment {
    /**
     * Both fields are set in onCreateDialog and are used only after the dialog is shown, by the
     * task started from OK.
     */
    DialogTextSetter progressView;
    DialogManipulator dialogController;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rd = View.inflate(getActivity(), R.layout.remote_deactivation, null);
        // The layout params make the custom view fill the dialog's content area.
        rd.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final EditText code = (EditText) rd.findViewById(R.id.remote_deactivation_code);

        // remove user's error if she tries to type
        code.addTextChangedListener(new RemoteDeactivationDialogFragment$1(this, code));
        DialogBuilder builder = DialogBuilder.newBuilder(getActivity())
                .setTitleResource(R.string.remote_deactivation_dialog_title)
                .setCustomContentView(rd)
                .setNegativeButtonResource(android.R.string.cancel, new DismissFragmentListener(this))
                .setPositiveButtonResource(android.R.string.ok, new RemoteDeactivationDialogFragment$2(this, code));
        dialogController = builder.getManipulator();
        progressView = builder.getTextSetter();
        return builder.create();
    }
}
