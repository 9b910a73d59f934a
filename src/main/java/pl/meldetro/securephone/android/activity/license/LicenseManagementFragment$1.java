/*
 * Click handler for the action-bar refresh view. It starts a license refresh task on its fragment
 * unless one is already running.
 */
package pl.meldetro.securephone.android.activity.license;

import android.view.View;

class LicenseManagementFragment$1 implements View.OnClickListener {
    final LicenseManagementFragment fragment;

    LicenseManagementFragment$1(LicenseManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The refreshing flag is set in the task's onPreExecute and cleared in onPostExecute, so
        // taps during a refresh are ignored.
        if (!fragment.refreshing) {
            new LicenseManagementFragment$RefreshLicenseTask(fragment, fragment).execute();
        }
    }
}
