/*
 * Service-side base for IRemoteContactsManager that decodes transactions 1, 2 and 3 into
 * getContacts, getRecentContacts and getFavoriteContacts on the subclass and encodes each result.
 * The constructor registers this object under the descriptor, so asInterface can hand in-process
 * callers the object itself instead of a proxy. Each handled call follows the same steps: check
 * the interface token, read an optional ExceptionInfo, call the method, write the no-exception
 * marker, then the nullable list, then the ExceptionInfo as an out-argument.
 */
package pl.meldetro.securephone.remote.contacts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import pl.meldetro.securephone.remote.ExceptionInfo;

public abstract class IRemoteContactsManager$Stub extends Binder implements IRemoteContactsManager {

    public IRemoteContactsManager$Stub() {
        this.attachInterface(this, "pl.meldetro.securephone.remote.contacts.IRemoteContactsManager");
    }

    /**
     * A null binder gives null; a local match is returned as it is, and anything else is wrapped
     * in IRemoteContactsManager$Stub$Proxy.
     */
    public static IRemoteContactsManager asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("pl.meldetro.securephone.remote.contacts.IRemoteContactsManager");
        if (iin != null && iin instanceof IRemoteContactsManager) {
            return (IRemoteContactsManager) iin;
        }
        return new IRemoteContactsManager$Stub$Proxy(obj);
    }


    public IBinder asBinder() {
        return this;
    }


    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        ExceptionInfo exceptionInfo;
        switch (code) {
            // Built-in descriptor query; replies with the interface name.
            case INTERFACE_TRANSACTION: {
                reply.writeString("pl.meldetro.securephone.remote.contacts.IRemoteContactsManager");
                return true;
            }
            case 1: {
                // Fails the call if the sender's interface token does not match.
                data.enforceInterface("pl.meldetro.securephone.remote.contacts.IRemoteContactsManager");

                exceptionInfo = null;
                // Marker 1 means an ExceptionInfo follows in the request; 0 leaves it null.
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                RemoteContactList _result = this.getContacts(exceptionInfo);
                // Written before the payload so that the proxy's readException finds it first.
                reply.writeNoException();
                // A 0 marker tells the proxy to return null instead of reading a list.
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                // Echoes the ExceptionInfo back so that changes made by getContacts reach the
                // caller.
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 2: {
                // Same layout as code 1, but served by getRecentContacts.
                data.enforceInterface("pl.meldetro.securephone.remote.contacts.IRemoteContactsManager");

                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                RemoteContactList _result = this.getRecentContacts(exceptionInfo);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 3: {
                // Same layout again, served by getFavoriteContacts.
                data.enforceInterface("pl.meldetro.securephone.remote.contacts.IRemoteContactsManager");

                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                RemoteContactList _result = getFavoriteContacts(exceptionInfo);
                reply.writeNoException();
                if (_result != null) {
                    reply.writeInt(1);
                    _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
        }
        // Codes outside 1 to 3 go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
