/*
 * Android bound service that hands out the SecurePhoneService$1 endpoint only for an intent whose
 * action equals this class's name. onCreate builds the three-thread pool that the endpoint uses
 * for chain checks and certificate downloads, and starts a separate thread to preload root
 * certificates; onDestroy stops the pool.
 */
package pl.meldetro.securephone.remote.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.ISecurePhoneService$Stub;

/**
 * Remote service binding point.
 * Gives clients access to key stores, certificate helpers, contacts and license info.
 */
public class SecurePhoneService extends Service {

    /**
     * Package-private so SecurePhoneService$1 can submit to it; null until onCreate runs.
     */
    ExecutorService executor;

    private ISecurePhoneService$Stub binder = new SecurePhoneService$1(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Three threads bound how many chain checks and downloads run at once; further tasks
        // queue.
        executor = Executors.newFixedThreadPool(3);
        warmUpProviders();
    }

    private void warmUpProviders() {
        new Thread(new SecurePhoneService$2(this)).start();
    }

    @Override
    public void onDestroy() {
        // shutdownNow drops queued tasks that have not started, so their client callbacks never
        // fire.
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        IBinder binder = null;
        // Any other action, including a null one, gives a null binder, so the client gets no
        // endpoint.
        if (SecurePhoneService.class.getName().equals(intent.getAction())) {
            if (MLog.debugFlag) MLog.debug(MLog.tagFor(this), "SecurePhoneService onBind() returning endpoint");
            binder = this.binder;
        } else {
            if (MLog.debugFlag) MLog.debug(MLog.tagFor(this), "SecurePhoneService onBind() returning NULL!");
            binder = null;
        }
        return binder;
    }
}
