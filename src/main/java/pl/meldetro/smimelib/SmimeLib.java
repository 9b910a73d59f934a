/*
 * Exposes the library's services through static methods that each forward to a single registered
 * SmimeProvider. setProvider must run before any other method, because every getter dereferences
 * the provider field without a null check. Registering the same provider again (by equals) is
 * accepted, while a different one is rejected and logged through the newcomer's logger. The public
 * static flags and version fields are plain shared values with no logic here.
 */
package pl.meldetro.smimelib;

import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.smimelib.crypto.CertificateAddingStore;
import pl.meldetro.smimelib.crypto.CertificateChecker;
import pl.meldetro.smimelib.crypto.CertificateWritingStore;
import pl.meldetro.smimelib.crypto.WritableCertificateStore;
import pl.meldetro.smimelib.crypto.csr.CertificateProvider;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.SlotManager;
import pl.meldetro.smimelib.crypto.keystore.Signer;
import pl.meldetro.smimelib.events.ProgressListener;
import pl.meldetro.smimelib.http.HttpClient;
import pl.meldetro.smimelib.license.LicenseStatus;

public final class SmimeLib {
    /**
     * Process-wide; null until setProvider is first called.
     */
    private static SmimeProvider provider;

    /**
     * Sixteen fixed bytes; versionString lists the same values as dot-separated hex pairs.
     */
    public static final byte[] headerBytes = {(byte)0xD6, (byte)0x16, 0x00, 0x00,
            0x44, 0x4D, 0x45, 0x75, 0x53, 0x44, 0x53, 0x4D, 0x41, 0x76, 0x30, 0x30
    };
    public static String versionString = "D6.16.00.00.44.4D.45.75.53.44.53.4D.41.76.30.30";

    /**
     * Mutable public flags; nothing in this class reads them.
     */
    public static boolean enabled = true;
    public static boolean debug = false;
    public static boolean trace = false;
    public static boolean testMode = false;

    public static void setProvider(SmimeProvider provider) {
        // With no provider yet, any argument is stored. A second call with an equal provider only
        // re-stores it, while a null argument after registration fails equals and is rejected.
        if (SmimeLib.provider != null && !SmimeLib.provider.equals(provider)) {
            String message =
                    "Provider already registered. Previous provider was "+ SmimeLib.provider +
                            ", trying to register "+provider;
            // Logging goes through the provider being rejected, so it is skipped when that
            // provider or its logger is null.
            if (provider != null) {
                if (provider.getLogger() != null) {
                    provider.getLogger().logError(message);
                }
            }
            // Throwing leaves the earlier provider registered.
            throw new UnsupportedOperationException(message);
        }
        SmimeLib.provider = provider;
    }

    public static LicenseStatus getLicense() {
        return provider.getLicense();
    }

    public static CertificateProvider[] getCertificateProviders() throws RequestException {
        // Certificate providers come from the license controller, not straight from the provider.
        return provider.getLicenseController2().getCertificateProviders();
    }

    public static CertificateChecker getCryptoService() {
        return provider.getCryptoService();
    }

    public static SmimeLogger getLogger() {
        return provider.getLogger();
    }

    public static WritableCertificateStore getCryptoConfig() {
        return provider.getCryptoConfig();
    }

    public static SlotManager getKeyStore() { return provider.getKeyStore(); }

    public static CertificateAddingStore getCipher() {
        return provider.getCipher();
    }

    public static CertificateWritingStore getSignatureFactory() {
        return provider.getSignatureFactory();
    }

    public static UniqueIdSource getIdSource() {
        return provider.getIdSource();
    }

    public static Signer getKeyStoreManager() {
        return provider.getKeyStoreManager();
    }

    public static HttpClient getOptions() {
        return provider.getOptions();
    }

    public static SlotInfo[] getKeyStores() {
        return provider.getKeyStores();
    }

    public static ProgressListener getNetworkConfig() {
        return provider.getNetworkConfig();
    }

    public static String getText(int index) {
        return provider.getText(index);
    }

    /**
     * Delegates to the provider's deprecated getVersion; getVersionName is the other version
     * accessor.
     */
    @Deprecated
    public static String getVersion() {
        return provider.getVersion();
    }

    public static String getVersionName() {
        return provider.getVersionName();
    }

    public static byte[] getRawBytes(int index) {
        return provider.getRawBytes(index);
    }

    public static AppKeyState getProfile() { return provider.getProfile(); }

    public static void setLicenseController(pl.meldetro.securephone.android.license.LicenseController controller) {
        provider.setLicenseController(controller);
    }
    public static LicenseController getLicenseController() {
        // Returns the same controller that getCertificateProviders queries.
        return provider.getLicenseController2();
    }

    public static boolean isInitialized() {
        // Throws NullPointerException rather than returning false when no provider is registered.
        return provider.isInitialized();
    }
}
