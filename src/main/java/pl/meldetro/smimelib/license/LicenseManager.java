package pl.meldetro.smimelib.license;

import java.util.Calendar;
import java.util.Date;

import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.inapp.LicenseProduct;

public abstract class LicenseManager implements LicenseStatus {

    protected LicenseRecord license = null;

    private Date   lastCheckDate = null;
    private Object lock = new Object();
    private Date   lastDailyCheck = null;

    @Override
    public Distributor getDistributor() {
        return (getLicense() == null) ? null : getLicense().getDistributor();
    }

    @Override
    public LicenseProduct getLicenseProduct() {
        return getLicense().getLicenseProduct();
    }

    @Override
    public LicenseRecord getLicense() {
        synchronized (lock) {
            if (license == null) {
                license = loadLicense();
            }
            return license;
        }
    }

    @Override
    public void setLicense(LicenseRecord aLicense, boolean check) {
        synchronized(lock) {
            // Merge records, return it in the case we did not update the license
            if (null == this.license) {
                this.license = aLicense;
            }
            else if (null == aLicense) {
                return;
            }
            else if (!this.license.getApplicationType().equals(aLicense.getApplicationType())) {
                return;
            }
            else {
                this.license = mergeLicenses(this.license, aLicense);
            }
            if (check) {
                applyLicense(license);
            }
        }
    }

    /*
     * Merges two license records, paying most attention to validity and secondly paying attention to expiry date.
     */
    private LicenseRecord mergeLicenses(LicenseRecord rl, LicenseRecord nl) {
        if (null == rl) {
            rl = nl;
        }
        else {
            if (null == nl) {}
            /* Check if the new license is 'better' */
            else if (rl.isActive() && nl.isActive()) {
                if (!rl.getExpiryDate().after(nl.getExpiryDate())) {
                    rl = nl;
                }
            }
            else if (!rl.isActive()) {
                rl = nl;
            }
        }
        return rl;
    }

    /**
     * Is smimelib licensed at this moment.
     */
    @Override
    public boolean isValid() {
        final LicenseRecord rl = getLicense();

        if (null != rl && rl.isActive() && rl.getExpiryDate() != null && rl.getCheckDate() != null) {
            // License is not expired, we disregard times in this equation and compare days
            return truncateToDay(rl.getExpiryDate()).getTime() >
                   truncateToDay(rl.getCheckDate()).getTime();
        }

        return false;
    }

    public static Date truncateToDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);

        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTime();
    }

    private Date getLastCheckOrNow() {
        return ((null != license) && (null != license.getCheckDate())) ? license.getCheckDate() : new Date();
    }

    /**
     * Was smimelib ever licensed for this installation.
     */
    @Override
    public boolean isLicensed() {
        boolean valid = isValid();
        LicenseRecord rl = getLicense();

        return (valid ||
                (rl != null && rl.getExpiryDate() != null));

    }

    /**
     * Get the expiry date of the current license
     */
    @Override
    public Date getExpiryDate() {
        final LicenseRecord nl = getLicense();
        if (nl != null) {
            return nl.getExpiryDate();
        } else {
            return null;
        }
    }

    /**
     * @return number of days until expiry date, or a negative value if license is expired or we have no license at all
     */
    @Override
    public long getDaysRemaining() {
        long days = -1;

        final LicenseRecord nl = getLicense();

        // If we have a license at all and its dates are set
        if (null != nl && null != nl.getExpiryDate() && null != nl.getCheckDate()) {

            long delta = nl.getExpiryDate().getTime() - nl.getCheckDate().getTime();

            if (delta >= 0) {
                days = delta / (1000 * 60 * 60 * 24);
            }
        }

        return days;
    }

    public boolean isExpiringSoon() {
        long days = getDaysRemaining();
        return (0 <= days && 30 > days);
    }

    /**
     * Records a license check if the license expires soon and no check was recorded within the last day.
     *
     * @return true if a check was recorded
     */
    @Override
    public boolean performDailyCheck() {
        boolean updated = false;
        // Don't bother checking if days remaining >> 0, otherwise have a check if we haven't checked today.
        // We will use getLicense since this will have loaded dates if necessary
        if (isExpiringSoon() && hasStoredLicense()) {
            synchronized (lock) {
                Date lastCheck = getLastCheckOrNow();

                if (null == lastDailyCheck) {
                    lastDailyCheck = loadLastCheck();
                }

                // Check it hasn't been updated recently
                if ((null == lastDailyCheck) ||
                    Math.abs((lastCheck.getTime() - lastDailyCheck.getTime())) >= (24L * 60 * 60 * 1000)) {

                    updated = true;
                    lastDailyCheck = lastCheck;
                    saveLastCheck(lastCheck);
                }
            }
        }
        return updated;
    }

    protected void applyLicense(LicenseRecord nl) {
        if (nl.isActive() && !isPersisted()) {
            saveLicenseFlag(true);
        }

        saveLicense(nl);
    }

    protected abstract void saveLastCheck(Date lastCheck);

    abstract public void saveLicense(LicenseRecord nl);

    abstract public void saveLicenseFlag(boolean flag);

    protected abstract LicenseRecord loadLicense();

    protected abstract boolean hasStoredLicense();

    protected abstract Date loadLastCheck();

    abstract public boolean isPersisted();
}
