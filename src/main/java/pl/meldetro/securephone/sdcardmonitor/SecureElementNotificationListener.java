/*
 * Turns SDCardMonitor events into a status notification built with the app context from
 * AndroidConfigurationProvider: card changes post it under the id NotificationIdManager returns
 * for "secure_element", and disconnection frees that name's id and cancels the notification.
 */
package pl.meldetro.securephone.sdcardmonitor;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.NotificationIdManager;

/**
 * While the secure element monitor is on, a notification says whether the card is in; it goes
 * when the monitor disconnects.
 */
public class SecureElementNotificationListener implements ISDCardListener {

    private static final String NOTIFICATION_NAME = "secure_element";
    private static SecureElementNotificationListener instance;

    /**
     * Created once under the class lock so every caller shares one listener.
     */
    public static synchronized SecureElementNotificationListener getInstance() {
        if (instance == null) {
            instance = new SecureElementNotificationListener();
        }
        return instance;
    }

    @Override
    public void onCardStateChanged(boolean cardIn) {
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        // cardIn is true only for a media-mounted broadcast; unmounted, removed and bad-removal
        // broadcasts all choose the missing-card text.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.notif_sdcard_error)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(cardIn ? R.string.sdcard_plugin : R.string.smart_card_missing));
        // Uses the same name that onMonitorDisconnected frees, so both look up one id.
        manager(context).notify(NotificationIdManager.getNotificationId(NOTIFICATION_NAME), builder.build());
    }

    @Override
    public void onMonitorDisconnected() {
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        int id = NotificationIdManager.freeNotificationId(NOTIFICATION_NAME);
        // A -1 result skips the cancel; any other value is cancelled as the posted notification's
        // id.
        if (id != -1) {
            manager(context).cancel(id);
        }
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
