/*
 * AsyncTask that refreshes the license in three phases. On the UI thread it registers the
 * license-change listener, marks the fragment as refreshing and starts the spinner. On a
 * background thread it toasts a progress message through publishProgress and calls checkLicense.
 * Back on the UI thread it removes the listener, clears the flag and schedules the spinner to
 * stop. Every use of the menu views is guarded by menuCreated.
 */
package pl.meldetro.securephone.android.activity.license;

import android.os.AsyncTask;
import android.widget.Toast;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;

class LicenseManagementFragment$RefreshLicenseTask extends AsyncTask<Void, String, Boolean> {

    final LicenseManagementFragment fragment;
    LicenseController$OnLicenseChangeListener listener;

    public LicenseManagementFragment$RefreshLicenseTask(LicenseManagementFragment fragment,
            LicenseController$OnLicenseChangeListener listener) {
        super();
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // The listener is registered before the check runs, so it hears the changes checkLicense
        // makes; onPostExecute removes it again.
        fragment.licenseController.addOnLicenseChangeListener(listener);
        fragment.refreshing = true;
        if (fragment.menuCreated) {
            fragment.progressImage.startAnimation(fragment.getSpinnerAnimation());
            fragment.refreshItem.setActionView(fragment.progressLayout);
        }
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... unused) {
        publishProgress(fragment.getString(R.string.license_downloading_updated_license_info));

        fragment.licenseController.checkLicense(fragment.getActivity());

        // The result is always true, and onPostExecute only passes it on to the parent.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean licenseRefreshResult) {
        fragment.licenseController.removeOnLicenseChangeListener(listener);
        fragment.refreshing = false;
        if (fragment.menuCreated) {
            // The one-second delay keeps the spinner turning briefly even when checkLicense
            // returns quickly.
            fragment.progressLayout.postDelayed(new LicenseManagementFragment$RefreshLicenseTask$1(this), 1000L);
        }
        super.onPostExecute(licenseRefreshResult);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        showProgressMessage(values);
    }

    protected void showProgressMessage(String... values) {
        // Only the first published value is shown; each call to publishProgress here sends exactly
        // one string.
        Toast.makeText(fragment.getActivity(), values[0], Toast.LENGTH_SHORT).show();
    }
}
