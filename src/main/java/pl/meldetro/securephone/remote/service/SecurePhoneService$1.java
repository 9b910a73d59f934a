/*
 * Implements the service's IPC endpoint that bound clients call. The store, helper and manager
 * getters build a new object on each call, some given the service's application context.
 * getCertificateStatus runs the chain check on the service's executor through
 * SecurePhoneService$1$1 and blocks for it, while fetchBytesAsync and readBytesResult only queue
 * SecurePhoneService$1$2 or $1$3 there and return at once. The license, key-slot and profile
 * methods delegate to SmimeLib and report caught exceptions through the client's ExceptionInfo
 * instead of throwing, returning null where a value is expected.
 */
package pl.meldetro.securephone.remote.service;

import android.os.RemoteException;

import java.io.IOException;
import java.util.Date;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.AndroidPinCodeProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.migration.MigrationUtils;
import pl.meldetro.securephone.remote.CertificateStatus;
import pl.meldetro.securephone.remote.ClientInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IAuthCallback;
import pl.meldetro.securephone.remote.IByteArrayResultCallback;
import pl.meldetro.securephone.remote.ILicenseListener;
import pl.meldetro.securephone.remote.IRemoteCertHelpers;
import pl.meldetro.securephone.remote.IRemoteOthersCertStore;
import pl.meldetro.securephone.remote.IRemoteOwnKeyStore;
import pl.meldetro.securephone.remote.IRemoteRootCertStore;
import pl.meldetro.securephone.remote.ISecurePhoneService$Stub;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.securephone.remote.contacts.IRemoteContactsInvitationsManager;
import pl.meldetro.securephone.remote.contacts.IRemoteContactsManager;
import pl.meldetro.securephone.remote.contacts.IRemoteIdentitiesManager;
import pl.meldetro.securephone.remote.filter.FilterInfo;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertFlags;
import pl.meldetro.smimelib.crypto.cert.KeySlotSelector;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.KeySlotManager;

class SecurePhoneService$1 extends ISecurePhoneService$Stub {


    /**
     * Reference to SecurePhoneService
     */
    final SecurePhoneService service;

    SecurePhoneService$1(SecurePhoneService service) {
        super();
        this.service = service;
    }

    @Override
    public IRemoteOwnKeyStore getOwnKeyStore() throws RemoteException {
        // Each call returns a fresh object; nothing is cached on this endpoint.
        return new RemoteOwnKeyStore();
    }

    @Override
    public IRemoteOthersCertStore getOthersCertStore() throws RemoteException {
        return new RemoteOthersCertStore();
    }

    @Override
    public IRemoteRootCertStore getRootCertStore() throws RemoteException {
        return new RemoteRootCertStore();
    }

    @Override
    public IRemoteRootCertStore getTrustedRootCertStore() throws RemoteException {
        return new RemoteServersCertStore();
    }

    @Override
    public IRemoteCertHelpers getCertHelpers() throws RemoteException {
        return new RemoteCertHelpers();
    }

    @Override
    public IRemoteContactsManager getContactsManager() throws RemoteException {
        return new RemoteContactsManager(this.service.getApplicationContext());
    }

    @Override
    public IRemoteContactsInvitationsManager getContactsInvitationsManager() throws RemoteException {
        return new RemoteContactsInvitationsManager(this.service.getApplicationContext());
    }

    @Override
    public CertificateStatus getCertificateStatus(final byte[] certBytes, final long timeMillis, final boolean useOCSP, final boolean useCRLs) throws RemoteException {
        // The chain check runs before and independently of the date check below; if it fails for
        // any reason the status is the fixed 512 set in checkChainStatus.
        long status = this.checkChainStatus(certBytes, timeMillis, useOCSP, useCRLs);
        ValidationStatus validationStatus = ValidationStatus.UNKNOWN;

        try {
            // If this throws IOException, validationStatus stays UNKNOWN, while the status,
            // description and trust level are still filled in from the chain check.
            b cert = new b(certBytes);
            Date checkTime = new Date(timeMillis);

            // The flags decide the result only when checkTime is neither after h() nor before g();
            // both bounds count as inside, and any time outside them gives EXPIRED whatever the
            // chain flags say.
            if (!checkTime.after(cert.h()) && !checkTime.before(cert.g())) {
                validationStatus = CertFlags.toValidationStatus(status);
            } else {
                validationStatus = ValidationStatus.EXPIRED;
            }
        } catch (IOException e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Error when checking certificate validation status", e);
            }
        }

        // Description and trust level are both derived from the same status value, so they always
        // agree with each other.
        String description = this.describeStatus(status);
        int trustLevel = CertFlags.trustLevel(status);
        return new CertificateStatus(status, validationStatus.name(), description, trustLevel);
    }

    /**
     * Blocks the calling binder thread until the executor task finishes, since get() has no
     * timeout; with all three pool threads busy the caller also waits for one to free up.
     */
    private long checkChainStatus(final byte[] certBytes, final long timeMillis, final boolean useOCSP, final boolean useCRLs) {
        long status;

        try {
            b cert = new b(certBytes);
            // The pool is shared with the download tasks queued by fetchBytesAsync and
            // readBytesResult.
            status = (Long) this.service.executor.submit(new SecurePhoneService$1$1(this, cert, timeMillis, useOCSP, useCRLs)).get();
        } catch (Exception e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Error when checking certificate chain status", e);
            }
            // status flags reported when the chain could not be checked
            status = 512L;
        }

        return status;
    }

    /**
     * Picks a SmimeLib text by trust level and, for levels 1 and 2, appends the flag description
     * and a full stop; any other level yields an empty string.
     */
    private String describeStatus(final long status) {
        StringBuilder builder = new StringBuilder();
        int trustLvl = CertFlags.trustLevel(status);
        switch (trustLvl) {
            case 0 :
                builder.append(SmimeLib.getText(135));
                break;
            case 1 :
                builder.append(SmimeLib.getText(136));
                builder.append(CertFlags.describeFlags(status));
                builder.append('.');
                break;
            case 2 :
                builder.append(SmimeLib.getText(137));
                builder.append(CertFlags.describeFlags(status));
                builder.append('.');
                break;
        }

        return builder.toString();
    }

    @Override
    public LicenseInfo getLicenseInfo(final ClientInfo clientInfo, final ExceptionInfo exceptionInfo) throws RemoteException {
        try {
            return SmimeLib.getLicenseController().getLicenseInfo(ApplicationType.from(clientInfo));
        } catch (Exception e) {
            exceptionInfo.fail("Exception while fetching license info", e);
            return null;
        }
    }

    @Override
    public void addLicenseListener(final ILicenseListener listener, final ClientInfo clientInfo, final ExceptionInfo exceptionInfo) throws RemoteException {
        try {
            // A new wrapper is created on every call; it removes itself from the controller once
            // calling back to this client throws RemoteException.
            SmimeLib.getLicenseController().addOnLicenseChangeListener(new SecurePhoneService$OnClientLicenseChangedListener(listener, clientInfo));
        } catch (Exception e) {
            exceptionInfo.fail("Exception while fetching license info", e);
        }
    }

    @Override
    public void authenticateFilter(final FilterInfo filterInfo, final IAuthCallback authcallback, final int keyStoregen, final ExceptionInfo exceptionInfo) throws RemoteException {
        try {
            // Finds the key slot matching the filter, gets the PIN through a provider that calls
            // back to the client's IAuthCallback, and caches it per slot until applyFilter removes
            // it.
            KeySlotSelector strategy = RemoteServiceUtils.createKeySlotStrategy(filterInfo);
            KeySlot kc = SmimeLib.getKeyStore().findKeySlot(strategy);
            String pinCode = RemoteServiceUtils
                    .createPinCodeProvider(authcallback, (KeySlotManager) kc.getInfo()).sign(kc, keyStoregen, null);
            // If the key store manager is not an AndroidPinCodeProvider, the ClassCastException is
            // caught below and reported through exceptionInfo.
            AndroidPinCodeProvider cpcp = (AndroidPinCodeProvider) AndroidConfigurationProvider
                    .getInstance().getKeyStoreManager();
            cpcp.cachePinCode(kc, pinCode);
        } catch (Exception e) {
            exceptionInfo.fail("Exception while caching pin code for long running operation", e);
        }
    }

    @Override
    public void applyFilter(final FilterInfo filterInfo, final ExceptionInfo exceptionInfo) throws RemoteException {
        try {
            KeySlotSelector strategy = RemoteServiceUtils.createKeySlotStrategy(filterInfo);
            KeySlot kc = SmimeLib.getKeyStore().findKeySlot(strategy);
            AndroidPinCodeProvider cpcp = (AndroidPinCodeProvider) AndroidConfigurationProvider
                    .getInstance().getKeyStoreManager();
            // Counterpart of authenticateFilter: the same filter resolves to the same slot
            // selection, whose cached PIN is dropped here.
            cpcp.removePinCode(kc);
        } catch (Exception e) {
            exceptionInfo.fail("Exception while removing cached pin code", e);
        }
    }

    @Override
    public void fetchBytesAsync(final String certMail, final String phoneNumber, final IByteArrayResultCallback callback, final ExceptionInfo exceptionInfo) throws RemoteException {
        // Returns immediately; the result and any failure reach the client only through callback,
        // and exceptionInfo is never filled on this path.
        this.service.executor.execute(new SecurePhoneService$1$2(this, certMail, phoneNumber, callback));
    }

    @Override
    public void readBytesResult(final String sha1thumb, final String phoneNumber, final IByteArrayResultCallback callback, final ExceptionInfo exceptionInfo) throws RemoteException {
        this.service.executor.execute(new SecurePhoneService$1$3(this, sha1thumb, phoneNumber, callback));
    }

    @Override
    public byte[] exportBytes(final ExceptionInfo exceptionInfo) throws RemoteException {
        try {
            return SmimeLib.getProfile().getCertificate();
        } catch (Exception e) {
            exceptionInfo.fail("Error on getting license certificate", e);
            return null;
        }
    }

    @Override
    public byte[] getExportedKeyBytes(final ExceptionInfo exceptionInfo) throws RemoteException {
        try {
            // Returns the decrypted private key bytes from the profile; a failure gives null with
            // the cause recorded in exceptionInfo.
            return SmimeLib.getProfile().decryptPrivateKey();
        } catch (Exception e) {
            exceptionInfo.fail("Error on getting license private key", e);
            return null;
        }
    }

    @Override
    public byte[] getBackupBytes(final ExceptionInfo exceptionInfo) throws RemoteException {
        try {
            return SmimeLib.getProfile().getPublicKey();
        } catch (Exception e) {
            exceptionInfo.fail("Error on getting license public key", e);
            return null;
        }
    }

    @Override
    public boolean isServiceReady() throws RemoteException {
        // The service reports ready only once migration has completed for this application
        // context.
        return MigrationUtils.isAlreadyMigrated(this.service.getApplicationContext());
    }

    @Override
    public void applyClientString(final ClientInfo clientInfo, final String licenseCode, final ExceptionInfo exceptionInfo) throws RemoteException {
        try {
            SmimeLib.getLicenseController().activateLicense(ApplicationType.from(clientInfo), licenseCode);
        } catch (Exception e) {
            exceptionInfo.fail("Error on registering new LVL user", e);
        }
    }

    @Override
    public String computeDigestString(final byte[] certBytes, final ExceptionInfo exceptionInfo) throws RemoteException {
        String name = null;

        try {
            b certificate = new b(certBytes);
            // Returns null when decoding fails, after filling exceptionInfo.
            name = certificate.p();
        } catch (IOException e) {
            exceptionInfo.fail("Unable to get friendly name for the given certificate!", e);
        }

        return name;
    }

    @Override
    public boolean verifyBytes(final byte[] certBytes, final boolean mustBeCA, final ExceptionInfo exceptionInfo) throws RemoteException {
        try {
            b certificate = new b(certBytes);
            // false is also returned after an IOException, so callers must check exceptionInfo to
            // tell a decoding failure from a negative answer.
            return certificate.b(mustBeCA);
        } catch (IOException e) {
            exceptionInfo.fail("Unable to check if it's CA certificate!", e);
            return false;
        }
    }

    @Override
    public IRemoteIdentitiesManager getIdentitiesManager() throws RemoteException {
        return new RemoteIdentitiesManager(this.service.getApplicationContext());
    }
}
