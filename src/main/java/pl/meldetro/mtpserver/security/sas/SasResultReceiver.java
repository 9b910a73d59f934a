/*
 * One-shot receiver for a single SAS result broadcast: it passes the accepted flag to the listener
 * and then unregisters itself, so later broadcasts on the same action are not delivered to it. A
 * missing extra counts as rejection.
 */
package pl.meldetro.mtpserver.security.sas;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

class SasResultReceiver extends BroadcastReceiver {
    final SasDialogLauncher launcher;
    final SasResultListener listener;
    final LocalBroadcastManager broadcastManager;

    SasResultReceiver(SasDialogLauncher launcher, SasResultListener listener, LocalBroadcastManager broadcastManager) {
        this.launcher = launcher;
        this.listener = listener;
        this.broadcastManager = broadcastManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onResult(intent.getBooleanExtra(SasDialogLauncher.EXTRA_SAS_ACCEPTED, false));
        broadcastManager.unregisterReceiver(this);
    }
}
