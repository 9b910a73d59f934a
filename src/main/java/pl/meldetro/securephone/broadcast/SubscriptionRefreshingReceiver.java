/*
 * Schedules and handles license refreshes. scheduleRefresh sets a one-shot alarm whose
 * PendingIntent targets this receiver. For the refresh action, onReceive checks the license on a
 * new thread under a partial wake lock. The data URI carries the application code.
 */
package pl.meldetro.securephone.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;

import java.util.Date;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.smimelib.SmimeLib;

public class SubscriptionRefreshingReceiver extends BroadcastReceiver {
    private static final String logTag = MLog.getLogTagForClass(SubscriptionRefreshingReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        MLog.logDebug(MLog.getLogTagForObject(this), "Received license refresh intent with data: " + intent.getData() + "and action: " + intent.getAction());
        if ("pl.meldetro.securephone.REFRESH_LICENSE".equals(intent.getAction())) {
            // The check runs off the main thread, and the partial wake lock keeps the CPU running
            // until it finishes.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Context appContext = AndroidConfigurationProvider.getInstance().getContext();
                    PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
                    PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SubscriptionRefreshingReceiver");
                    try {
                        wl.acquire();
                        SmimeLib.getLicenseController().checkLicense(appContext);
                    } finally {
                        wl.release();
                    }
                }
            }).start();
        }
    }

    public static PendingIntent createRefreshIntent(Context context, ApplicationType applicationType) {
        Intent intent = new Intent(context, SubscriptionRefreshingReceiver.class);
        // The application code in the URI makes intents for different application types differ in
        // data, so each type gets its own PendingIntent and alarm. For example, two types keep two
        // separate alarms.
        intent.setData(Uri.parse("secphone://scheduled/licenserefresh/" + applicationType.getApplicationCode()));
        intent.setAction("pl.meldetro.securephone.REFRESH_LICENSE");
        // With request code 0 and no flags, an existing matching PendingIntent is reused.
        return PendingIntent.getBroadcast(context,
                0,
                intent,
                0);
    }

    public static void scheduleRefresh(Context context, ApplicationType applicationType, Date refreshTime){
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so a refresh that falls due while it sleeps is delivered
        // at the next wake. Setting again for the same type replaces the earlier alarm, because
        // the PendingIntent matches.
        am.set(AlarmManager.RTC, refreshTime.getTime(), createRefreshIntent(context, applicationType));
        MLog.logDebug(logTag, "Alarm for refreshing " + applicationType.getApplicationCode() + " license set to: " + refreshTime);
    }
}
