package pl.meldetro.securephone.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of IByteArrayResultCallback.
 * onTransact reads the arguments in the order the proxy writes them, calls the implementation,
 * and writes the result followed by each in-out argument for the proxy to reload.
 */
public abstract class IByteArrayResultCallback$Stub extends Binder implements IByteArrayResultCallback {
    static final String DESCRIPTOR = "pl.meldetro.securephone.remote.IByteArrayResultCallback";
    static final int TRANSACTION_onResult = 1;

    public IByteArrayResultCallback$Stub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Null for a null binder, the object itself in the same process, a proxy otherwise.
     */
    public static IByteArrayResultCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof IByteArrayResultCallback) {
            return (IByteArrayResultCallback) iin;
        }
        return new IByteArrayResultCallback$Stub$Proxy(obj);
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
            case TRANSACTION_onResult: {
                data.enforceInterface(DESCRIPTOR);
                byte[] result = data.createByteArray();
                this.onResult(result);
                reply.writeNoException();
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
