/*
 * Sends a remote deactivation code to the license server off the UI thread and reports the outcome
 * in the same dialog. onPreExecute removes the buttons and shows progress. doInBackground posts
 * the license parameters and activation parameters and stores any exception in e. onPostExecute
 * shows one of three messages and always ends with an OK button that closes the fragment.
 */
package pl.meldetro.securephone.android.activity.license;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.util.Hashtable;

import pl.meldetro.securemail.utils.DialogBuilder.ProgressType;
import pl.meldetro.securemail.utils.DismissFragmentListener;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.license.LicenseResponseError;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.http.HttpResponse2;
import pl.meldetro.smimelib.license.LicenseParams;

class RemoteDeactivationDialogFragment$RemoteDeativationTask extends AsyncTask<String, Void, HttpResponse2> {
    RemoteDeactivationDialogFragment$RemoteDeativationTask(RemoteDeactivationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        fragment.dialogController
                .clearButtons()
                .setProgressType(ProgressType.INDETERMINATE);
        fragment.progressView.setProgressMessage(fragment.getString(R.string.remote_deactivation_requesting));
    }

    @Override
    protected HttpResponse2 doInBackground(String... params) {
        // The response stays null if an exception is thrown; onPostExecute checks e before reading
        // the response.
        HttpResponse2 response = null;
        try {
            // This is the key passed to execute by the OK-button listener.
            String remoteCode = params[0];
            String versionName = AndroidConfigurationProvider.getInstance().getVersionName();
            Hashtable<String, String> parameters = new Hashtable<String, String>();
            LicenseParams.putLicenseParams(parameters, versionName, true);
            LicenseParams.putActivationParams(parameters, remoteCode, versionName);

            // send request
            response = SmimeLib.getOptions().postHashtable("license-server.example",
                    "/LicenseService2/license/deactivategplink", parameters, true, 8444);
        } catch (Exception e) {
            // The exception is kept for onPostExecute, which AsyncTask runs on the UI thread after
            // this method returns.
            this.e = e;
            MLog.error(MLog.tagFor(this), "Error while requesting remote deactivation", e);
        }
        return response;
    }

    @Override
    protected void onPostExecute(HttpResponse2 response) {
        fragment.dialogController.setProgressType(ProgressType.NO_PROGRESS);
        if (e != null) {
            fragment.dialogController.setMessageText(fragment.getString(R.string.general_unknown_error));
        } else if (response.getStatusCode() != HttpURLConnection.HTTP_OK) {
            // The body of a non-200 reply is matched to a LicenseResponseError, whose localized
            // message is shown to the user.
            LicenseResponseError error = LicenseResponseError.match(new String(response.getBody()));
            MLog.error(MLog.tagFor(this), "Error while requesting remote deactivation: " + new String(response.getBody()));
            fragment.dialogController.setMessageText(error.getMessage(fragment.getActivity()));
        } else {
            // On success the response body is inserted into the remote_deactivation_link_sent
            // format string.
            fragment.dialogController.setMessageText(String.format(fragment.getString(R.string.remote_deactivation_link_sent), new String(response.getBody())));
        }
        // onPreExecute cleared the original buttons, so each outcome adds an OK button that
        // dismisses the fragment.
        fragment.dialogController.setPositiveButtonRes(android.R.string.ok, new DismissFragmentListener(fragment));
    }

    final RemoteDeactivationDialogFragment fragment;
    private Exception e = null;
}
