package pl.meldetro.smimelib.license;

import java.util.Date;

import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.inapp.LicenseProduct;

public interface LicenseStatus {

    public ApplicationType getApplicationType();

    public void setLicense(LicenseRecord nl, boolean save);

    public void clearLicense();

    /**
     * Is smimelib licensed at this moment.
     *
     * @return true or false
     */
    public boolean isValid();

    /**
     * Was this installation ever licensed.
     *
     * @return true or false
     */
    public boolean isLicensed();

    /**
     * Get the distributor for this installation.
     *
     * @return A distributor - or null if none are available
     */
    public Distributor getDistributor();

    public LicenseProduct getLicenseProduct();

    /**
     * Get the expiry date of the current license
     */
    public Date getExpiryDate();

    public boolean performDailyCheck();

    /**
     * @return number of days until expiry date, or a negative value if license is expired or we have no license at all
     */
    public long getDaysRemaining();

    public LicenseRecord getLicense();

}
