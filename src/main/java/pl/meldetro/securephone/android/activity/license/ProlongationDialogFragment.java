/*
 * Dialog fragment that fetches and shows license prolongation instructions. Attaching it starts a
 * LicenseProlongationInstructionsDownloader. onCreateDialog builds the dialog in an indeterminate
 * progress state and keeps the builder's text setter and manipulator. The downloader and its
 * handler use these to change the dialog in place.
 */
package pl.meldetro.securephone.android.activity.license;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securemail.utils.DialogBuilder.ProgressType;
import pl.meldetro.securemail.utils.DialogManipulator;
import pl.meldetro.securemail.utils.DialogTextSetter;
import pl.meldetro.securemail.utils.DismissFragmentListener;
import pl.meldetro.securephone.R;

public class ProlongationDialogFragment extends SherlockDialogFragment {
    /**
     * The message setter used by the downloader's onProgressUpdate; it is null until
     * onCreateDialog runs.
     */
    DialogTextSetter progressView;
    DialogManipulator dialogController;
    /**
     * Read by the downloader's UI callbacks, which skip their work once this is set.
     */
    boolean detached = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = DialogBuilder.newBuilder(getActivity())
                .setTitleResource(R.string.prolongation_instructions_dialog_title)
                .setProgressType(ProgressType.INDETERMINATE)
                .setNegativeButtonText(getString(android.R.string.cancel), new DismissFragmentListener(this));
        progressView = builder.getTextSetter();
        dialogController = builder.getManipulator();
        return builder.create();
    }

    @Override
    public void onAttach(Activity activity) {
        // Each attach starts a new request. It begins before the dialog exists, so the
        // downloader's onPreExecute finds dialogController still null.
        new ProlongationDialogFragment$LicenseProlongationInstructionsDownloader(this).execute();
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        detached = true;
        super.onDetach();
    }
}
