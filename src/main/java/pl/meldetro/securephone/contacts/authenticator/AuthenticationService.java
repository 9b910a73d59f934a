/*
 * Bound service that hands the account framework the binder of an Authenticator. The authenticator
 * is built in onCreate and its binder is returned from onBind, so binding depends on onCreate
 * having run first; onDestroy only logs.
 */
package pl.meldetro.securephone.contacts.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import pl.meldetro.securephone.MLog;

/**
 * Service to handle Account authentication. It instantiates the
 * authenticator and returns its IBinder.
 */
public class AuthenticationService extends Service {
    /**
     * Null until onCreate runs; one instance serves every bind.
     */
    private Authenticator authenticator;

    @Override
    public void onCreate() {
        MLog.logDebug("AuthenticationService", "SampleSyncAdapter Authentication Service started.");
        authenticator = new Authenticator(this);
    }

    @Override
    public void onDestroy() {
        MLog.logDebug("AuthenticationService", "SampleSyncAdapter Authentication Service stopped.");
    }

    @Override
    public IBinder onBind(Intent intent) {
        MLog.logDebug("AuthenticationService", "getBinder()...  returning the AccountAuthenticator binder for intent " + intent);
        return authenticator.getIBinder();
    }
}
