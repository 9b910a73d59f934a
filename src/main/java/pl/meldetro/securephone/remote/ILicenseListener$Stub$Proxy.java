/*
 * Forwards licence changes to a remote ILicenseListener in one synchronous transaction and
 * recycles both parcels in finally.
 */
package pl.meldetro.securephone.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of ILicenseListener over an IBinder. Each method writes in the order the stub reads.
 */
class ILicenseListener$Stub$Proxy implements ILicenseListener {
    private static final String DESCRIPTOR = ILicenseListener$Stub.DESCRIPTOR;

    private IBinder remote;

    ILicenseListener$Stub$Proxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onLicenseInfoChanged(LicenseInfo licenseInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The 1 or 0 flag lets the stub tell a null LicenseInfo apart from one it must read
            // with LicenseInfo.CREATOR.
            if (licenseInfo != null) {
                data.writeInt(1);
                licenseInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(ILicenseListener$Stub.TRANSACTION_onLicenseInfoChanged, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
