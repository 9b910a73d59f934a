package pl.meldetro.securephone.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of IAuthCallback.
 * onTransact reads the arguments in the order the proxy writes them, calls the implementation,
 * and writes the result followed by each in-out argument for the proxy to reload.
 */
public abstract class IAuthCallback$Stub extends Binder implements IAuthCallback {
    static final String DESCRIPTOR = "pl.meldetro.securephone.remote.IAuthCallback";
    static final int TRANSACTION_authenticate = 1;
    static final int TRANSACTION_cancel = 2;

    public IAuthCallback$Stub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Null for a null binder, the object itself in the same process, a proxy otherwise.
     */
    public static IAuthCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof IAuthCallback) {
            return (IAuthCallback) iin;
        }
        return new IAuthCallback$Stub$Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_authenticate: {
                data.enforceInterface(DESCRIPTOR);
                int type = data.readInt();
                int action = data.readInt();
                byte[] inData = data.createByteArray();
                int keySize = data.readInt();
                AuthInfo result = this.authenticate(type, action, inData, keySize);
                reply.writeNoException();
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case TRANSACTION_cancel: {
                data.enforceInterface(DESCRIPTOR);
                this.cancel();
                reply.writeNoException();
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
