/*
 * Handles USB state broadcasts. It logs every extra, enables MTP according to the "connected"
 * extra, and starts the PC adapter service on connection if the start-on-USB preference is on. On
 * disconnection it stops the service whatever the preference.
 */
package pl.meldetro.securephone.pcadapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import pl.meldetro.mtpserver.MtpService;
import pl.meldetro.securephone.MLog;

public class UsbStateReceiver extends BroadcastReceiver {
    private static final String TAG = MLog.getLogTagForClass(UsbStateReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            StringBuilder sb = new StringBuilder("USB extras: [");
            for (String key : extras.keySet()) {
                // For extras {connected=true} the log reads "USB extras: [connected=true, ]", and
                // the trailing separator is kept.
                sb.append(key).append('=').append(extras.get(key)).append(", ");
            }
            sb.append(']');
            MLog.logDebug(TAG, sb.toString());
        }
        // Missing extras, or no "connected" key, count as disconnected.
        boolean connected = extras != null && extras.getBoolean("connected");
        MtpService.setEnabled(connected);
        if (connected) {
            // The preference defaults to false, so the service is started on connection only after
            // the user turns it on.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_key_pc_adapter_start_on_usb_connected", false)) {
                Intent startIntent = new Intent(context, SPPcAdapterService.class);
                context.startService(startIntent);
            }
        } else {
            // Stopping a service that is not running does nothing, so this is safe to call on
            // every disconnect broadcast.
            Intent stopIntent = new Intent(context, SPPcAdapterService.class);
            context.stopService(stopIntent);
        }
    }
}
