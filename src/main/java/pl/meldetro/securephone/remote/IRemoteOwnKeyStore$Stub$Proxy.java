/*
 * Turns each IRemoteOwnKeyStore call into one synchronous transaction on remote. Parcelable
 * arguments are written as a 1 flag followed by their content, or as 0 for null, and in every
 * method the ExceptionInfo comes last. After transact, readException rethrows any exception
 * written by the stub. Then the return value is read, followed by a flag for each in-out argument.
 * When that flag is set, the caller's own object is reloaded in place with readFromParcel. Both
 * parcels are recycled in finally.
 */
package pl.meldetro.securephone.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.filter.FilterInfo;

/**
 * Client side of IRemoteOwnKeyStore over an IBinder. Each method writes in the order the stub reads.
 */
class IRemoteOwnKeyStore$Stub$Proxy implements IRemoteOwnKeyStore {
    /**
     * Written first in every call so that the stub's enforceInterface accepts the transaction.
     */
    private static final String DESCRIPTOR = IRemoteOwnKeyStore$Stub.DESCRIPTOR;

    /**
     * Every method transacts on this binder, and asBinder returns it.
     */
    private IBinder remote;

    IRemoteOwnKeyStore$Stub$Proxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * The untyped List is read with this class's class loader so that Parcelable elements in it
     * can be created.
     */
    @Override
    public List listKeys(FilterInfo filter, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        List result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The stub reads the flag before deciding whether to read a FilterInfo, so the two
            // writes must stay together.
            if (filter != null) {
                data.writeInt(1);
                filter.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(IRemoteOwnKeyStore$Stub.TRANSACTION_listKeys, data, reply, 0);
            reply.readException();
            // The result comes before the ExceptionInfo flag because the stub writes its return
            // value first and the in-out arguments after it.
            result = reply.readArrayList(getClass().getClassLoader());
            // A set flag means the stub wrote the ExceptionInfo back, and its content replaces the
            // message and exception in the caller's object.
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Follows the same layout as listKeys, but without the filter flag.
     */
    @Override
    public List listAllKeys(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        List result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(IRemoteOwnKeyStore$Stub.TRANSACTION_listAllKeys, data, reply, 0);
            reply.readException();
            result = reply.readArrayList(getClass().getClassLoader());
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
    public IRemoteKeySlot getKeySlot(FilterInfo filter, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        IRemoteKeySlot result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (filter != null) {
                data.writeInt(1);
                filter.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(IRemoteOwnKeyStore$Stub.TRANSACTION_getKeySlot, data, reply, 0);
            reply.readException();
            // The reply carries a binder, not a Parcelable. It is read with readStrongBinder and
            // wrapped by IRemoteKeySlot$Stub.asInterface.
            result = IRemoteKeySlot$Stub.asInterface(reply.readStrongBinder());
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Writes filter, chosenCerts, format and exceptionInfo. The reply holds the bytes, then a flag
     * and the content for chosenCerts, then the same for exceptionInfo.
     */
    @Override
    public byte[] exportKey(FilterInfo filter, ChosenCertificatesInfo chosenCerts, int format, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        byte[] result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (filter != null) {
                data.writeInt(1);
                filter.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            if (chosenCerts != null) {
                data.writeInt(1);
                chosenCerts.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // format is a plain int with no flag, placed between the two flagged Parcelables,
            // matching the order the stub reads.
            data.writeInt(format);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(IRemoteOwnKeyStore$Stub.TRANSACTION_exportKey, data, reply, 0);
            reply.readException();
            // createByteArray gives null when the stub wrote a null array.
            result = reply.createByteArray();
            if (reply.readInt() != 0) {
                // readFromParcel clears the caller's map before refilling it. If the service
                // returns two entries, the caller ends with exactly those two, in the service's
                // order.
                chosenCerts.readFromParcel(reply);
            }
            // This flag is read after the chosenCerts part because the reply keeps the argument
            // order.
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * With no return value, only the ExceptionInfo flag and its content follow readException.
     */
    @Override
    public void reset(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(IRemoteOwnKeyStore$Stub.TRANSACTION_reset, data, reply, 0);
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
    public void commit(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(IRemoteOwnKeyStore$Stub.TRANSACTION_commit, data, reply, 0);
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
    public void setEnabled(boolean enabled, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The boolean is sent as an int, 1 for true and 0 for false.
            data.writeInt(enabled ? 1 : 0);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(IRemoteOwnKeyStore$Stub.TRANSACTION_setEnabled, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
