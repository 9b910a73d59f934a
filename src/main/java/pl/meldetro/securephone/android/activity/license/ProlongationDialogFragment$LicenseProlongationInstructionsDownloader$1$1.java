/*
 * Runs on the UI thread and shows the prolongation result. It inflates the
 * license_prolongation_code layout, puts the code and the how-to-prolong text into its two text
 * views, and hands the view to the fragment's dialogController. The fragment is reached through
 * the outer handler and its downloader.
 */
package pl.meldetro.securephone.android.activity.license;

import android.view.View;
import android.widget.TextView;

import pl.meldetro.securephone.R;

class ProlongationDialogFragment$LicenseProlongationInstructionsDownloader$1$1 implements Runnable {
    ProlongationDialogFragment$LicenseProlongationInstructionsDownloader$1$1(ProlongationDialogFragment$LicenseProlongationInstructionsDownloader$1 licenseProlongationInstructionsDownloader1, String code, String howToProlong) {
        outer = licenseProlongationInstructionsDownloader1;
        this.code = code;
        this.howToProlong = howToProlong;
    }

    @Override
    public void run() {
        // The view is inflated with a null root, so it has no parent until setCustomContentView
        // takes it.
        View view = View.inflate(this.outer.downloader.fragment.getActivity(), R.layout.license_prolongation_code, null);
        ((TextView) view.findViewById(R.id.prolongation_code)).setText(code);
        ((TextView) view.findViewById(R.id.prolongation_how_to_prolong)).setText(howToProlong);
        outer.downloader.fragment.dialogController.setCustomContentView(view);
    }

    /** OUTER CLASS INSTANCE */
    private final ProlongationDialogFragment$LicenseProlongationInstructionsDownloader$1 outer;
    private final String code;
    private final String howToProlong;
}
