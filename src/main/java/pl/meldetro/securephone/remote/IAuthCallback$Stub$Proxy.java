/*
 * Turns the two IAuthCallback calls into synchronous binder transactions on remote. Each parcel
 * starts with the interface token for the stub to check. Both parcels are recycled in finally,
 * even when transact or readException throws.
 */
package pl.meldetro.securephone.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IAuthCallback over an IBinder. Each method writes in the order the stub reads.
 */
class IAuthCallback$Stub$Proxy implements IAuthCallback {
    /**
     * Shares the stub's descriptor so that the token written here matches the one enforceInterface
     * expects.
     */
    private static final String DESCRIPTOR = IAuthCallback$Stub.DESCRIPTOR;

    private IBinder remote;

    IAuthCallback$Stub$Proxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * Writes type, action, inData and keySize in that order; a null inData is carried as null.
     */
    @Override
    public AuthInfo authenticate(int type, int action, byte[] inData, int keySize) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        AuthInfo result;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(type);
            data.writeInt(action);
            data.writeByteArray(inData);
            data.writeInt(keySize);
            this.remote.transact(IAuthCallback$Stub.TRANSACTION_authenticate, data, reply, 0);
            // Rethrows an exception written by the remote side before any result is read.
            reply.readException();
            // A flag of 0 means the implementation returned null. Otherwise the AuthInfo fields
            // follow in the order type, PIN and remember time.
            result = reply.readInt() != 0 ? AuthInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    /**
     * Sends only the token. Flag 0 means transact waits until the remote cancel has returned.
     */
    @Override
    public void cancel() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            this.remote.transact(IAuthCallback$Stub.TRANSACTION_cancel, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
