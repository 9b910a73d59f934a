/*
 * Click listener for the "try again" button shown after a failed prolongation download. It starts
 * a fresh download for the same fragment.
 */
package pl.meldetro.securephone.android.activity.license;

import android.content.DialogInterface;

class ProlongationDialogFragment$LicenseProlongationInstructionsDownloader$2 implements DialogInterface.OnClickListener {
    ProlongationDialogFragment$LicenseProlongationInstructionsDownloader$2(ProlongationDialogFragment$LicenseProlongationInstructionsDownloader licenseProlongationInstructionsDownloader) {
        downloader = licenseProlongationInstructionsDownloader;
    }

    /**
     * A new task is created because an AsyncTask instance can be executed only once.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        (new ProlongationDialogFragment$LicenseProlongationInstructionsDownloader(downloader.fragment)).execute();
    }

    private final ProlongationDialogFragment$LicenseProlongationInstructionsDownloader downloader;
}
