/*
 * Turns incoming binder transactions into calls on an IRemoteOwnKeyStore implementation that lives
 * in this process, and gives callers in other processes a proxy instead. A subclass supplies the
 * seven store methods. The constructor registers the object under DESCRIPTOR, so asInterface can
 * find it locally. For each call, onTransact checks the interface token, rebuilds each argument
 * from its presence flag and fields, calls the implementation, then writes a no-exception header,
 * the return value and each in-out object it received. The proxy must read the reply in that same
 * order, so argument order and flag layout are a contract shared by both sides.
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
 * Service side of IRemoteOwnKeyStore.
 * onTransact reads the arguments in the order the proxy writes them, calls the implementation,
 * and writes the result followed by each in-out argument for the proxy to reload.
 */
public abstract class IRemoteOwnKeyStore$Stub extends Binder implements IRemoteOwnKeyStore {
    /**
     * Token that every request must start with. enforceInterface compares it with what the client
     * wrote, and INTERFACE_TRANSACTION sends it back.
     */
    static final String DESCRIPTOR = "pl.meldetro.securephone.remote.IRemoteOwnKeyStore";
    /**
     * Codes shared with the proxy, which sends these same constants. Each selects one case in
     * onTransact, and any code not listed falls through to the default Binder handling.
     */
    static final int TRANSACTION_listKeys = 1;
    static final int TRANSACTION_listAllKeys = 2;
    static final int TRANSACTION_getKeySlot = 3;
    static final int TRANSACTION_exportKey = 4;
    static final int TRANSACTION_reset = 5;
    static final int TRANSACTION_commit = 6;
    static final int TRANSACTION_setEnabled = 7;

    public IRemoteOwnKeyStore$Stub() {
        // Registering here makes queryLocalInterface return this object to callers in the same
        // process, so their calls skip parceling entirely.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Null for a null binder, the object itself in the same process, a proxy otherwise.
     */
    public static IRemoteOwnKeyStore asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof IRemoteOwnKeyStore) {
            return (IRemoteOwnKeyStore) iin;
        }
        return new IRemoteOwnKeyStore$Stub$Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answers the framework's descriptor query. No argument is read, so no token check is
            // needed.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_listKeys: {
                // Throws SecurityException when the leading token is not DESCRIPTOR, before any
                // argument is read.
                data.enforceInterface(DESCRIPTOR);
                // Each parcelable argument is preceded by an int flag: 0 means the caller passed
                // null, and any other value means the object's fields follow. Example: a call with
                // no filter but with an ExceptionInfo sends 0, then 1, then the ExceptionInfo
                // fields, giving a null filter here and a fresh ExceptionInfo on the next line.
                FilterInfo filter = data.readInt() != 0 ? FilterInfo.CREATOR.createFromParcel(data) : null;
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                List result = this.listKeys(filter, exceptionInfo);
                // Written before the result so that the proxy's readException finds an empty
                // header. An exception thrown by listKeys itself leaves before this line and is
                // handled by the Binder framework.
                reply.writeNoException();
                reply.writeList(result);
                if (exceptionInfo != null) {
                    // Flag 1 here means the caller passed a non-null object. writeToParcel gets 1,
                    // the standard PARCELABLE_WRITE_RETURN_VALUE, because the object now travels
                    // back as output that the implementation may have filled in.
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_listAllKeys: {
                data.enforceInterface(DESCRIPTOR);
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                List result = this.listAllKeys(exceptionInfo);
                reply.writeNoException();
                reply.writeList(result);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_getKeySlot: {
                data.enforceInterface(DESCRIPTOR);
                FilterInfo filter = data.readInt() != 0 ? FilterInfo.CREATOR.createFromParcel(data) : null;
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                IRemoteKeySlot result = this.getKeySlot(filter, exceptionInfo);
                reply.writeNoException();
                // Sends the slot as a binder object, so the client gets a handle to a slot living
                // in this process rather than a copy. A null slot goes out as a null binder.
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_exportKey: {
                data.enforceInterface(DESCRIPTOR);
                FilterInfo filter = data.readInt() != 0 ? FilterInfo.CREATOR.createFromParcel(data) : null;
                ChosenCertificatesInfo chosenCerts = data.readInt() != 0 ? ChosenCertificatesInfo.CREATOR.createFromParcel(data) : null;
                // format is a plain int with no presence flag, so it sits between chosenCerts and
                // exceptionInfo exactly where the proxy writes it.
                int format = data.readInt();
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                byte[] result = this.exportKey(filter, chosenCerts, format, exceptionInfo);
                reply.writeNoException();
                // Reply layout is the byte array, then the chosenCerts flag and data, then the
                // exceptionInfo flag and data. Swapping any two makes the proxy misread the rest.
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
            case TRANSACTION_reset: {
                data.enforceInterface(DESCRIPTOR);
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                // reset, commit and setEnabled return nothing, so after the header the reply holds
                // only the ExceptionInfo flag and object.
                this.reset(exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_commit: {
                data.enforceInterface(DESCRIPTOR);
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                this.commit(exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_setEnabled: {
                data.enforceInterface(DESCRIPTOR);
                // A boolean travels as an int, and any nonzero value counts as true.
                boolean enabled = data.readInt() != 0;
                ExceptionInfo exceptionInfo = data.readInt() != 0 ? ExceptionInfo.CREATOR.createFromParcel(data) : null;
                this.setEnabled(enabled, exceptionInfo);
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
                // Other codes go to Binder.onTransact, which handles the framework's own codes and
                // returns false for unknown ones.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
