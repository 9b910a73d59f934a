package pl.meldetro.securephone.remote;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told by the service whenever the licence of the registering client changes.
 */
public interface ILicenseListener extends IInterface {
    void onLicenseInfoChanged(LicenseInfo licenseInfo) throws RemoteException;
}
