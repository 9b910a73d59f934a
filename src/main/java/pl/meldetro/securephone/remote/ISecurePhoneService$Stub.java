/*
 * Dispatches incoming binder transactions for ISecurePhoneService to the abstract methods a
 * concrete service implements. asInterface gives a caller either the local object or a proxy.
 * onTransact switches on the transaction code, checks the interface token, unpacks the arguments,
 * calls the method and packs the reply. Nullable parcelables travel as an int presence flag of 1
 * or 0 followed by the object's own fields, booleans travel as ints, and store or manager objects
 * travel as binders. A reply starts with the no-exception header, then holds any return value,
 * then any ExceptionInfo argument again, so changes the implementation makes to it reach the
 * caller.
 */
package pl.meldetro.securephone.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pl.meldetro.securephone.remote.contacts.IRemoteContactsInvitationsManager;
import pl.meldetro.securephone.remote.contacts.IRemoteContactsManager;
import pl.meldetro.securephone.remote.contacts.IRemoteIdentitiesManager;
import pl.meldetro.securephone.remote.contacts.IRemoteContactsInvitationsManager$Stub;
import pl.meldetro.securephone.remote.contacts.IRemoteContactsManager$Stub;
import pl.meldetro.securephone.remote.contacts.IRemoteIdentitiesManager$Stub;
import pl.meldetro.securephone.remote.filter.FilterInfo;

/**
 * Service side of ISecurePhoneService.
 * onTransact reads the arguments in the order the proxy writes them, calls the implementation,
 * and writes the result followed by each in-out argument for the proxy to reload.
 */
public abstract class ISecurePhoneService$Stub extends Binder implements ISecurePhoneService {
    /**
     * Interface token. The constructor registers it for local lookup, every call case checks that
     * the caller sent it, and INTERFACE_TRANSACTION returns it, so both sides must use exactly
     * this string.
     */
    static final String DESCRIPTOR = "pl.meldetro.securephone.remote.ISecurePhoneService";
    /**
     * Codes start at 1, the value of FIRST_CALL_TRANSACTION. Each one must equal the code the
     * proxy sends for the same method, so renumbering or inserting a code on one side alone routes
     * calls to the wrong method.
     */
    static final int TRANSACTION_getOwnKeyStore = 1;
    static final int TRANSACTION_getOthersCertStore = 2;
    static final int TRANSACTION_getRootCertStore = 3;
    static final int TRANSACTION_getTrustedRootCertStore = 4;
    static final int TRANSACTION_getCertHelpers = 5;
    static final int TRANSACTION_getContactsManager = 6;
    static final int TRANSACTION_getContactsInvitationsManager = 7;
    static final int TRANSACTION_getIdentitiesManager = 8;
    static final int TRANSACTION_getCertificateStatus = 9;
    static final int TRANSACTION_getLicenseInfo = 10;
    static final int TRANSACTION_addLicenseListener = 11;
    static final int TRANSACTION_applyClientString = 12;
    static final int TRANSACTION_authenticateFilter = 13;
    static final int TRANSACTION_applyFilter = 14;
    static final int TRANSACTION_fetchBytesAsync = 15;
    static final int TRANSACTION_readBytesResult = 16;
    static final int TRANSACTION_exportBytes = 17;
    static final int TRANSACTION_getExportedKeyBytes = 18;
    static final int TRANSACTION_getBackupBytes = 19;
    static final int TRANSACTION_isServiceReady = 20;
    static final int TRANSACTION_computeDigestString = 21;
    static final int TRANSACTION_verifyBytes = 22;

    public ISecurePhoneService$Stub() {
        // Registering this object under DESCRIPTOR lets queryLocalInterface find it in
        // asInterface, so callers in the same process skip parcelling.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Null for a null binder, the object itself in the same process, a proxy otherwise.
     */
    public static ISecurePhoneService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // queryLocalInterface returns non-null only for a binder in this process that was
        // registered under DESCRIPTOR; the instanceof check guards the cast.
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof ISecurePhoneService) {
            return (ISecurePhoneService) iin;
        }
        // Otherwise each call is parcelled and sent through the binder to the other process.
        return new ISecurePhoneService$Stub$Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Returns true for every code handled here. Within each case the reads must follow the proxy's
     * write order exactly, because a Parcel holds no field names and a shifted read takes the
     * wrong bytes.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answers the framework's descriptor query; no token check is made, since the caller
            // is asking which interface this is.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes 1 to 8 take no arguments and return a store or manager as a binder, and a null
            // result goes out as a null binder rather than as an error.
            case TRANSACTION_getOwnKeyStore: {
                // enforceInterface reads the token at the head of data and throws
                // SecurityException if it differs from DESCRIPTOR, so nothing else is read for a
                // caller of another interface.
                data.enforceInterface(DESCRIPTOR);
                IRemoteOwnKeyStore result = this.getOwnKeyStore();
                // The header comes before any result because the reading side checks it before
                // reading anything else.
                reply.writeNoException();
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
                return true;
            }
            case TRANSACTION_getOthersCertStore: {
                data.enforceInterface(DESCRIPTOR);
                IRemoteOthersCertStore result = this.getOthersCertStore();
                reply.writeNoException();
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
                return true;
            }
            case TRANSACTION_getRootCertStore: {
                data.enforceInterface(DESCRIPTOR);
                IRemoteRootCertStore result = this.getRootCertStore();
                reply.writeNoException();
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
                return true;
            }
            case TRANSACTION_getTrustedRootCertStore: {
                data.enforceInterface(DESCRIPTOR);
                IRemoteRootCertStore result = this.getTrustedRootCertStore();
                reply.writeNoException();
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
                return true;
            }
            case TRANSACTION_getCertHelpers: {
                data.enforceInterface(DESCRIPTOR);
                IRemoteCertHelpers result = this.getCertHelpers();
                reply.writeNoException();
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
                return true;
            }
            case TRANSACTION_getContactsManager: {
                data.enforceInterface(DESCRIPTOR);
                IRemoteContactsManager result = this.getContactsManager();
                reply.writeNoException();
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
                return true;
            }
            case TRANSACTION_getContactsInvitationsManager: {
                data.enforceInterface(DESCRIPTOR);
                IRemoteContactsInvitationsManager result = this.getContactsInvitationsManager();
                reply.writeNoException();
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
                return true;
            }
            case TRANSACTION_getIdentitiesManager: {
                data.enforceInterface(DESCRIPTOR);
                IRemoteIdentitiesManager result = this.getIdentitiesManager();
                reply.writeNoException();
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
                return true;
            }
            case TRANSACTION_getCertificateStatus: {
                data.enforceInterface(DESCRIPTOR);
                // createByteArray reads a length and then that many bytes, and a stored length of
                // -1 yields null.
                byte[] certBytes = data.createByteArray();
                long timeMillis = data.readLong();
                // Any nonzero int counts as true, matching the proxy's writes of 1 or 0.
                boolean useOCSP = data.readInt() != 0;
                boolean useCRLs = data.readInt() != 0;
                CertificateStatus result = this.getCertificateStatus(certBytes, timeMillis, useOCSP, useCRLs);
                reply.writeNoException();
                // Writes a 1 and then the status fields, or just a 0 for null; flag 1 passed to
                // writeToParcel is PARCELABLE_WRITE_RETURN_VALUE.
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_getLicenseInfo: {
                data.enforceInterface(DESCRIPTOR);
                // The presence flag is read first; on 0 no fields follow, so CREATOR must not be
                // called.
                ClientInfo clientInfo = data.readInt() != 0 ? ClientInfo.CREATOR.createFromParcel(data) : null;
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                LicenseInfo result = this.getLicenseInfo(clientInfo, exceptionInfo);
                reply.writeNoException();
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                // ExceptionInfo follows the result. For a licence found and no ExceptionInfo sent,
                // the reply is header, 1, the LicenseInfo fields, 0. If the caller sent none, the
                // implementation got null and only the 0 comes back.
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_addLicenseListener: {
                data.enforceInterface(DESCRIPTOR);
                // The listener binder comes first, then the two parcelables, in the parameter
                // order of addLicenseListener.
                ILicenseListener listener = ILicenseListener$Stub.asInterface(data.readStrongBinder());
                ClientInfo clientInfo = data.readInt() != 0 ? ClientInfo.CREATOR.createFromParcel(data) : null;
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                this.addLicenseListener(listener, clientInfo, exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_applyClientString: {
                data.enforceInterface(DESCRIPTOR);
                ClientInfo clientInfo = data.readInt() != 0 ? ClientInfo.CREATOR.createFromParcel(data) : null;
                // licenseCode sits between the two parcelables, so it must be read after
                // ClientInfo and before ExceptionInfo.
                String licenseCode = data.readString();
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                this.applyClientString(clientInfo, licenseCode, exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_authenticateFilter: {
                data.enforceInterface(DESCRIPTOR);
                FilterInfo filterInfo = data.readInt() != 0 ? FilterInfo.CREATOR.createFromParcel(data) : null;
                IAuthCallback authCallback = IAuthCallback$Stub.asInterface(data.readStrongBinder());
                // keyStoregen travels as a plain int between the callback binder and
                // ExceptionInfo.
                int keyStoregen = data.readInt();
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                this.authenticateFilter(filterInfo, authCallback, keyStoregen, exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_applyFilter: {
                data.enforceInterface(DESCRIPTOR);
                FilterInfo filterInfo = data.readInt() != 0 ? FilterInfo.CREATOR.createFromParcel(data) : null;
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                this.applyFilter(filterInfo, exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_fetchBytesAsync: {
                data.enforceInterface(DESCRIPTOR);
                String certMail = data.readString();
                String phoneNumber = data.readString();
                // The method returns void, so the reply carries only the header and ExceptionInfo.
                IByteArrayResultCallback callback = IByteArrayResultCallback$Stub.asInterface(data.readStrongBinder());
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                this.fetchBytesAsync(certMail, phoneNumber, callback, exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_readBytesResult: {
                data.enforceInterface(DESCRIPTOR);
                String sha1thumb = data.readString();
                String phoneNumber = data.readString();
                // Same argument layout as fetchBytesAsync: two strings, a callback binder, then
                // ExceptionInfo.
                IByteArrayResultCallback callback = IByteArrayResultCallback$Stub.asInterface(data.readStrongBinder());
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                this.readBytesResult(sha1thumb, phoneNumber, callback, exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_exportBytes: {
                data.enforceInterface(DESCRIPTOR);
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                byte[] result = this.exportBytes(exceptionInfo);
                reply.writeNoException();
                // writeByteArray writes the length then the bytes, or -1 for null, so a null
                // result reaches the caller as null; the array comes before ExceptionInfo.
                reply.writeByteArray(result);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_getExportedKeyBytes: {
                data.enforceInterface(DESCRIPTOR);
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                byte[] result = this.getExportedKeyBytes(exceptionInfo);
                reply.writeNoException();
                reply.writeByteArray(result);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_getBackupBytes: {
                data.enforceInterface(DESCRIPTOR);
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                byte[] result = this.getBackupBytes(exceptionInfo);
                reply.writeNoException();
                reply.writeByteArray(result);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_isServiceReady: {
                data.enforceInterface(DESCRIPTOR);
                boolean result = this.isServiceReady();
                reply.writeNoException();
                // No ExceptionInfo for this call; the reply is just the header and 1 or 0.
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_computeDigestString: {
                data.enforceInterface(DESCRIPTOR);
                byte[] certBytes = data.createByteArray();
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                String result = this.computeDigestString(certBytes, exceptionInfo);
                reply.writeNoException();
                // writeString also encodes null, so a null digest string is passed on as null.
                reply.writeString(result);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_verifyBytes: {
                data.enforceInterface(DESCRIPTOR);
                byte[] certBytes = data.createByteArray();
                boolean mustBeCA = data.readInt() != 0;
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                boolean result = this.verifyBytes(certBytes, mustBeCA, exceptionInfo);
                reply.writeNoException();
                // The boolean comes before ExceptionInfo. A true result with an ExceptionInfo sent
                // gives header, 1, 1, then the ExceptionInfo fields.
                reply.writeInt(result ? 1 : 0);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            default:
                // Codes outside this switch go to Binder.onTransact, which returns false for codes
                // it does not know.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
