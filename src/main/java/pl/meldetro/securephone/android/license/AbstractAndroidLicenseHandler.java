/*
 * Stores LicenseManager state in a LicenseSettings object that a subclass must assign before any
 * call. The license record goes in and out as bytes, while the last-check date and the validity
 * flag map onto notification settings. saveLastCheck and saveLicenseFlag call save() right after
 * setting their value.
 */
package pl.meldetro.securephone.android.license;

import java.util.Date;

import pl.meldetro.smimelib.config.LicenseSettings;
import pl.meldetro.smimelib.license.LicenseManager;
import pl.meldetro.smimelib.license.LicenseRecord;

public abstract class AbstractAndroidLicenseHandler extends LicenseManager {

    protected LicenseSettings licenseSettings;

    @Override
    protected LicenseRecord loadLicense() {
        return LicenseRecord.fromBytes(licenseSettings.getLicenseData());
    }

    @Override
    public void saveLicense(LicenseRecord recordToSet) {
        // A null record clears the stored data with null instead of calling toBytes.
        byte[] recordData = recordToSet == null ? null : recordToSet.toBytes();
        licenseSettings.setLicenseData(recordData);
    }

    @Override
    protected boolean hasStoredLicense() {
        return licenseSettings.getLicenseNotificationsEnabled();
    }

    @Override
    protected Date loadLastCheck() {
        return licenseSettings.getLicenseNotificationsLastDisplayDate();
    }

    @Override
    protected void saveLastCheck(Date date) {
        licenseSettings.setLastLicenseNotificationsDate(date);
        licenseSettings.save();
    }

    @Override
    public boolean isPersisted() {
        // Reads the expired-notifications setting, the same one that saveLicenseFlag writes.
        return licenseSettings.getLicenseExpiredNotificationsEnabled();
    }

    @Override
    public void saveLicenseFlag(boolean validLicense) {
        licenseSettings.setLicenseExpiredNotificationsEnabled(validLicense);
        licenseSettings.save();
    }
}
