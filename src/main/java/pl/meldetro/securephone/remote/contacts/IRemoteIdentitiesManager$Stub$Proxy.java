/*
 * Client-side proxy that carries getIdentityCertificate and getIdentityName to the service as
 * Binder transactions 1 and 2. Each call writes the token and an optional ExceptionInfo, blocks in
 * transact, rethrows any remote exception, then reads the result and after it the updated
 * ExceptionInfo.
 */
package pl.meldetro.securephone.remote.contacts;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import pl.meldetro.securephone.remote.ExceptionInfo;

class IRemoteIdentitiesManager$Stub$Proxy implements IRemoteIdentitiesManager {
    private IBinder mRemote;

    IRemoteIdentitiesManager$Stub$Proxy(IBinder remote) {
        mRemote = remote;
    }

    public IBinder asBinder() {
        return mRemote;
    }

    public byte[] getIdentityCertificate(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        byte[] _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.contacts.IRemoteIdentitiesManager");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            mRemote.transact(1, _data, _reply, 0);
            _reply.readException();
            // Reads the array the stub wrote with writeByteArray; a null array sent by the service
            // comes back as null.
            _result = _reply.createByteArray();
            // Read after the result, matching the stub's write order; filled in place only when
            // the caller supplied one.
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }
        } finally {
            // Recycled in finally so that the pooled parcels are returned even on RemoteException.
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public String getIdentityName(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.contacts.IRemoteIdentitiesManager");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // Code 2 must match the getIdentityName case in IRemoteIdentitiesManager$Stub.
            mRemote.transact(2, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readString();
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
}
