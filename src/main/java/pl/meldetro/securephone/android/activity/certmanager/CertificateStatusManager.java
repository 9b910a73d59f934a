/*
 * Gives a list screen the validation icon of each own certificate and computes missing ones off
 * the main thread. The first loadStatus for a digest records VALIDATING and queues a check on a
 * single background thread; the check looks the digest up among the key store's certificates and
 * asks the crypto service how long that one is valid. The result is stored on the main thread and
 * the adapter is told to redraw, which calls loadStatus again and finds the result. The map is the
 * shared state and is guarded by this object's monitor.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.app.Activity;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.util.FingerprintUtils;
import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertFlags;

/**
 * Status icons of the own certificates listed by a screen, keyed by the Base64 (default flags)
 * SHA-1 of the encoded certificate. A status is checked once in the background; the list is then
 * redrawn and the next loadStatus for that key shows it.
 */
public class CertificateStatusManager {
    private final Activity activity;
    private final Map<String, ValidationStatus> statuses = new HashMap<String, ValidationStatus>();
    /**
     * One worker thread, so checks run one after another in the order they were asked for.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public CertificateStatusManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void loadStatus(final String certificateDigest, ImageView statusView, final BaseAdapter adapter,
            final boolean forceOnlineCheck) {
        ValidationStatus status = statuses.get(certificateDigest);
        // VALIDATING is stored before the task is queued, so later calls for the same digest, e.g.
        // from redraws, don't queue a second check.
        if (status == null) {
            status = ValidationStatus.VALIDATING;
            statuses.put(certificateDigest, status);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    final ValidationStatus checked = check(certificateDigest, forceOnlineCheck);
                    // The map update and the redraw go to the main thread, where adapters must be
                    // notified.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // loadStatus holds the same monitor, so the map is never read and
                            // written at once.
                            synchronized (CertificateStatusManager.this) {
                                statuses.put(certificateDigest, checked);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
        statusView.setImageResource(status.getImgResId());
    }

    /**
     * Runs on the worker thread; it returns NO_CERT when no certificate in the key store matches
     * the digest and UNKNOWN when reading the store or the check throws.
     */
    private ValidationStatus check(String certificateDigest, boolean forceOnlineCheck) {
        try {
            for (b cert : SmimeLib.getKeyStore().getAllCertificates()) {
                if (FingerprintUtils.sha1Base64(cert.l()).equals(certificateDigest)) {
                    // The current time is passed as the moment of validity and forceOnlineCheck
                    // comes straight from the caller.
                    return CertFlags.toValidationStatus(SmimeLib.getCryptoService().getValidUntil(cert,
                            new Date().getTime(), true, forceOnlineCheck));
                }
            }
        } catch (Exception e) {
            MLog.error(MLog.tagFor(this), "Certificate status check failed", e);
            return ValidationStatus.UNKNOWN;
        }
        return ValidationStatus.NO_CERT;
    }
}
