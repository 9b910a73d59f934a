/*
 * Configuration provider for apps that reach certificate stores through SecurePhoneService.
 * initialize installs mock stores at once and starts binding to the service. The connection
 * callback then stores the client and launches a thread that swaps in remote wrappers, while a
 * disconnect swaps the mocks back under the same lock. License state lives in a
 * LicenseInfoListener, fed by the service or by the default license when the service fails or goes
 * away. Key-store listing, key-store manager and license-controller calls throw
 * UnsupportedOperationException.
 */
package pl.meldetro.securephone.android;

import android.app.Application;

import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.securephone.remote.client.SecurePhoneClient;
import pl.meldetro.securephone.remote.client.SecurePhoneException;
import pl.meldetro.securephone.remote.smimelib.RemoteCertHelpersWrapper;
import pl.meldetro.securephone.remote.smimelib.RemoteOthersCertStoreWrapper;
import pl.meldetro.securephone.remote.smimelib.RemoteOwnKeyStoreWrapper;
import pl.meldetro.securephone.remote.smimelib.RemoteRootCertStoreWrapper;
import pl.meldetro.securephone.remote.smimelib.RemoteServersCertStoreWrapper;
import pl.meldetro.securephone.remote.smimelib.mock.MockCertHelpers;
import pl.meldetro.securephone.remote.smimelib.mock.MockOthersCertStore;
import pl.meldetro.securephone.remote.smimelib.mock.MockOwnKeyStore;
import pl.meldetro.securephone.remote.smimelib.mock.MockRootCertStore;
import pl.meldetro.securephone.remote.smimelib.mock.MockServerCertStore;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.Signer;
import pl.meldetro.smimelib.license.LicenseStatus;
import pl.meldetro.smimelib.license.LicenseInfoListener;

/*
 * Configuration provider for client applications; certificate stores are accessed remotely
 * through SecurePhoneService, with mock stores used while the service is not connected.
 *
 * getKeyStores() and getKeyStoreManager() are not implemented ( PIN code handling stays in
 *                                    SecurePhoneService )
 * isInitialized() is always true
 */
public class RemoteAndroidConfigurationProvider extends AndroidConfigurationProvider{
    /**
     * Fallback license, used when fetching the license from the service fails and after a
     * disconnect.
     */
    static final LicenseInfo defaultLicenseInfo = new LicenseInfo("ASMF", false, 0L, false, 0L, false);
    /**
     * Null until the service connects and again after it disconnects; the initialization thread
     * checks it under the lock.
     */
    SecurePhoneClient client;
    /**
     * Serves both as the LicenseStatus returned by getLicense and as the listener the service
     * pushes license updates to.
     */
    LicenseInfoListener licenseManager = new LicenseInfoListener();

    @Override
    protected void initialize(Application application) {
        // Mocks go in first, so the store fields are usable before the connection callback has
        // run.
        initMockCertStores();
        initRemoteClient(application);
    }

    public void initRemoteClient(Application application){
        // The callback holds this provider and writes its client field and store fields.
        SecurePhoneClient.create(application, new RemoteAndroidConfigurationProvider$1(this));
    }

    public void startRemoteFactoriesInit(){
        new RemoteAndroidConfigurationProvider$2(this, "AndoridConfigurationProvider remote factories initialization")
                .start();
    }

    /**
     * Requires a non-null client. Its only caller holds the provider lock, so a disconnect cannot
     * restore the mocks partway through these five assignments.
     */
    final void initRemoteCertStores() throws SecurePhoneException {
        cipherSettings = new RemoteCertHelpersWrapper(client.getCertHelpers());
        keyStore = new RemoteOwnKeyStoreWrapper(client.getOwnKeyStore());
        configuration = new RemoteOthersCertStoreWrapper(client.getOthersCertStore());
        certificateStore = new RemoteRootCertStoreWrapper(client.getRootCertStore());
        cryptoSettings = new RemoteServersCertStoreWrapper(client.getUserRootCertStore());
    }

    /**
     * Also called from onDisconnected under the lock, where it replaces every remote wrapper with
     * a local mock.
     */
    final void initMockCertStores() {
        cipherSettings = new MockCertHelpers();
        keyStore = new MockOwnKeyStore();
        configuration = new MockOthersCertStore();
        certificateStore = new MockRootCertStore();
        cryptoSettings = new MockServerCertStore();
    }

    @Override
    public SlotInfo[] getKeyStores() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isInitialized() {
        // Reports ready at all times because mocks are installed in initialize before any remote
        // stores arrive.
        return  true;
    }

    @Override
    public LicenseStatus getLicense() {
        return licenseManager;
    }

    @Override
    public LicenseController getLicenseController2() {
        throw new UnsupportedOperationException("It appears that the getLicenseController() method was called within client application." +
                " This is wrong and should never ever happen again." +
                " This method is available only in SecurePhone application.");
    }

    /**
     * Ignored on the client side; license state changes here only through licenseManager.
     */
    @Override
    public void setLicenseController(LicenseController licenseController) {
    }

    @Override
    public void onLicenseChanged() {
    }

    @Override
    public Signer getKeyStoreManager() {
        throw new UnsupportedOperationException("Client does not need pin code provider, all autorization is handled within service!");
    }

    protected RemoteAndroidConfigurationProvider() {
        // Passes null to the superclass constructor; the Application arrives later through
        // initialize.
        super(null);
    }
}
