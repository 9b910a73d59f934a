/*
 * Lists the services a host supplies to SmimeLib, which forwards each static call to one
 * registered implementation. Most methods match a SmimeLib getter by name. getLicenseController2
 * backs both getLicenseController and getCertificateProviders there.
 */
package pl.meldetro.smimelib;

import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.smimelib.crypto.CertificateAddingStore;
import pl.meldetro.smimelib.crypto.CertificateChecker;
import pl.meldetro.smimelib.crypto.CertificateWritingStore;
import pl.meldetro.smimelib.crypto.WritableCertificateStore;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.SlotManager;
import pl.meldetro.smimelib.crypto.keystore.Signer;
import pl.meldetro.smimelib.events.ProgressListener;
import pl.meldetro.smimelib.http.HttpClient;
import pl.meldetro.smimelib.license.LicenseStatus;

public interface SmimeProvider {
    LicenseStatus getLicense();
    LicenseController getLicenseController2();
    /**
     * Receives the controller passed to SmimeLib.setLicenseController.
     */
    void setLicenseController(pl.meldetro.securephone.android.license.LicenseController controller);
    CertificateChecker getCryptoService();
    /**
     * May return null; SmimeLib.setProvider checks for that before logging a rejected
     * registration.
     */
    SmimeLogger getLogger();
    WritableCertificateStore getCryptoConfig();
    SlotManager getKeyStore();
    CertificateAddingStore getCipher();
    CertificateWritingStore getSignatureFactory();
    UniqueIdSource getIdSource();
    Signer getKeyStoreManager();
    SlotInfo[] getKeyStores();
    HttpClient getOptions();
    ProgressListener getNetworkConfig();
    String getText(int index);
    @Deprecated
    String getVersion();
    String getVersionName();
    byte[] getRawBytes(int index);
    AppKeyState getProfile();
    /**
     * SmimeLib.isInitialized returns this value directly.
     */
    boolean isInitialized();
}
