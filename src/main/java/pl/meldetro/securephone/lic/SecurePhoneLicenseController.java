package pl.meldetro.securephone.lic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.activity.license.SecurePhoneProductLicenseHandler;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.smimelib.crypto.csr.CertificateProvider;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.license.LicenseResponse;
import pl.meldetro.smimelib.license.LicenseStatus;

/**
 * The app's licence state: one stored licence per product (SecurePhoneProductLicenseHandler).
 * With no stored licence every product is unlicensed. Written as far as the start needs it:
 * activation, renewal and the certificate providers need the licence server and are not done
 * here.
 */
public class SecurePhoneLicenseController implements LicenseController {

    private final Map<ApplicationType, SecurePhoneProductLicenseHandler> licenses =
            new EnumMap<ApplicationType, SecurePhoneProductLicenseHandler>(ApplicationType.class);
    private final List<LicenseController$OnLicenseChangeListener> listeners =
            new CopyOnWriteArrayList<LicenseController$OnLicenseChangeListener>();

    @Override
    public synchronized LicenseStatus getLicense(ApplicationType applicationType) {
        SecurePhoneProductLicenseHandler license = licenses.get(applicationType);
        if (license == null) {
            license = new SecurePhoneProductLicenseHandler(applicationType);
            licenses.put(applicationType, license);
        }
        return license;
    }

    @Override
    public LicenseInfo getLicenseInfo(ApplicationType applicationType) throws IllegalArgumentException {
        LicenseStatus license = getLicense(applicationType);
        long expiry = license.getExpiryDate() == null ? 0L : license.getExpiryDate().getTime();
        boolean trial = license.getLicense() != null && license.getLicense().isActive();
        return new LicenseInfo(applicationType.getApplicationCode(), license.isValid(), 0L, trial, expiry, trial);
    }

    @Override
    public boolean isLicensed() {
        return getLicense(ApplicationType.SECURE_PHONE).isValid();
    }

    @Override
    public boolean checkLicense(Context context) {
        return isLicensed();
    }

    @Override
    public boolean isLicensedBy(Distributor distributor) {
        return isLicensed() && distributor == getLicense(ApplicationType.SECURE_PHONE).getDistributor();
    }

    /**
     * Automatic activation asks the licence server; without it nothing is activated.
     */
    @Override
    public boolean tryAutoActivate(Activity activity) {
        return false;
    }

    /**
     * Activation asks the licence server; without it the product stays unlicensed.
     */
    @Override
    public void activateLicense(ApplicationType applicationType, String activationKey) {
    }

    @Override
    public void storeLicense(LicenseResponse license) {
    }

    @Override
    public boolean verifyCertificate(b certData) throws RequestException {
        throw new RequestException("The licence server is needed to verify a certificate");
    }

    @Override
    public CertificateProvider[] getCertificateProviders() throws RequestException {
        throw new RequestException("The licence server is needed to list the certificate providers");
    }

    @Override
    public String getLicenseKey() {
        return null;
    }

    /**
     * A random id made on first use and kept in the "license" preferences.
     */
    @Override
    public synchronized String getInstallationId() {
        SharedPreferences preferences = AndroidConfigurationProvider.getInstance().getContext()
                .getSharedPreferences("license", Context.MODE_PRIVATE);
        String id = preferences.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("installation_id", id).commit();
        }
        return id;
    }

    @Override
    public int getLicenseStatus() {
        return isLicensed() ? 1 : 0;
    }

    @Override
    public String getLicenseToken(ApplicationType applicationType) {
        return null;
    }

    @Override
    public void setNotificationsEnabled(boolean notifications) {
    }

    @Override
    public void setAutoRenewEnabled(boolean autoRenewEnabled) {
    }

    @Override
    public void addOnLicenseChangeListener(LicenseController$OnLicenseChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeOnLicenseChangeListener(LicenseController$OnLicenseChangeListener listener) {
        listeners.remove(listener);
    }
}
