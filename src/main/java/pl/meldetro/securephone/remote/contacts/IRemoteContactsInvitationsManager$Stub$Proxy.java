/*
 * Client-side proxy that turns sendInvitation into Binder transaction 1 on the remote object. The
 * arguments follow the interface token in a fixed order, which
 * IRemoteContactsInvitationsManager$Stub reads back in the same order.
 */
package pl.meldetro.securephone.remote.contacts;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import pl.meldetro.securephone.remote.ExceptionInfo;

class IRemoteContactsInvitationsManager$Stub$Proxy implements IRemoteContactsInvitationsManager {
    private IBinder mRemote;

    IRemoteContactsInvitationsManager$Stub$Proxy(IBinder remote) {
        mRemote = remote;
    }


    public IBinder asBinder() {
        return mRemote;
    }

    public void sendInvitation(String name, String email, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.contacts.IRemoteContactsInvitationsManager");
            _data.writeString(name);
            _data.writeString(email);
            // A leading 1 or 0 tells the receiver whether an ExceptionInfo follows.
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            mRemote.transact(1, _data, _reply, 0);
            // Rethrows any exception the service wrote, before the out-argument is read.
            _reply.readException();
            // The stub writes 1 only when it received an ExceptionInfo, which here means the
            // caller passed a non-null one, so that object is updated in place.
            if(_reply.readInt()!=0) {
                exceptionInfo.readFromParcel(_reply);
            }
        } finally {
            // Both pooled parcels go back to the pool even when the call throws.
            _reply.recycle();
            _data.recycle();
        }
    }
}
