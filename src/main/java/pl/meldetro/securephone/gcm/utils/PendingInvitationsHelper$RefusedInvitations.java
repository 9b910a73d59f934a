/*
 * Keeps refused invitations as string pairs in their own SharedPreferences file, separate from the
 * pending and sent files, and obtains that file through PendingInvitationsHelper.getPreferences.
 */
package pl.meldetro.securephone.gcm.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PendingInvitationsHelper$RefusedInvitations {
    public static void putRefusedInvitation(final String s, final String s2) {
        // putString replaces any value already stored under the same key; commit writes
        // synchronously and its boolean result is dropped.
        PendingInvitationsHelper.getPreferences("pl.meldetro.securephone.gcm.ContactExchangeHelper.PREFS_FILE_NAME_REFUSED").edit().putString(s, s2).commit();
    }

    public static void removeRefusedInvitation(final String s) {
        PendingInvitationsHelper.getPreferences("pl.meldetro.securephone.gcm.ContactExchangeHelper.PREFS_FILE_NAME_REFUSED").edit().remove(s).commit();
    }

    public static List<String> getRefusedInvitations() {
        final ArrayList<String> list = new ArrayList<String>();
        // Only the keys are returned, in whatever order getAll's map yields them; an empty file
        // gives an empty list.
        final Iterator<String> iterator = PendingInvitationsHelper.getPreferences("pl.meldetro.securephone.gcm.ContactExchangeHelper.PREFS_FILE_NAME_REFUSED").getAll().keySet().iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
