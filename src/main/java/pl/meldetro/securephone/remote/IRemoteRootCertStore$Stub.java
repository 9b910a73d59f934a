/*
 * Receives IRemoteRootCertStore transactions in the service process and runs them on a subclass's
 * implementation. asInterface gives callers in the same process the object itself and gives others
 * a proxy, so only calls from other processes pass through onTransact. Each case checks the token,
 * rebuilds the arguments using the presence-flag layout, and calls the method. It then writes a
 * clear exception header before the result and the in-out objects being returned.
 */
package pl.meldetro.securephone.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.filter.FilterInfo;

/**
 * Service side of IRemoteRootCertStore.
 * onTransact reads the arguments in the order the proxy writes them, calls the implementation,
 * and writes the result followed by each in-out argument for the proxy to reload.
 */
public abstract class IRemoteRootCertStore$Stub extends Binder implements IRemoteRootCertStore {
    /**
     * Interface token shared with the proxy. Requests that carry a different token are rejected by
     * enforceInterface.
     */
    static final String DESCRIPTOR = "pl.meldetro.securephone.remote.IRemoteRootCertStore";
    /**
     * The proxy reads these constants directly, so each value picks the same method on both sides.
     */
    static final int TRANSACTION_getCertificates = 1;
    static final int TRANSACTION_exportCertificate = 2;
    static final int TRANSACTION_importCertificate = 3;

    public IRemoteRootCertStore$Stub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Null for a null binder, the object itself in the same process, a proxy otherwise.
     */
    public static IRemoteRootCertStore asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof IRemoteRootCertStore) {
            return (IRemoteRootCertStore) iin;
        }
        return new IRemoteRootCertStore$Stub$Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_getCertificates: {
                data.enforceInterface(DESCRIPTOR);
                // Example: a caller with a filter but no ExceptionInfo sends 1, the filter fields,
                // then 0, so here filter is rebuilt and exceptionInfo stays null.
                FilterInfo filter = data.readInt() != 0 ? FilterInfo.CREATOR.createFromParcel(data) : null;
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                List result = this.getCertificates(filter, exceptionInfo);
                reply.writeNoException();
                reply.writeList(result);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    // Flag 1 passed to writeToParcel marks the object as a return value, because
                    // the caller will reload its own copy from it.
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_exportCertificate: {
                data.enforceInterface(DESCRIPTOR);
                FilterInfo filter = data.readInt() != 0 ? FilterInfo.CREATOR.createFromParcel(data) : null;
                ChosenCertificatesInfo chosenCerts = data.readInt() != 0 ? ChosenCertificatesInfo.CREATOR.createFromParcel(data) : null;
                // format has no presence flag and is read between chosenCerts and exceptionInfo,
                // in the same place the proxy writes it.
                int format = data.readInt();
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                byte[] result = this.exportCertificate(filter, chosenCerts, format, exceptionInfo);
                reply.writeNoException();
                // Reply order is the byte array, then the chosenCerts flag and data, then the
                // exceptionInfo flag and data.
                reply.writeByteArray(result);
                if (chosenCerts != null) {
                    reply.writeInt(1);
                    chosenCerts.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_importCertificate: {
                data.enforceInterface(DESCRIPTOR);
                // Read as a length-prefixed array, where a length of -1 gives null.
                byte[] certificate = data.createByteArray();
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                this.importCertificate(certificate, exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            default:
                // Any other code goes to Binder.onTransact, which returns false for codes it does
                // not know.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
