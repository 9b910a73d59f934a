package pl.meldetro.securephone.android;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Removes the notifications of open PIN sessions; a slot's notification id comes from
 * NotificationIdManager under the slot's name.
 */
public class AndroidSessionNotificationService {

    public static void dismissNotification(NotificationManager manager, String slotName, String tag) {
        int id = NotificationIdManager.freeNotificationId(slotName);
        if (id != -1) {
            manager.cancel(tag, id);
        }
    }

    public static void dismissAll(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        NotificationIdManager.freeAllNotificationIds();
    }
}
