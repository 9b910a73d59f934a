/*
 * Fetches prolongation instructions from the license server off the UI thread and moves the
 * fragment's dialog through its states. onPreExecute shows indeterminate progress with a Cancel
 * button. doInBackground builds the license parameters and signed parameters, posts them, and
 * requires HTTP 200. It then picks a handler by the text before the first '|' and passes that
 * handler the rest, decrypting it first when it starts with ENCRYPTED|. Status strings go through
 * publishProgress to onProgressUpdate. errorMessage is written in the background and read in
 * onPostExecute, which shows either an OK button or a toast with retry and cancel buttons.
 */
package pl.meldetro.securephone.android.activity.license;

import android.os.AsyncTask;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.util.Hashtable;

import lib.org.bouncycastle.util.a.a;

import pl.meldetro.securemail.utils.DialogBuilder.ProgressType;
import pl.meldetro.securemail.utils.DismissDialogListener;
import pl.meldetro.securemail.utils.DismissFragmentListener;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.R;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.http.HttpResponse2;
import pl.meldetro.smimelib.license.LicenseParams;

class ProlongationDialogFragment$LicenseProlongationInstructionsDownloader extends AsyncTask<Void, String, Boolean> {
    public ProlongationDialogFragment$LicenseProlongationInstructionsDownloader(final ProlongationDialogFragment fragment) {
        this.responseHandlers = new Hashtable<>();
        this.fragment = fragment;
        // The constructor registers only this key; a response with any other key fails as an
        // unsupported server response.
        this.responseHandlers.put("PROLONG_LINK", new ProlongationDialogFragment$LicenseProlongationInstructionsDownloader$1(this, fragment));
    }

    @Override
    protected Boolean doInBackground(final Void... params) {
        try {
            // publishProgress hands the string to onProgressUpdate on the UI thread; only the
            // string lookup happens here.
            this.publishProgress(this.fragment.getString(R.string.generating_prolongation_instructions_request));
            final String versionName = AndroidConfigurationProvider.getInstance().getVersionName();
            final Hashtable<String, String> parameters = new Hashtable<>();
            LicenseParams.putLicenseParams(parameters, versionName, true);
            LicenseParams.putSignedParams(parameters, "prolonging".getBytes(), versionName);
            final HttpResponse2 response = SmimeLib.getOptions().postHashtable("license-server.example", "/LicenseService2/license/prolong", parameters, true, 8444);
            // Any status other than 200 becomes a RequestException carrying the status code; the
            // catch below turns it into a false result.
            if (HttpURLConnection.HTTP_OK != response.getStatusCode()) {
                throw new RequestException(response.getStatusCode());
            }
            this.publishProgress(this.fragment.getString(R.string.license_downloading_prolongation_instructions));
            final String entityContents = new String(response.getBody());
            IProlongationResponseHandler responseHandler = null;
            String responseHandlerKey = "";
            String newEntityContents = "";
            // Example: with the body "PROLONG_LINK|ENCRYPTED|xyz", the key is "PROLONG_LINK" and
            // the rest is "ENCRYPTED|xyz". The marker is stripped, "xyz" goes through a.a, and the
            // bytes are decrypted by the profile and turned back into text. With the body
            // "PROLONG_LINK|ABC", the handler gets "ABC" unchanged.
            final int barIndex = entityContents.indexOf('|');
            if (barIndex >= 0) {
                responseHandlerKey = entityContents.substring(0, barIndex);
                responseHandler = this.responseHandlers.get(responseHandlerKey);
                newEntityContents = entityContents.substring(barIndex + 1);
                if (newEntityContents.startsWith("ENCRYPTED|")) {
                    final byte[] encrypted = a.a(newEntityContents.substring("ENCRYPTED|".length()));
                    final byte[] rawDecryptedResponse = SmimeLib.getProfile().decrypt(encrypted);
                    newEntityContents = new String(rawDecryptedResponse);
                }
            }
            // The handler is null both when the body has no bar and when its key is not
            // registered.
            if (responseHandler == null) {
                throw new RequestException("Unsupported server response");
            }
            // The handler runs on this background thread, so it must post any view changes itself.
            responseHandler.onResponse(newEntityContents);
        } catch (final Exception e) {
            // Every failure, including the RequestExceptions thrown above, ends here. Its message
            // is kept for the toast in onPostExecute.
            this.errorMessage = e.getLocalizedMessage();
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onPreExecute() {
        // The first run is started from onAttach, before onCreateDialog has set dialogController,
        // so this setup is skipped then. On a retry the controller exists and the dialog is reset
        // to progress.
        if (this.fragment.dialogController != null) {
            this.fragment.dialogController.setMessageText((CharSequence) null)
                    .clearButtons()
                    .setProgressType(ProgressType.INDETERMINATE)
                    .setNegativeButton(this.fragment.getString(android.R.string.cancel), new DismissFragmentListener(this.fragment));
        }
    }

    @Override
    protected void onProgressUpdate(final String... values) {
        // After onDetach the fragment's views and activity are no longer used, so late updates are
        // dropped.
        if (!this.fragment.detached) {
            this.fragment.progressView.setProgressMessage(values[0]);
        }
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        if (!this.fragment.detached) {
            if (!success) {
                Toast.makeText(this.fragment.getActivity(), this.errorMessage, Toast.LENGTH_LONG).show();
                // The retry button starts a new downloader through the $2 listener; the neutral
                // button dismisses the fragment.
                this.fragment.dialogController
                        .clearButtons()
                        .setProgressType(ProgressType.NO_PROGRESS)
                        .setMessageResource(R.string.license_prolongation_dialog_message)
                        .setPositiveButton(this.fragment.getString(R.string.license_try_again), new ProlongationDialogFragment$LicenseProlongationInstructionsDownloader$2(this))
                        .setNeutralButtonRes(android.R.string.cancel, new DismissFragmentListener(this.fragment));
            } else {
                // By now the handler has posted the code view; only the buttons are replaced, with
                // an OK that dismisses the dialog.
                this.fragment.dialogController.clearButtons()
                        .setPositiveButtonRes(android.R.string.ok, new DismissDialogListener());
            }
        }
    }

    protected final Hashtable<String, IProlongationResponseHandler> responseHandlers;

    final ProlongationDialogFragment fragment;

    /**
     * Set in doInBackground on failure and shown as the toast text in onPostExecute.
     */
    String errorMessage;
}
