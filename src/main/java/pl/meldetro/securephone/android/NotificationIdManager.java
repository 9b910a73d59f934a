/*
 * Maps notification names to integer ids held in a shared static map, so each name keeps one id
 * until it is freed.
 */
package pl.meldetro.securephone.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationIdManager {
    private static Map<String, Integer> notificationIds = new ConcurrentHashMap<String, Integer>();
    private static int nextId;

    /**
     * Synchronized so two callers cannot take the same counter value. The counter only grows: from
     * a fresh start "a" gets 0 and "b" gets 1, and after freeing "a" it gets 2.
     */
    public static synchronized int getNotificationId(String name) {
        if (notificationIds.get(name) != null) {
            return notificationIds.get(name);
        } else {
            notificationIds.put(name, nextId++);
            return notificationIds.get(name);
        }
    }

    public static int freeNotificationId(String name) {
        if (MLog.debugFlag) MLog.debug("mSPNotifications", "Freeing notification id for name: " + name + ". Id: " +
                notificationIds.get(name));
        if (notificationIds.get(name) == null) {
            if (MLog.debugFlag) MLog.debug("mSPNotifications", "Notification with such name does not exist: " + name);
            // Returning -1 for an unknown name avoids unboxing the null that remove would return.
            return -1;
        }
        return notificationIds.remove(name);
    }

    public static void freeAllNotificationIds() {
        if (MLog.debugFlag) MLog.debug("mSPNotifications", "Freeing all notification ids");
        // The counter is not reset, so ids handed out after a clear continue from the last one.
        notificationIds.clear();
    }
}
