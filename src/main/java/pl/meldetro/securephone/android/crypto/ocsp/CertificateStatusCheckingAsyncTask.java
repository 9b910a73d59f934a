/*
 * Checks a batch of certificates off the UI thread and reports each one's status to a listener.
 * doInBackground hands the certificates to checkStatuses, which publishes a certificate and status
 * pair at each step. AsyncTask delivers these pairs to onProgressUpdate on the main thread, which
 * passes each one to the listener. Each processed certificate first gets VALIDATING and then a
 * final status.
 */
package pl.meldetro.securephone.android.crypto.ocsp;

import android.os.AsyncTask;

import java.util.Collection;
import java.util.Date;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertFlags;

/**
 * AsyncTask used to check certificate status.
 *
 * Each progress value is a pair of the certificate and its ValidationStatus.
 */
public class CertificateStatusCheckingAsyncTask extends AsyncTask<b, Object[], Object> {

    private OnCertificateValidationStatusChangeListener listener;
    private boolean online;
    private Collection<b> issuers = null;

    @Override
    protected void onProgressUpdate(Object[]... values) {
        notifyListener(values);
    }

    public CertificateStatusCheckingAsyncTask(OnCertificateValidationStatusChangeListener listener, boolean online) {
        this(listener, online, null);
    }


    public CertificateStatusCheckingAsyncTask(OnCertificateValidationStatusChangeListener listener, boolean online, Collection<b> issuers) {
        this.listener = listener;
        this.online = online;
        this.issuers = issuers;
    }

    /**
     * Stops at cancellation or at the first null element, skipping the rest. A certificate is
     * checked when the library is not initialized or its license is valid; otherwise it gets
     * UNKNOWN.
     */
    protected Void checkStatuses(b... holder) {
        for (b cert : holder) {
            if (isCancelled()) {
                break;
            }
            if (cert == null) {
                break;
            }
            if (!SmimeLib.isInitialized() || SmimeLib.getLicense().isValid()) {
                publishProgress(new Object[]{cert, ValidationStatus.VALIDATING});
                Date date = new Date();
                // The validity bounds are inclusive: a certificate whose notAfter was yesterday
                // gets EXPIRED without any lookup.
                if (!date.after(cert.getNotAfter()) && !date.before(cert.getNotBefore())) {
                    b[] issuersArray = null;
                    if (issuers != null) {
                        issuersArray = issuers.toArray(new b[issuers.size()]);
                    }
                    // The returned value is mapped through CertFlags, and any exception becomes
                    // UNKNOWN.
                    try {
                        publishProgress(new Object[]{cert, CertFlags.
                                toValidationStatus(SmimeLib.getCryptoService().getValidUntil(cert, issuersArray,
                                        date.getTime(), true, online))});
                    } catch (Exception e) {
                        if (MLog.verboseFlag) MLog.info(MLog.tagFor(this), "Error on certificate status checking with async task, returning status unknown", e);
                        publishProgress(new Object[]{cert, ValidationStatus.UNKNOWN});
                    }
                } else { //not valid
                    publishProgress(new Object[]{cert, ValidationStatus.EXPIRED});
                }
            } else {
                publishProgress(new Object[]{cert, ValidationStatus.UNKNOWN});
            }
        }
        return null;
    }


    @Override
    protected Object doInBackground(b... holders) {
        return checkStatuses(holders);
    }

    /**
     * Each element must hold the certificate at index 0 and a ValidationStatus at index 1, as
     * checkStatuses builds them.
     */
    protected void notifyListener(Object[]... args) {
        for(Object[] param : args) {
                listener.onStatusChanged((b) param[0], (ValidationStatus) param[1]);
        }
    }
}
