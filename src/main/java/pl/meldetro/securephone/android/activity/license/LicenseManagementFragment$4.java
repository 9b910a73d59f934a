/*
 * Runnable that onLicenseChanged posts to the UI thread, so that updateViews changes the
 * fragment's views on the main thread.
 */
package pl.meldetro.securephone.android.activity.license;

class LicenseManagementFragment$4 implements Runnable {
    final LicenseManagementFragment fragment;

    LicenseManagementFragment$4(LicenseManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateViews();
    }
}
