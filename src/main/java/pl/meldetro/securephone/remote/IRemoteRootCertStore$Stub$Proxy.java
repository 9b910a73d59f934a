/*
 * Packs IRemoteRootCertStore calls from a client into binder transactions and unpacks the replies.
 * Each method fills a pooled data Parcel with the interface token and arguments, then calls
 * transact and waits for the reply. It rethrows any remote exception, reads the return value, then
 * reloads each in-out argument the service wrote back. Both Parcels go back to the pool in a
 * finally block, whatever the outcome.
 */
package pl.meldetro.securephone.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.filter.FilterInfo;

/**
 * Client side of IRemoteRootCertStore over an IBinder. Each method writes in the order the stub reads.
 */
class IRemoteRootCertStore$Stub$Proxy implements IRemoteRootCertStore {
    private static final String DESCRIPTOR = IRemoteRootCertStore$Stub.DESCRIPTOR;

    /**
     * Binder handle of the remote store. asBinder also returns it, so the proxy can be passed into
     * other binder calls.
     */
    private IBinder remote;

    IRemoteRootCertStore$Stub$Proxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public List getCertificates(FilterInfo filter, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        List result;
        try {
            // Must come first, because the stub's enforceInterface reads the token before any
            // argument.
            data.writeInterfaceToken(DESCRIPTOR);
            // The presence flag lets the service see null. writeToParcel gets flag 0 because this
            // is an argument, not a return value.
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
            // Flags 0 make this a two-way call: the thread blocks until the service has written
            // the reply.
            this.remote.transact(IRemoteRootCertStore$Stub.TRANSACTION_getCertificates, data, reply, 0);
            // Rethrows an exception the service recorded in the reply header, so on failure no
            // result or in-out value is read.
            reply.readException();
            // This class's loader is used to rebuild list elements that are custom parcelable
            // types.
            result = reply.readArrayList(getClass().getClassLoader());
            // The stub writes 1 only for an ExceptionInfo it received, and it receives one only
            // when this caller passed one. readFromParcel therefore runs on the caller's own
            // object and updates it in place.
            if (reply.readInt() != 0) {
                exceptionInfo.readFromParcel(reply);
            }
        } finally {
            // Runs in finally so both parcels return to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public byte[] exportCertificate(FilterInfo filter, ChosenCertificatesInfo chosenCerts, int format, ExceptionInfo exceptionInfo) throws RemoteException {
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
            data.writeInt(format);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(IRemoteRootCertStore$Stub.TRANSACTION_exportCertificate, data, reply, 0);
            reply.readException();
            // A null array written by the service comes back here as null.
            result = reply.createByteArray();
            if (reply.readInt() != 0) {
                // chosenCerts is reloaded before exceptionInfo, in the order the stub writes them.
                chosenCerts.readFromParcel(reply);
            }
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
    public void importCertificate(byte[] certificate, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeByteArray(certificate);
            if (exceptionInfo != null) {
                data.writeInt(1);
                exceptionInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(IRemoteRootCertStore$Stub.TRANSACTION_importCertificate, data, reply, 0);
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
