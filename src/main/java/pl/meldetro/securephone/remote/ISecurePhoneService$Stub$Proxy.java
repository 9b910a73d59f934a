/*
 * Gives a client process typed access to the secure phone service through one IBinder. The getters
 * send only the token and turn the returned binder into a typed handle through that interface's
 * asInterface, so each store, helper and manager is reached by further binder calls. The other
 * methods write primitives, strings, callback binders and flagged parcelables, wait for the reply
 * and rethrow any remote exception. They then read the result and refresh the caller's
 * ExceptionInfo when the reply says one follows. Each call takes two pooled Parcels and recycles
 * them in finally.
 */
package pl.meldetro.securephone.remote;

import android.os.IBinder;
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
 * Client side of ISecurePhoneService over an IBinder. Each method writes in the order the stub reads.
 */
class ISecurePhoneService$Stub$Proxy implements ISecurePhoneService {
    private static final String DESCRIPTOR = ISecurePhoneService$Stub.DESCRIPTOR;

    /**
     * The service binder. Each method sends its request through it, and asBinder hands it out
     * unchanged.
     */
    private IBinder remote;

    ISecurePhoneService$Stub$Proxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public IRemoteOwnKeyStore getOwnKeyStore() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IRemoteOwnKeyStore result;
        try {
            // A getter's request holds only the token. The whole answer is one binder object in
            // the reply.
            data.writeInterfaceToken(DESCRIPTOR);
            // Flags 0 make the call block until the service replies.
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_getOwnKeyStore, data, reply, 0);
            // Rethrows an exception recorded by the service before the binder is read, so a failed
            // call returns nothing.
            reply.readException();
            // A null binder gives null. A binder from this same process yields the local object
            // without a proxy, and any other gives a new proxy.
            result = IRemoteOwnKeyStore$Stub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public IRemoteOthersCertStore getOthersCertStore() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IRemoteOthersCertStore result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_getOthersCertStore, data, reply, 0);
            reply.readException();
            result = IRemoteOthersCertStore$Stub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public IRemoteRootCertStore getRootCertStore() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IRemoteRootCertStore result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_getRootCertStore, data, reply, 0);
            reply.readException();
            result = IRemoteRootCertStore$Stub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public IRemoteRootCertStore getTrustedRootCertStore() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IRemoteRootCertStore result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_getTrustedRootCertStore, data, reply, 0);
            reply.readException();
            // Uses the same IRemoteRootCertStore type as getRootCertStore, so both stores are
            // driven through the same three calls.
            result = IRemoteRootCertStore$Stub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public IRemoteCertHelpers getCertHelpers() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IRemoteCertHelpers result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_getCertHelpers, data, reply, 0);
            reply.readException();
            // Each getter must decode the binder with the asInterface of its own interface. Using
            // another one would wrap the binder under the wrong descriptor, and the token checks
            // on later calls would fail.
            result = IRemoteCertHelpers$Stub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public IRemoteContactsManager getContactsManager() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IRemoteContactsManager result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_getContactsManager, data, reply, 0);
            reply.readException();
            result = IRemoteContactsManager$Stub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public IRemoteContactsInvitationsManager getContactsInvitationsManager() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IRemoteContactsInvitationsManager result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_getContactsInvitationsManager, data, reply, 0);
            reply.readException();
            result = IRemoteContactsInvitationsManager$Stub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public IRemoteIdentitiesManager getIdentitiesManager() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IRemoteIdentitiesManager result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_getIdentitiesManager, data, reply, 0);
            reply.readException();
            result = IRemoteIdentitiesManager$Stub.asInterface(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public CertificateStatus getCertificateStatus(byte[] certBytes, long timeMillis, boolean useOCSP, boolean useCRLs) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        CertificateStatus result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Arguments go out in a fixed order: certificate array, then a 64-bit long, then the
            // two booleans as ints 1 or 0. A null array is written as length -1.
            data.writeByteArray(certBytes);
            data.writeLong(timeMillis);
            data.writeInt(useOCSP ? 1 : 0);
            data.writeInt(useCRLs ? 1 : 0);
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_getCertificateStatus, data, reply, 0);
            reply.readException();
            // The result parcelable has its own presence flag, so a 0 here gives null instead of
            // an object. This method has no ExceptionInfo to reload, so the reply ends here.
            result = reply.readInt() != 0 ? CertificateStatus.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public LicenseInfo getLicenseInfo(ClientInfo clientInfo, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        LicenseInfo result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (clientInfo != null) {
                data.writeInt(1);
                // Flag 0 because clientInfo is only an argument. It is not reloaded from the reply
                // afterwards, unlike exceptionInfo.
                clientInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_getLicenseInfo, data, reply, 0);
            reply.readException();
            // The LicenseInfo flag and fields come before the ExceptionInfo flag. Reading them in
            // the other order would treat license fields as the flag.
            result = reply.readInt() != 0 ? LicenseInfo.CREATOR.createFromParcel(reply) : null;
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public void addLicenseListener(ILicenseListener listener, ClientInfo clientInfo, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The listener goes as a binder object so the service can call back into this process.
            // A null listener is written as a null binder.
            data.writeStrongBinder(listener != null ? listener.asBinder() : null);
            if (clientInfo != null) {
                data.writeInt(1);
                clientInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_addLicenseListener, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void applyClientString(ClientInfo clientInfo, String licenseCode, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (clientInfo != null) {
                data.writeInt(1);
                clientInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Strings need no presence flag, because writeString encodes null itself. The string
            // sits between clientInfo and exceptionInfo.
            data.writeString(licenseCode);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_applyClientString, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void authenticateFilter(FilterInfo filterInfo, IAuthCallback authCallback, int keyStoregen, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (filterInfo != null) {
                data.writeInt(1);
                filterInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // The callback binder comes after the filter, then keyStoregen as a plain int, then
            // the ExceptionInfo flag.
            data.writeStrongBinder(authCallback != null ? authCallback.asBinder() : null);
            data.writeInt(keyStoregen);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // The reply carries nothing beyond the exception header and the optional
            // ExceptionInfo.
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_authenticateFilter, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void applyFilter(FilterInfo filterInfo, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (filterInfo != null) {
                data.writeInt(1);
                filterInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Same layout as authenticateFilter without the callback and int: filter flag and
            // data, then the ExceptionInfo flag and data.
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_applyFilter, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void fetchBytesAsync(String certMail, String phoneNumber, IByteArrayResultCallback callback, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(certMail);
            data.writeString(phoneNumber);
            // The reply carries no bytes, only the exception header and the ExceptionInfo. Any
            // data for the caller has to come through callback.
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_fetchBytesAsync, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void readBytesResult(String sha1thumb, String phoneNumber, IByteArrayResultCallback callback, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Same wire layout as fetchBytesAsync: two strings, the callback binder, then the
            // flagged ExceptionInfo.
            data.writeString(sha1thumb);
            data.writeString(phoneNumber);
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_readBytesResult, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public byte[] exportBytes(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        byte[] result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The request holds only the token and the flagged ExceptionInfo.
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_exportBytes, data, reply, 0);
            reply.readException();
            // The byte array is read before the ExceptionInfo flag. A null array from the service
            // comes back as null.
            result = reply.createByteArray();
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public byte[] getExportedKeyBytes(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        byte[] result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_getExportedKeyBytes, data, reply, 0);
            reply.readException();
            // Same reply layout as exportBytes: array, then flag, then the optional ExceptionInfo.
            result = reply.createByteArray();
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public byte[] getBackupBytes(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        byte[] result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_getBackupBytes, data, reply, 0);
            reply.readException();
            // Same layout again. Only the transaction code tells these three byte-returning calls
            // apart.
            result = reply.createByteArray();
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public boolean isServiceReady() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The request carries only the token, and the reply holds one int after the header.
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_isServiceReady, data, reply, 0);
            reply.readException();
            // Any nonzero int counts as true.
            result = reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public String computeDigestString(byte[] certBytes, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeByteArray(certBytes);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_computeDigestString, data, reply, 0);
            reply.readException();
            // May be null, because readString returns null for a null string written by the
            // service.
            result = reply.readString();
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public boolean verifyBytes(byte[] certBytes, boolean mustBeCA, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeByteArray(certBytes);
            // mustBeCA goes as 1 or 0 between the array and the ExceptionInfo flag.
            data.writeInt(mustBeCA ? 1 : 0);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(ISecurePhoneService$Stub.TRANSACTION_verifyBytes, data, reply, 0);
            reply.readException();
            // Two ints follow the header, the boolean result and then the ExceptionInfo flag, so
            // they must be read in this order.
            result = reply.readInt() != 0;
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
