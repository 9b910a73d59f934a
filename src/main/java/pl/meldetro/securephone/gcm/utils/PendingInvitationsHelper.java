/*
 * Stores pending invitations as string pairs in a SharedPreferences file and shares the
 * getPreferences lookup with the Sent and Refused helpers, each of which uses its own file name.
 * Every call fetches the preferences from the application context again, and each write is
 * committed before the method returns, so the next read sees it.
 */
package pl.meldetro.securephone.gcm.utils;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;

public class PendingInvitationsHelper {

    public static void putPendingInvitation(final String s, final String s2) {
        getPreferences("pl.meldetro.securephone.gcm.ContactExchangeHelper.PREFS_FILE_NAME").edit().putString(s, s2).commit();
    }

    public static boolean hasPendingInvitation(final String s) {
        return getPreferences("pl.meldetro.securephone.gcm.ContactExchangeHelper.PREFS_FILE_NAME").contains(s);
    }

    public static String getPendingInvitation(final String s) {
        // A missing key yields the empty string; use hasPendingInvitation to tell a missing key
        // from a stored empty value.
        return getPreferences("pl.meldetro.securephone.gcm.ContactExchangeHelper.PREFS_FILE_NAME").getString(s, "");
    }

    public static void removePendingInvitation(final String s) {
        getPreferences("pl.meldetro.securephone.gcm.ContactExchangeHelper.PREFS_FILE_NAME").edit().remove(s).commit();
    }

    public static List<String> getPendingInvitations() {
        final ArrayList<String> list = new ArrayList<String>();
        // Only keys are collected; values must be read one by one with getPendingInvitation.
        final Iterator<String> iterator = getPreferences("pl.meldetro.securephone.gcm.ContactExchangeHelper.PREFS_FILE_NAME").getAll().keySet().iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    static SharedPreferences getPreferences(final String s) {
        // Mode 0 is Context.MODE_PRIVATE; the context comes from AndroidConfigurationProvider.
        return AndroidConfigurationProvider.getInstance().getContext().getSharedPreferences(s, 0);
    }

}
