/*
 * Gives SmimeLib what it needs from the Android platform: the crypto stores, the PIN source,
 * logging, random bytes, an HTTP client, subscriber and SIM ids, and the app's version. The
 * expected order is setInstance with a concrete subclass, then initialize, which runs
 * initialize(Application), then initializeSmime, then initStores, where the subclass fills the
 * protected store fields; restart runs only the last two steps again. The store getters read those
 * fields under lock, so a reader sees what a subclass assigned while holding the same lock.
 * Licence handling and the initialized flag are left to subclasses.
 */
package pl.meldetro.securephone.android;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

import pl.meldetro.securephone.android.crypto.auth.AndroidAuthenticationHelper;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.smimelib.SerialNumberGenerator;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.SmimeLogger;
import pl.meldetro.smimelib.SmimeProvider;
import pl.meldetro.smimelib.UniqueIdSource;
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
import pl.meldetro.smimelib.http.SmimeHttpClient;
import pl.meldetro.smimelib.license.LicenseStatus;

/**
 * The process-wide SmimeProvider: holds the stores that subclasses build (under lock, which every
 * getter takes too), the PIN provider and the application context. setInstance registers it with
 * SmimeLib.
 */
public abstract class AndroidConfigurationProvider implements SmimeProvider {

    /**
     * Null until setInstance runs; getInstance and the code that calls it rely on that call having
     * happened first.
     */
    private static AndroidConfigurationProvider instance;

    protected Application application;
    /**
     * One monitor for all store fields, so a rebuild in initStores and a getter never interleave
     * if the subclass assigns under it.
     */
    protected final Object lock = new Object();
    protected SlotManager keyStore;
    protected CertificateAddingStore certificateStore;
    protected CertificateChecker cipherSettings;
    protected WritableCertificateStore configuration;
    protected CertificateWritingStore cryptoSettings;
    /**
     * A set, so registering an equal factory twice keeps one entry.
     */
    protected Set<SlotInfo> keySlotFactories = new HashSet<SlotInfo>();

    /**
     * Null until setPinProvider runs, and getKeyStoreManager returns it as is.
     */
    private Signer pinProvider;
    /**
     * Built lazily by getProfile.
     */
    private AppKeyState profile;
    private final SecureRandom random = new SecureRandom();
    private final HttpClient httpClient = new SmimeHttpClient();

    /**
     * Sends SmimeLib's info, warning and error messages to MLog under SmimeLib's tag.
     */
    private final SmimeLogger logger = new SmimeLogger() {
        @Override
        public void logInfo(String info) {
            MLog.info(MLog.tagFor(SmimeLib.class), info);
        }

        @Override
        public void logWarning(String warn) {
            MLog.warn(MLog.tagFor(SmimeLib.class), warn);
        }

        @Override
        public void logError(String error) {
            MLog.error(MLog.tagFor(SmimeLib.class), error);
        }
    };

    /**
     * Logs the HTTP client's progress events at debug level under HttpClient's tag, e.g. "40:
     * text" for progress 40.
     */
    private final ProgressListener networkProgress = new ProgressListener() {
        @Override
        public void onStarted() {
            MLog.debug(MLog.tagFor(HttpClient.class), "started");
        }

        @Override
        public void onMessage(int progress, String text) {
            MLog.debug(MLog.tagFor(HttpClient.class), progress + ": " + text);
        }

        @Override
        public void onFinished() {
            MLog.debug(MLog.tagFor(HttpClient.class), "finished");
        }

        @Override
        public void onCancelled() {
            MLog.debug(MLog.tagFor(HttpClient.class), "cancelled");
        }
    };

    protected AndroidConfigurationProvider(Application application) {
        this.application = application;
    }

    /**
     * SmimeLib takes a provider again only when it equals the registered one: a provider of the
     * same kind, as when the application is created anew in the same process.
     */
    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        // Depends only on the class, so two providers that are equal by equals also have the same
        // hash.
        return getClass().hashCode();
    }

    public static AndroidConfigurationProvider getInstance() {
        return instance;
    }

    /**
     * The static field is set before SmimeLib is given the provider, so getInstance already works
     * while SmimeLib registers it.
     */
    public static void setInstance(AndroidConfigurationProvider provider) {
        instance = provider;
        SmimeLib.setProvider(provider);
    }

    public static void initialize(AndroidConfigurationProvider provider) {
        // Uses the Application the provider was built with; a subclass can override
        // initialize(Application) to do more before or after initializeSmime.
        provider.initialize(provider.application);
    }

    protected void initialize(Application application) {
        initializeSmime();
    }

    protected void initializeSmime() {
        initStores(application);
    }

    /**
     * Does nothing here; subclasses build the stores and register key slot factories in it.
     */
    protected void initStores(Application application) {
    }

    /**
     * Builds the stores again, e.g. after the card came or went.
     */
    public void restart() {
        initializeSmime();
    }

    protected void registerKeySlotFactory(SlotInfo factory) {
        keySlotFactories.add(factory);
    }

    public Context getContext() {
        return application;
    }

    public void setPinProvider(AndroidPinCodeProvider pinProvider) {
        this.pinProvider = pinProvider;
    }

    /**
     * The SIM's subscriber id, or null when the device does not let the app read it.
     */
    public String getImsi() {
        try {
            // Needs the phone-state permission; without it the SecurityException is turned into
            // null.
            return telephony().getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getIccid() {
        try {
            return telephony().getSimSerialNumber();
        } catch (SecurityException e) {
            return null;
        }
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void onLicenseChanged() {
    }

    @Override
    public abstract LicenseStatus getLicense();

    @Override
    public abstract LicenseController getLicenseController2();

    @Override
    public abstract void setLicenseController(LicenseController licenseController);

    @Override
    public abstract boolean isInitialized();

    @Override
    public CertificateChecker getCryptoService() {
        synchronized (lock) {
            return cipherSettings;
        }
    }

    @Override
    public WritableCertificateStore getCryptoConfig() {
        synchronized (lock) {
            return configuration;
        }
    }

    @Override
    public SlotManager getKeyStore() {
        synchronized (lock) {
            return keyStore;
        }
    }

    @Override
    public CertificateAddingStore getCipher() {
        synchronized (lock) {
            return certificateStore;
        }
    }

    @Override
    public CertificateWritingStore getSignatureFactory() {
        synchronized (lock) {
            return cryptoSettings;
        }
    }

    @Override
    public SlotInfo[] getKeyStores() {
        synchronized (lock) {
            // Copies the set while holding the lock, so callers get a snapshot that later
            // registrations don't change; an empty set gives an empty array.
            return keySlotFactories.toArray(new SlotInfo[keySlotFactories.size()]);
        }
    }

    @Override
    public Signer getKeyStoreManager() {
        // Not under lock, unlike the store getters.
        return pinProvider;
    }

    /**
     * Synchronized on this, not on lock, so the lazy creation makes one helper even when called
     * from several threads.
     */
    @Override
    public synchronized AppKeyState getProfile() {
        if (profile == null) {
            profile = new AndroidAuthenticationHelper();
        }
        return profile;
    }

    @Override
    public SmimeLogger getLogger() {
        return logger;
    }

    @Override
    public UniqueIdSource getIdSource() {
        return SerialNumberGenerator.getInstance();
    }

    @Override
    public HttpClient getOptions() {
        return httpClient;
    }

    @Override
    public ProgressListener getNetworkConfig() {
        return networkProgress;
    }

    /**
     * The library's message table is not part of the sources, so a text is named by its number.
     */
    @Override
    public String getText(int index) {
        return "smimelib text " + index;
    }

    /**
     * Fresh random bytes, as many as asked for (e.g. an IV).
     */
    @Override
    public byte[] getRawBytes(int length) {
        // For a length of 16 the caller gets 16 bytes from this provider's single SecureRandom; a
        // negative length throws NegativeArraySizeException.
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    @Override
    public String getVersionName() {
        return packageInfo().versionName;
    }

    @Override
    @Deprecated
    public String getVersion() {
        // Returns the integer version code as text, e.g. 42 becomes "42".
        return String.valueOf(packageInfo().versionCode);
    }

    private PackageInfo packageInfo() {
        try {
            // Reads the app's own package, so NameNotFoundException should not occur; it is
            // rethrown unchecked rather than returning null.
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
