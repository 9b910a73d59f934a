/*
 * License handler for one product type. Its settings come from a SecurePhoneLicensePersister file
 * named after the enum constant's name. The application type is read from the stored license
 * record.
 */
package pl.meldetro.securephone.android.activity.license;

import pl.meldetro.securephone.android.license.AbstractAndroidLicenseHandler;
import pl.meldetro.securephone.inapp.ApplicationType;

public class SecurePhoneProductLicenseHandler extends AbstractAndroidLicenseHandler {
    private int nameResId;

    public SecurePhoneProductLicenseHandler(ApplicationType productType) {
        licenseSettings = SecurePhoneLicensePersister.load(productType.name());
        nameResId = productType.getNameResId();
    }

    @Override
    public ApplicationType getApplicationType() {
        return licenseSettings.getApplicationType();
    }

    @Override
    public void clearLicense() {
        license = null;
        // Drops the in-memory license and lets the persister delete its file and restore its
        // defaults.
        licenseSettings.reset();
    }

    /**
     * The licence notifications (the daily check near expiry) on or off, saved at once.
     */
    public void setNotificationsEnabled(boolean enabled) {
        ((SecurePhoneLicensePersister) licenseSettings).setLicenseNotificationsEnabled(enabled);
        // The persister's setter changes memory only, so the change is saved explicitly.
        licenseSettings.save();
    }
}
