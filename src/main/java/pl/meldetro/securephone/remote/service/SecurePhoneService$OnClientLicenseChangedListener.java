/*
 * Forwards in-process license change events to one remote client. On each change it reads
 * LicenseInfo for the client's application type and pushes it through the client's
 * ILicenseListener. It is registered by addLicenseListener in SecurePhoneService$1 and unregisters
 * itself once the client cannot be reached.
 */
package pl.meldetro.securephone.remote.service;

import android.os.RemoteException;

import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.remote.ClientInfo;
import pl.meldetro.securephone.remote.ILicenseListener;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.smimelib.SmimeLib;

class SecurePhoneService$OnClientLicenseChangedListener implements LicenseController$OnLicenseChangeListener {

	private ILicenseListener listener;
	private ClientInfo clientInfo;

	public SecurePhoneService$OnClientLicenseChangedListener(final ILicenseListener listener, final ClientInfo clientInfo) {
		this.listener = listener;
		this.clientInfo = clientInfo;
	}

	@Override
	public void onLicenseChanged() {
		// Info is looked up on each event rather than stored, so the client receives the state as
		// it is when the change fires.
		LicenseInfo licenseInfo = SmimeLib.getLicenseController().getLicenseInfo(ApplicationType.from(clientInfo));

		try {
			listener.onLicenseInfoChanged(licenseInfo);
		} catch (RemoteException e) {
			// the client can no longer be reached, so stop notifying it
			SmimeLib.getLicenseController().removeOnLicenseChangeListener(this);
		}
	}
}
