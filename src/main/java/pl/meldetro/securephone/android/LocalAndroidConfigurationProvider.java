/*
 * Sets up the S/MIME configuration inside the phone application and restarts it when the SD card
 * state changes. initializeSmime resets the profile, builds the cipher settings and calls
 * initStores, which picks key engines from SmimeLib flags and hands them to a background thread.
 * That thread builds the certificate stores, registers each engine as a key slot factory and loads
 * the key store's certificates into the crypto configuration, all while holding lock. Afterwards
 * the provider listens for SD card events and calls restart on the shared instance.
 */
package pl.meldetro.securephone.android;

import android.app.Application;

import java.util.HashSet;
import java.util.Vector;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.crypto.AndroidCertHelpers;
import pl.meldetro.securephone.android.crypto.AndroidOthersCertStore;
import pl.meldetro.securephone.android.crypto.AndroidRootCertStore;
import pl.meldetro.securephone.android.crypto.AndroidServersCertStore;
import pl.meldetro.securephone.android.crypto.keystore.AndroidMicroSDEngine;
import pl.meldetro.securephone.android.crypto.ocsp.AndroidCertificateStatusCache;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.sdcardmonitor.ISDCardListener;
import pl.meldetro.securephone.sdcardmonitor.SDCardMonitor;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.certbase.OcspCertificateChecker;
import pl.meldetro.smimelib.crypto.keystore.DefaultSlotProvider;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;
import pl.meldetro.smimelib.crypto.testsoftware.SoftwareEngine;
import pl.meldetro.smimelib.license.LicenseStatus;

public class LocalAndroidConfigurationProvider extends AndroidConfigurationProvider
        implements ISDCardListener {

    public LocalAndroidConfigurationProvider(Application application) {
        super(application);
    }

    @Override
    protected void initStores(Application appContext) {
        // testMode follows microSD availability, so the microSD engine is added only when a card
        // is present. Engines are added in this order: debug software engine, software key engine,
        // microSD engine.
        SmimeLib.testMode = AndroidMicroSDEngine.isMicroSdAvailable();
        final Vector<SlotInfo> engines = new Vector<SlotInfo>();
        if (SmimeLib.debug) {
            engines.addElement(SoftwareEngine.getInstance(appContext));
        }
        if (SmimeLib.enabled) {
            engines.addElement(SoftwareKeyEngine.getInstance(appContext));
        }
        if (SmimeLib.testMode) {
            engines.addElement(AndroidMicroSDEngine.getInstance(appContext));
        }
        // copyInto fills an array sized exactly to the Vector. The array is then handed off, and
        // initStores returns without waiting for the thread.
        SlotInfo engineTable[] = new SlotInfo[engines.size()];
        engines.copyInto(engineTable);
        startInitThread(engineTable);
    }

    private void startInitThread(final SlotInfo[] engineTable) {
        new Thread("AndroidConfigurationProvider initialization") {
            @Override
            public void run() {
                // Every field is assigned inside one block on lock, so code that synchronizes on
                // the same lock sees the stores either before or after the whole rebuild.
                synchronized (lock) {
                    cipherSettings = new AndroidCertHelpers(new OcspCertificateChecker(
                            new AndroidCertificateStatusCache()));
                    certificateStore = new AndroidRootCertStore();
                    configuration = new AndroidOthersCertStore();
                    // An existing key store is kept across restarts. A DefaultSlotProvider is
                    // created only when none exists.
                    if (keyStore == null) {
                        keyStore = new DefaultSlotProvider();
                    }
                    cryptoSettings = new AndroidServersCertStore();

                    // A fresh set replaces any factories from an earlier run before the engines
                    // are registered again.
                    keySlotFactories = new HashSet<>();
                    for (int i = 0; i < engineTable.length; i++) {
                        registerKeySlotFactory(engineTable[i]);
                    }
                    // The key store is disabled before its certificates are read and passed to
                    // getCryptoConfig().addCertificates.
                    keyStore.setEnabled(false);
                    b[] t = keyStore.getAllCertificates();
                    getCryptoConfig().addCertificates(t);
                }
            }
        }.start();
    }

    @Override
    protected void initializeSmime() {
        try {
            SmimeLib.getProfile().reset();

            // The background thread started by initStores later assigns a new AndroidCertHelpers
            // again, replacing this one.
            cipherSettings = new AndroidCertHelpers(new OcspCertificateChecker(
                    new AndroidCertificateStatusCache()));

            initStores(application);
            SDCardMonitor.addListener(this);
        } catch (Exception e) {
            // A failure during setup is logged and printed but not rethrown, so the SD card
            // listener is not registered when it happens.
            MLog.error(MLog.tagFor(AndroidConfigurationProvider.class),
                    "Cannot initialize mySecurePhone configuration: " + e);
            e.printStackTrace();
        }
    }

    @Override
    public boolean isInitialized() {
        // Reports false in every case.
        return false;
    }

    @Override
    public LicenseStatus getLicense() {
        throw new UnsupportedOperationException("It appears that the getLicenseHandler() method was called within SecurePhone application. " +
                "This is wrong and should never ever happen again. " +
                "This method is available only in remote applications.");
    }

    /**
     * Null until setLicenseController is called. The getter returns whatever was last set.
     */
    private LicenseController licenseController;

    /**
     * @return the licenseController
     */
    @Override
    public LicenseController getLicenseController2() {
        return licenseController;
    }

    /**
     * @param licenseController the licenseController to set
     */
    @Override
    public void setLicenseController(LicenseController licenseController) {
        this.licenseController = licenseController;
    }

    /**
     * These are static, so the remembered card state is shared by all instances. flagSet records
     * whether any event has been seen yet.
     */
    private static boolean lastFlag = false;
    private static boolean flagSet = false;

    @Override
    public void onCardStateChanged(boolean cardIn) {
        // The first event always restarts, and later ones restart only when the state flips. For
        // events true, true, false, the first and third restart and the second is ignored.
        if (!flagSet || cardIn != lastFlag) {
            AndroidConfigurationProvider.getInstance().restart();
            lastFlag = cardIn;
            flagSet = true;
        }
    }

    @Override
    public void onMonitorDisconnected() {

    }
}
