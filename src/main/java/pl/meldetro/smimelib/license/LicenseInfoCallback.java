/*
 * Receives the current LicenseInfo whenever a license change is reported.
 */
package pl.meldetro.smimelib.license;

import pl.meldetro.securephone.remote.LicenseInfo;

public interface LicenseInfoCallback {
    void onLicenseInfoChanged(LicenseInfo status);
}
