/*
 * Client-side proxy for IRemoteContactsManager: each of the three methods sends the interface
 * token and an optional ExceptionInfo as Binder transaction 1, 2 or 3, then reads a nullable
 * RemoteContactList and the updated ExceptionInfo from the reply. The three bodies differ only in
 * the transaction code, which must match the case numbers in
 * IRemoteContactsManager$Stub.onTransact. Parcels are obtained for each call and recycled in
 * finally.
 */
package pl.meldetro.securephone.remote.contacts;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import pl.meldetro.securephone.remote.ExceptionInfo;

class IRemoteContactsManager$Stub$Proxy implements IRemoteContactsManager {
    private IBinder mRemote;

    IRemoteContactsManager$Stub$Proxy(IBinder remote) {
        mRemote = remote;
    }

    public IBinder asBinder() {
        return mRemote;
    }

    /**
     * Uses transaction code 1; a null return means the service sent no list.
     */
    public RemoteContactList getContacts(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        RemoteContactList _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.contacts.IRemoteContactsManager");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // A synchronous call with flags 0, so it blocks until the service replies.
            mRemote.transact(1, _data, _reply, 0);
            _reply.readException();
            // The reply order is fixed: marker and list first, then marker and ExceptionInfo;
            // reading them in another order would misparse the parcel.
            if (0 != _reply.readInt()) {
                _result = RemoteContactList.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }
            if (_reply.readInt() != 0) {
                // Nonzero only when a non-null ExceptionInfo was sent, so the caller's object
                // receives the service's changes.
                exceptionInfo.readFromParcel(_reply);
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public RemoteContactList getRecentContacts(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        RemoteContactList _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.contacts.IRemoteContactsManager");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // Code 2 selects getRecentContacts in the stub.
            mRemote.transact(2, _data, _reply, 0);
            _reply.readException();
            if (0 != _reply.readInt()) {
                _result = RemoteContactList.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public RemoteContactList getFavoriteContacts(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        RemoteContactList _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.contacts.IRemoteContactsManager");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // Code 3 selects getFavoriteContacts in the stub.
            mRemote.transact(3, _data, _reply, 0);
            _reply.readException();
            if (0 != _reply.readInt()) {
                _result = RemoteContactList.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }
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
