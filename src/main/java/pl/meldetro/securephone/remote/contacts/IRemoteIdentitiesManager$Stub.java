/*
 * Service-side base for IRemoteIdentitiesManager: onTransact maps code 1 to getIdentityCertificate
 * and code 2 to getIdentityName, which a subclass implements. Each case checks the interface
 * token, reads an optional ExceptionInfo and calls the method. It then writes the no-exception
 * marker, the result and the ExceptionInfo, in that order, for the proxy to read back.
 */
package pl.meldetro.securephone.remote.contacts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import pl.meldetro.securephone.remote.ExceptionInfo;

public abstract class IRemoteIdentitiesManager$Stub extends Binder implements IRemoteIdentitiesManager {

    public IRemoteIdentitiesManager$Stub() {
        attachInterface(this, "pl.meldetro.securephone.remote.contacts.IRemoteIdentitiesManager");
    }

    /**
     * In-process callers get this object itself, remote binders are wrapped in
     * IRemoteIdentitiesManager$Stub$Proxy, and a null binder gives null.
     */
    public static IRemoteIdentitiesManager asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("pl.meldetro.securephone.remote.contacts.IRemoteIdentitiesManager");
        if (iin != null && iin instanceof IRemoteIdentitiesManager) {
            return (IRemoteIdentitiesManager) iin;
        }
        return new IRemoteIdentitiesManager$Stub$Proxy(obj);
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        ExceptionInfo exceptionInfo;
        switch (code) {
            // Framework descriptor query, answered with the interface name.
            case INTERFACE_TRANSACTION: {
                reply.writeString("pl.meldetro.securephone.remote.contacts.IRemoteIdentitiesManager");
                return true;
            }
            case 1: {
                data.enforceInterface("pl.meldetro.securephone.remote.contacts.IRemoteIdentitiesManager");
                exceptionInfo = null;
                // A nonzero marker means an ExceptionInfo was sent; otherwise it stays null and
                // the reply carries 0 in its place.
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                byte[] _result = this.getIdentityCertificate(exceptionInfo);
                reply.writeNoException();
                // Written with no presence marker; writeByteArray also encodes a null array, which
                // the proxy's createByteArray returns as null.
                reply.writeByteArray(_result);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 2: {
                data.enforceInterface("pl.meldetro.securephone.remote.contacts.IRemoteIdentitiesManager");
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                String _result = this.getIdentityName(exceptionInfo);
                reply.writeNoException();
                // A null name is carried as a null string, so no marker is needed.
                reply.writeString(_result);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }

        }
        // Any other code goes to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
