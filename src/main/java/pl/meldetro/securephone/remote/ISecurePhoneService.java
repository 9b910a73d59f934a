/*
 * Defines the methods that the stub dispatches by transaction code and that a client reaches
 * through asInterface. The declaration order matches codes 1 to 22 in the stub. Each method throws
 * RemoteException, because the call may cross a process boundary and fail in transport.
 */
package pl.meldetro.securephone.remote;

import android.os.IInterface;
import android.os.RemoteException;

import pl.meldetro.securephone.remote.contacts.IRemoteContactsInvitationsManager;
import pl.meldetro.securephone.remote.contacts.IRemoteContactsManager;
import pl.meldetro.securephone.remote.contacts.IRemoteIdentitiesManager;
import pl.meldetro.securephone.remote.filter.FilterInfo;

/**
 * Root binder of SecurePhoneService. The getters hand out the binders of the stores and managers;
 * the other calls report failures through their ExceptionInfo.
 */
public interface ISecurePhoneService extends IInterface {
    IRemoteOwnKeyStore getOwnKeyStore() throws RemoteException;

    IRemoteOthersCertStore getOthersCertStore() throws RemoteException;

    IRemoteRootCertStore getRootCertStore() throws RemoteException;

    IRemoteRootCertStore getTrustedRootCertStore() throws RemoteException;

    IRemoteCertHelpers getCertHelpers() throws RemoteException;

    IRemoteContactsManager getContactsManager() throws RemoteException;

    IRemoteContactsInvitationsManager getContactsInvitationsManager() throws RemoteException;

    IRemoteIdentitiesManager getIdentitiesManager() throws RemoteException;

    /**
     * Has no ExceptionInfo; the stub sends the result as a presence flag plus fields, so returning
     * null is allowed.
     */
    CertificateStatus getCertificateStatus(byte[] certBytes, long timeMillis, boolean useOCSP, boolean useCRLs) throws RemoteException;

    /**
     * exceptionInfo is read and written: the stub passes in the caller's object and sends it back
     * after the call, so an implementation reports by changing it. It may be null when the caller
     * sent none.
     */
    LicenseInfo getLicenseInfo(ClientInfo clientInfo, ExceptionInfo exceptionInfo) throws RemoteException;

    void addLicenseListener(ILicenseListener listener, ClientInfo clientInfo, ExceptionInfo exceptionInfo) throws RemoteException;

    void applyClientString(ClientInfo clientInfo, String licenseCode, ExceptionInfo exceptionInfo) throws RemoteException;

    void authenticateFilter(FilterInfo filterInfo, IAuthCallback authCallback, int keyStoregen, ExceptionInfo exceptionInfo) throws RemoteException;

    void applyFilter(FilterInfo filterInfo, ExceptionInfo exceptionInfo) throws RemoteException;

    /**
     * Both strings may arrive as null; callback is built from a binder the caller supplies.
     */
    void fetchBytesAsync(String certMail, String phoneNumber, IByteArrayResultCallback callback, ExceptionInfo exceptionInfo) throws RemoteException;

    void readBytesResult(String sha1thumb, String phoneNumber, IByteArrayResultCallback callback, ExceptionInfo exceptionInfo) throws RemoteException;

    /**
     * A null array is a valid return and reaches the caller as null.
     */
    byte[] exportBytes(ExceptionInfo exceptionInfo) throws RemoteException;

    byte[] getExportedKeyBytes(ExceptionInfo exceptionInfo) throws RemoteException;

    byte[] getBackupBytes(ExceptionInfo exceptionInfo) throws RemoteException;

    boolean isServiceReady() throws RemoteException;

    String computeDigestString(byte[] certBytes, ExceptionInfo exceptionInfo) throws RemoteException;

    boolean verifyBytes(byte[] certBytes, boolean mustBeCA, ExceptionInfo exceptionInfo) throws RemoteException;
}
