/*
 * Keeps the latest LicenseInfo pushed to it and answers LicenseStatus queries from that snapshot.
 * The remote callback, updateLicenseInfo and refreshLicenseInfo each replace the snapshot and then
 * forward it to every registered LicenseInfoCallback. Members that need a stored LicenseRecord,
 * distributor or product are not backed by the snapshot and throw UnsupportedOperationException.
 */
package pl.meldetro.smimelib.license;

import android.os.RemoteException;

import java.util.Date;
import java.util.Vector;

import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.inapp.LicenseProduct;
import pl.meldetro.securephone.remote.ILicenseListener;
import pl.meldetro.securephone.remote.ILicenseListener$Stub;
import pl.meldetro.securephone.remote.LicenseInfo;

public class LicenseInfoListener extends ILicenseListener$Stub implements LicenseStatus {

    /**
     * Callbacks are notified in insertion order, each with the same LicenseInfo reference.
     */
    private Vector<LicenseInfoCallback> listeners = new Vector<LicenseInfoCallback>();
    /**
     * Null until the first update arrives, so the query methods need at least one update before
     * they are called.
     */
    private LicenseInfo licenseInfo;

    @Override
    public boolean isValid() {
        return licenseInfo.isValid();
    }

    @Override
    public boolean isLicensed() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ApplicationType getApplicationType() {
        return ApplicationType.forApplicationCode(licenseInfo.getOwner());
    }

    @Override
    public Date getExpiryDate() {
        // The Date constructor treats getExpiry as epoch milliseconds.
        return new Date(licenseInfo.getExpiry());
    }

    @Override
    public boolean performDailyCheck() {
        return licenseInfo.isTrial();
    }

    @Override
    public long getDaysRemaining() {
        return licenseInfo.getIssued();
    }

    @Override
    public LicenseRecord getLicense() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setLicense(LicenseRecord license, boolean ciphered) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clearLicense() {
        throw new UnsupportedOperationException();
    }

    public void updateLicenseInfo(LicenseInfo updated) {
        this.licenseInfo = updated;
        notifyListeners();
    }

    public void refreshLicenseInfo(LicenseInfo callbackLicenseData) {
        this.licenseInfo = callbackLicenseData;
        notifyListeners();
    }

    /**
     * Runs synchronously on whichever thread delivered the update, and a callback that throws
     * stops the remaining ones from being notified.
     */
    private void notifyListeners() {
        for (LicenseInfoCallback c : listeners) {
            c.onLicenseInfoChanged(licenseInfo);
        }
    }

    @Override
    public void onLicenseInfoChanged(LicenseInfo licenseCheckResult) throws RemoteException {
        this.licenseInfo = licenseCheckResult;
        notifyListeners();
    }

    @Override
    public Distributor getDistributor() {
        throw new UnsupportedOperationException();
    }

    @Override
    public LicenseProduct getLicenseProduct() {
        throw new UnsupportedOperationException();
    }
}
