/*
 * Validates certificate models on a worker thread and posts each result to a Handler. enqueue adds
 * a model to pendingQueue, ordered by compareByName, and to timestampQueue, ordered by age,
 * evicting the oldest at capacity, then wakes the worker. run takes the head of pendingQueue,
 * drops its timestamp entry, marks it checked and calls validate. validate posts VALIDATING, then
 * EXPIRED or the crypto service's result. queueMonitor guards the two queues, which must stay the
 * same size, and wakeMonitor carries the wake-up.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Collection;
import java.util.Date;
import java.util.PriorityQueue;
import java.util.concurrent.PriorityBlockingQueue;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.crypto.AndroidCertHelpers;
import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertFlags;

public class CertificateStatusController implements Runnable {
    public CertificateStatusController(CertificatesCustomArrayAdapter adapter, Handler guiHandler,
            CertificateManagerActivity$CertificateListHelper helper, Collection<b> trustAnchors) {
        this.adapter = adapter;
        this.handler = guiHandler;
        this.helper = helper;
        this.trustAnchors = trustAnchors;

        // Capacity is about one screen of rows plus a tenth; see computeCapacity.
        capacity = computeCapacity();

        // Initial size capacity + 1 fits the queues, since enqueue evicts before adding and keeps
        // each at capacity or fewer.
        pendingQueue = new PriorityBlockingQueue<CertificateModel>(capacity + 1,
                new ModelComparator(this));

        timestampQueue = new PriorityQueue<CertificateStatusController$CertificateModelWithTimestamp>(capacity + 1,
                new TimestampComparator(
                        this));
    }

    private PriorityBlockingQueue<CertificateModel> pendingQueue;
    PriorityQueue<CertificateStatusController$CertificateModelWithTimestamp> timestampQueue;
    private Handler handler;
    private CertificateManagerActivity$CertificateListHelper helper;
    private Collection<b> trustAnchors;
    private int capacity;
    /**
     * The worker waits here while pendingQueue is empty; enqueue notifies it after each add.
     */
    Object wakeMonitor = new Object();
    Object queueMonitor = new Object();
    final CertificatesCustomArrayAdapter adapter;

    private boolean stopped;

    /**
     * Only sets the flag; a worker blocked in wait returns after the next enqueue notifies it or
     * its thread is interrupted.
     */
    public void stop() {
        stopped = true;
    }

    private boolean isStopped() {
        return stopped;
    }

    @Override
    public void run() {
        do {
            try {
                if (pendingQueue.isEmpty()) {
                    synchronized (wakeMonitor) {
                        if (isStopped()) {
                            return;
                        }
                        wakeMonitor.wait(); // wait here
                    }
                }

                if (isStopped()) {
                    return;
                }

                CertificateModel model;
                synchronized (queueMonitor) {
                    // Takes the head by ModelComparator, meaning the first model in name order
                    // rather than the oldest.
                    model = pendingQueue.remove();
                    for (CertificateStatusController$CertificateModelWithTimestamp tsm : timestampQueue) {
                        if (tsm.getModel().equals(model)) {
                            timestampQueue.remove(tsm);
                            // the model is queued only once; stop before the iterator sees the change
                            break;
                        }
                    }
                    // The model has left the queue, so queued is cleared, and checked marks that
                    // validation has started for it.
                    model.setChecked(true);
                    model.setQueued(false);
                    // Both queues hold the same models; a size mismatch throws and ends run.
                    if (pendingQueue.size() != timestampQueue.size()) {
                        throw new RuntimeException();
                    }
                }

                if (isStopped()) {
                    return;
                }

                // Runs outside queueMonitor so enqueue is not blocked while the check runs.
                validate(model);

            } catch (InterruptedException ex) {
                // interrupted: stop
                break;
            }
        } while (!isStopped());

    }

    public void enqueue(CertificateModel model) {
        synchronized (queueMonitor) {
            // contains uses equals, which CertificateModel does not override, so the same instance
            // is not queued twice and no wake-up is sent.
            if (pendingQueue.contains(model)) {
                return;
            }

            // At capacity the model queued earliest leaves both queues; with capacity 13 and 13
            // pending, a fourteenth add evicts one, so 13 remain.
            if (pendingQueue.size() >= capacity) {
                CertificateModel oldest = timestampQueue.remove().getModel();
                pendingQueue.remove(oldest);
                oldest.setQueued(false);
            }
            pendingQueue.add(model);
            timestampQueue.add(new CertificateStatusController$CertificateModelWithTimestamp(this, model));
            if (pendingQueue.size() != timestampQueue.size()) {
                throw new RuntimeException();
            }
        }

        synchronized (wakeMonitor) {
            wakeMonitor.notify();
        }
    }

    public void validate(CertificateModel model) {
        b cert = model.getCertificate();
        if (cert != null) {
            postStatus(model, ValidationStatus.VALIDATING);

            Date date = new Date();
            // Outside the window from g() to h() the model is marked EXPIRED without calling the
            // crypto service.
            if (date.after(cert.h()) || date.before(cert.g())) {
                postStatus(model, ValidationStatus.EXPIRED);
            } else {
                // The helper decides whether an online status check is forced; the returned flags
                // are mapped to a ValidationStatus by CertFlags.
                ValidationStatus status = CertFlags.toValidationStatus(
                        ((AndroidCertHelpers) SmimeLib.getCryptoService()).validateCertificate(
                                cert, date.getTime(), true, helper.forceOnlineCertificateStatusCheck(),
                                trustAnchors));
                postStatus(model, status);
            }
        }
    }

    public void postStatus(CertificateModel model, ValidationStatus status) {
        // Posting runs the status change and redraw on the handler's thread, not on the worker.
        handler.post(new StatusUpdateTask(this, model, status));
    }

    /**
     * Estimates visible rows at 50 dp each along the longer display side and adds a tenth. For
     * example, a 1280 px side at density 2.0 gives forElement 100, d 12 and capacity 12 + 12/10 =
     * 13.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private int computeCapacity() {
        int capacity = 0;
        Display display = ((WindowManager) AndroidConfigurationProvider.getInstance().getContext()
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        int w = 0;
        // getSize(Point) exists from API 13; older devices use the height and width getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            w = Math.max(size.x, size.y);
        }
        else {
            w = Math.max(display.getHeight(), display.getWidth());
        }

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int forElement = (int) (metrics.density * 50.0);
        int d = w / forElement;

        // Integer division means d below 10 adds nothing; for example, d 9 gives 9.
        int r = d + d / 10;
        capacity = r;

        return capacity;
    }
}
