/*
 * Tracks invitations this user has sent, as string pairs in a dedicated SharedPreferences file.
 * ContactExchangeHelper.requestUserCertificate stores email-to-email entries, and
 * GetAndInstallCertificateRequest removes one once a certificate is downloaded.
 */
package pl.meldetro.securephone.gcm.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PendingInvitationsHelper$SentInvitations {

    public static void putSentInvitation(final String s, final String s2) {
        // A second put for the same key overwrites the first, so each email appears at most once.
        PendingInvitationsHelper.getPreferences("pl.meldetro.securephone.gcm.ContactExchangeHelper.PREFS_FILE_NAME_SENT").edit().putString(s, s2).commit();
    }

    public static void removeSentInvitation(final String s) {
        PendingInvitationsHelper.getPreferences("pl.meldetro.securephone.gcm.ContactExchangeHelper.PREFS_FILE_NAME_SENT").edit().remove(s).commit();
    }

    public static List<String> getSentInvitations() {
        final ArrayList<String> list = new ArrayList<String>();

        // Returns the keys only; their order follows getAll's map and is not sorted.
        final Iterator<String> iterator = PendingInvitationsHelper.getPreferences("pl.meldetro.securephone.gcm.ContactExchangeHelper.PREFS_FILE_NAME_SENT").getAll().keySet().iterator();

        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

}
