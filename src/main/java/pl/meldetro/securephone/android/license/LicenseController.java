/*
 * Declares the license operations the app depends on, grouped by purpose. They cover validity
 * checks, overall and per-ApplicationType queries for status, info and tokens, and activation and
 * storage of licenses. They also cover toggles for notifications, auto-renew and the license flag,
 * registration of change listeners and lookup of certificate providers. Methods taking an
 * ApplicationType work on one application's license, while isLicensed, getLicenseStatus and
 * getLicenseCount take no such argument.
 */
package pl.meldetro.securephone.android.license;

import android.content.Context;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.smimelib.crypto.csr.CertificateProvider;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.license.LicenseResponse;
import pl.meldetro.smimelib.license.LicenseStatus;

public interface LicenseController {

    boolean checkLicense(Context context);
    boolean verifyCertificate(b certData) throws RequestException;
    boolean isLicensedBy(Distributor application);
    boolean isLicensed();
    boolean tryAutoActivate(android.app.Activity activity);

    /**
     * The only member declaring IllegalArgumentException; verifyCertificate and
     * getCertificateProviders declare the checked RequestException.
     */
    LicenseInfo getLicenseInfo(ApplicationType applicationType) throws IllegalArgumentException;

    String getLicenseKey();
    String getInstallationId();
    LicenseStatus getLicense(ApplicationType applicationType);
    int getLicenseStatus();
    int getLicenseCount();
    String getLicenseToken(ApplicationType applicationType);

    void activateLicense(ApplicationType applicationType, String activationKey);
    void storeLicense(LicenseResponse license);
    void setNotificationsEnabled(boolean notifications);
    void setAutoRenewEnabled(boolean autoRenewEnabled);
    void setLicenseFlag(boolean flag);

    void addOnLicenseChangeListener(LicenseController$OnLicenseChangeListener listener);
    void removeOnLicenseChangeListener(LicenseController$OnLicenseChangeListener listener);

    public CertificateProvider[] getCertificateProviders() throws RequestException;
}
