/*
 * Contract for license state: the application type, two notification switches, the date
 * notifications were last shown and the raw license bytes, with reset and save acting on the whole
 * set.
 */
package pl.meldetro.smimelib.config;

import java.util.Date;

import pl.meldetro.securephone.inapp.ApplicationType;

public interface LicenseSettings {
    ApplicationType getApplicationType();

    boolean getLicenseNotificationsEnabled();

    boolean getLicenseExpiredNotificationsEnabled();

    Date getLicenseNotificationsLastDisplayDate();

    byte[] getLicenseData();

    void setLastLicenseNotificationsDate(Date date);

    void setLicenseData(byte[] data);

    void setLicenseExpiredNotificationsEnabled(boolean enabled);

    void reset();

    void save();
}
