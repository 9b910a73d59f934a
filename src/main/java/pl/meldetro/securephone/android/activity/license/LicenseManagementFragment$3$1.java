/*
 * Runnable that asks the library's license controller to re-check the license, using the activity
 * held by its purchase listener; the listener runs it on its own thread.
 */
package pl.meldetro.securephone.android.activity.license;

import pl.meldetro.smimelib.SmimeLib;

class LicenseManagementFragment$3$1 implements Runnable {
    final LicenseManagementFragment$3 purchaseListener;

    LicenseManagementFragment$3$1(final LicenseManagementFragment$3 purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    @Override
    public void run() {
        SmimeLib.getLicenseController().checkLicense(purchaseListener.activity);
    }
}
