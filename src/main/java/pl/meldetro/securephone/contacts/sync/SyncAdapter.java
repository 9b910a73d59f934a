/*
 * Sync adapter that links secure-phone raw contacts with ordinary system raw contacts so the
 * contacts provider aggregates them. onPerformSync loads both lists and tries every pair.
 * linkMatchingContact matches by email when the system contact has one, otherwise by display name,
 * and linkRawContacts writes a keep-together aggregation exception. The syncedContactIds list is
 * instance state shared across pairs and across syncs on the same instance, so each system raw
 * contact gets at most one successful link.
 */
package pl.meldetro.securephone.contacts.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.AggregationExceptions;

import java.util.ArrayList;
import java.util.List;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.contacts.SPContactsManager;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.SecureContact;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;

public class SyncAdapter extends AbstractThreadedSyncAdapter {
    /**
     * Raw contact ids of system contacts already linked. It is checked before any link attempt and
     * filled only after a successful update.
     */
    private List<Long> syncedContactIds = new ArrayList<Long>();


    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }


    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        MLog.logDebug("SyncAdapter", "onPerformSync");

        // Reads the stored timestamp, or -1 when none has been saved, and passes it unchanged to
        // getSystemContacts.
        long lastSyncDate = SyncAdapter.getLastRunTimestamp(getContext());
        List<ContactWrapper> spContacts = SecureContactsProviderHelper.getSecureContacts(getContext());
        List<SystemContact> systemContacts = SPContactsManager.getSystemContacts(lastSyncDate, getContext());

        // With 3 secure contacts and 4 system contacts, linkMatchingContact runs 12 times. Order
        // matters, because the first secure contact that links a system contact claims it for the
        // rest of the loop.
        for (ContactWrapper spContact : spContacts) {
            for (SystemContact systemContact : systemContacts) {
                linkMatchingContact(spContact, systemContact);
            }
        }
    }


    private static long getLastRunTimestamp(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getLong("adapter_last_run_timestamp", -1);
    }


    /**
     * The pair is identified only by the two ids in the values, so no selection is passed. The
     * method returns true when the provider reports at least one updated row.
     */
    private boolean linkRawContacts(Context context, long rawContactId1, long rawContactId2) {
        ContentValues values = new ContentValues();
        values.put(AggregationExceptions.TYPE, AggregationExceptions.TYPE_KEEP_TOGETHER);
        values.put(AggregationExceptions.RAW_CONTACT_ID1, rawContactId1);
        values.put(AggregationExceptions.RAW_CONTACT_ID2, rawContactId2);
        return context.getContentResolver().update(AggregationExceptions.CONTENT_URI, values, null, null) > 0;
    }


    /**
     * Email matching is case-insensitive against each certificate of the secure contact and stops
     * after the first successful link. Name matching is used only when the system contact has no
     * email, and only when its display name is non-null. A failed link leaves the id out of
     * syncedContactIds, so a later pair may try it again.
     */
    private void linkMatchingContact(ContactWrapper spContact, SystemContact systemContact) {
        // try to link if systemContact not already linked with another spContact
        if (!syncedContactIds.contains(systemContact.rawContactId)) {
            if (systemContact.emailAddress != null) {
                for (SecureContact spContactCert : spContact.mContactCertificates) {
                    // match by email
                    if (spContactCert.getEmailAddress().equalsIgnoreCase(systemContact.emailAddress)) {
                        if (linkRawContacts(getContext(), spContact.getRawContactId(), systemContact.rawContactId)) {
                            syncedContactIds.add(systemContact.rawContactId);
                            break;
                        }
                    }
                }
            } else {
                // no email address, so try to match by name
                if (systemContact.displayName != null &&
                        systemContact.displayName.equalsIgnoreCase(spContact.name)) {
                    if (linkRawContacts(getContext(), spContact.getRawContactId(), systemContact.rawContactId))
                        syncedContactIds.add(systemContact.rawContactId);
                }
            }
        }
    }
}
