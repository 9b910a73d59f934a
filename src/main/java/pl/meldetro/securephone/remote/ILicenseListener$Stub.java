package pl.meldetro.securephone.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of ILicenseListener.
 * onTransact reads the arguments in the order the proxy writes them, calls the implementation,
 * and writes the result followed by each in-out argument for the proxy to reload.
 */
public abstract class ILicenseListener$Stub extends Binder implements ILicenseListener {
    static final String DESCRIPTOR = "pl.meldetro.securephone.remote.ILicenseListener";
    static final int TRANSACTION_onLicenseInfoChanged = 1;

    public ILicenseListener$Stub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Null for a null binder, the object itself in the same process, a proxy otherwise.
     */
    public static ILicenseListener asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof ILicenseListener) {
            return (ILicenseListener) iin;
        }
        return new ILicenseListener$Stub$Proxy(obj);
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
            case TRANSACTION_onLicenseInfoChanged: {
                data.enforceInterface(DESCRIPTOR);
                LicenseInfo licenseInfo = data.readInt() != 0 ? LicenseInfo.CREATOR.createFromParcel(data) : null;
                this.onLicenseInfoChanged(licenseInfo);
                reply.writeNoException();
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
