/*
 * Delivers one byte array to a remote IByteArrayResultCallback in a synchronous binder
 * transaction. The parcels are recycled in finally whatever the outcome.
 */
package pl.meldetro.securephone.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IByteArrayResultCallback over an IBinder. Each method writes in the order the stub reads.
 */
class IByteArrayResultCallback$Stub$Proxy implements IByteArrayResultCallback {
    private static final String DESCRIPTOR = IByteArrayResultCallback$Stub.DESCRIPTOR;

    private IBinder remote;

    IByteArrayResultCallback$Stub$Proxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * A null array goes across as null, because writeByteArray marks it as -1 and the stub's
     * createByteArray gives null back. readException rethrows any exception the receiver wrote.
     */
    @Override
    public void onResult(byte[] result) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeByteArray(result);
            this.remote.transact(IByteArrayResultCallback$Stub.TRANSACTION_onResult, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
