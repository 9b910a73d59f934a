/*
 * Runnable that the refresh task posts one second after it ends. It stops the spinner animation
 * and reattaches the progress layout as the refresh item's action view.
 */
package pl.meldetro.securephone.android.activity.license;

class LicenseManagementFragment$RefreshLicenseTask$1 implements Runnable {
    final LicenseManagementFragment$RefreshLicenseTask task;

    LicenseManagementFragment$RefreshLicenseTask$1(LicenseManagementFragment$RefreshLicenseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.progressImage.clearAnimation();
        task.fragment.refreshItem.setActionView(task.fragment.progressLayout);
    }
}
