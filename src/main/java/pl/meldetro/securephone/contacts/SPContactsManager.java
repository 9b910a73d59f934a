/*
 * Mirrors secure-phone contacts into the system contacts provider as raw contacts of one app
 * account, and reads email-bearing system contacts back out. addContact and addIdentityContact
 * first look for an existing row with the same Base64 cert id, then pick a display name and insert
 * a raw contact plus its data rows in one batch, creating the account on first use through
 * getOrCreateAccount. updateStarred and updateFavorite find the profile row by its encoded cert
 * id, clear the flag across the whole aggregated contact, then set it on that one raw contact.
 * Most public methods are static synchronized, so they share the class lock and run one at a time
 * in this process.
 */
package pl.meldetro.securephone.contacts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.contacts.sync.SystemContact;
import pl.meldetro.securephone.remote.service.CertIdSelector;
import pl.meldetro.securephone.ui.ContactsContentObserver;
import pl.meldetro.securephone.R;

/**
 * Keeps secure-phone contacts in the system contacts provider under a single account of type
 * "pl.meldetro.securephone". Profile and identity data rows use custom MIME types. data4
 * holds the Base64 cert id and is the key every lookup compares, data15 holds the raw cert id
 * bytes, data5 holds the starred flag, data8 holds the favorite flag and data7 holds the identity
 * name.
 */
public class SPContactsManager {

    /**
     * Thrown by addContact and addIdentityContact only when no cert id can be derived; a failed
     * insert is logged inside the insert methods and never reaches the caller as this exception.
     */
    public static class AddContactException extends Exception {
        private static final long serialVersionUID = -2247407935012126964L;

        public AddContactException() {}

        public AddContactException(String message, Throwable cause) {
            super(message, cause);
        }

        public AddContactException(String message) {
            super(message);
        }

        public AddContactException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Most provider access goes through this application-wide context, even in methods that also
     * take a Context argument.
     */
    private static Context getContext() {
        return AndroidConfigurationProvider.getInstance().getContext();
	}

    /**
     * Holding the class lock means two callers in this process cannot both find no account and
     * both add one; the lock is reentrant, so synchronized callers such as addContact can reach it
     * safely.
     */
    private static synchronized Account getOrCreateAccount(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] spAccounts = accountManager.getAccountsByType("pl.meldetro.securephone");
        Account account;
        // When several accounts of this type exist, the first one returned is used for every
        // insert and sync.
        if (spAccounts != null && spAccounts.length > 0) {
            MLog.logDebug("SPContactsManager", "SP account already created");
            account = spAccounts[0];
        } else {
            MLog.logDebug("SPContactsManager", "SP account not found, creating it now...");
            account = new Account("SecurePhone", "pl.meldetro.securephone");
            // Creation order: the account is registered first, then its settings row is written,
            // contacts sync is enabled and made automatic, and a first sync is requested.
            accountManager.addAccountExplicitly(account, "password" , null);
            // Passing true writes UNGROUPED_VISIBLE = 1, so raw contacts of this account that
            // belong to no group still show in contact lists.
            insertAccountSettings(context, account, true);
            ContentResolver.setIsSyncable(account, ContactsContract.AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(account, ContactsContract.AUTHORITY, true);
            requestSync(account);
        }
        return account;
    }

    /**
     * A plain, non-expedited sync request for the "pl.meldetro.securemail.accounts"
     * authority. This is a different authority from the contacts one used by requestForcedSync.
     */
    public static void requestSync(Account account) {
        // All three extras are false, so the request is neither expedited nor forced, and it is
        // not marked as no-retry.
        Bundle syncExtras = new Bundle();
        syncExtras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, false);
        syncExtras.putBoolean(ContentResolver.SYNC_EXTRAS_DO_NOT_RETRY, false);
        syncExtras.putBoolean(ContentResolver.SYNC_EXTRAS_FORCE, false);
        ContentResolver.requestSync(account, "pl.meldetro.securemail.accounts", syncExtras);
    }


    /**
     * removeAccount is asynchronous and has no callback here, so a true result only means at least
     * one account was found and its removal requested, not that removal finished; with no accounts
     * the loop is skipped and false is returned.
     */
    public static boolean removeAccounts(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] spAccounts = accountManager.getAccountsByType("pl.meldetro.securephone");

        boolean hasRemovedAccount = false;
        for (Account account : spAccounts) {
            MLog.logDebug("SPContactsManager", "Account is being removed: " + account);
            accountManager.removeAccount(account, null, null);
            hasRemovedAccount = true;
        }
        return hasRemovedAccount;
    }

    /**
     * Writes one Settings row keyed by account name and type; isVisible true becomes 1 and false
     * becomes 0.
     */
    private static void insertAccountSettings(Context context, Account account, boolean isVisible) {
        ContentValues cv = new ContentValues();
        cv.put(ContactsContract.Settings.ACCOUNT_NAME, account.name);
        cv.put(ContactsContract.Settings.ACCOUNT_TYPE, account.type);
        cv.put(ContactsContract.Settings.UNGROUPED_VISIBLE, isVisible ? 1 : 0);

        context.getContentResolver().insert(ContactsContract.Settings.CONTENT_URI, cv);
    }

    /**
     * Flag 0 is Base64.DEFAULT. Lookups compare data4 as an exact string, so every writer and
     * reader of data4 must use this same encoding.
     */
    private static String encodeCertId(byte[] certId) {
        return Base64.encodeToString(certId, 0);
    }

    /**
     * The email is passed through Uri.encode before being appended to the Email lookup URI, so
     * characters such as spaces or slashes cannot split the path. The result is the display name
     * of the first matching row, or null when nothing matches or the query returns no cursor.
     */
    public static String findDisplayName(String email) {
        Context context = getContext();

        String displayName = null;
        Cursor cursor = context.getContentResolver().query(
                Uri.withAppendedPath(ContactsContract.CommonDataKinds.Email.CONTENT_LOOKUP_URI, Uri.encode(email)),
                new String[]{ContactsContract.Data.DISPLAY_NAME},
                null,
                null,
                null);

        try {
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(0);
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return displayName;
    }

    /**
     * Counts profile-type rows whose data4 equals the encoded cert id. The result is true for one
     * or more matches and false when there are none or the cursor is null. A certificate that
     * yields no cert id throws before the query runs.
     */
    private static boolean hasContact(b certificateHolder) throws AddContactException {
        final byte[] certId = CertIdSelector.getCertId(certificateHolder);
        if (certId == null) {
            throw new AddContactException("Failed to generate certId from certificate. Check logs...");
        }

        Cursor cursor = getContext().getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data._ID},
                ContactsContract.Data.MIMETYPE + " = '" + "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profile" + "' AND "
                        + "data4" + " = '" + encodeCertId(certId) + "'", null, null);

        try {
            if (cursor != null) {
                return cursor.getCount() > 0;
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return false;
    }

    /**
     * Same check as hasContact but for the identity MIME type. Profile and identity rows are
     * checked independently, so an existing profile row does not stop an identity row for the same
     * certificate from being added, and the reverse also holds.
     */
    private static boolean hasIdentityContact(b certificateHolder) throws AddContactException {
        final byte[] certId = CertIdSelector.getCertId(certificateHolder);

        if (certId == null) {
            throw new AddContactException("Failed to generate certId from certificate. Check logs...");
        }

        Cursor cursor = getContext().getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data._ID},
                ContactsContract.Data.MIMETYPE + " = '" + "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profileidentity" + "' AND "
                        + "data4" + " = '" + encodeCertId(certId) + "'", null, null);

        try {
            if (cursor != null) {
                return cursor.getCount() > 0;
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return false;
    }

    /**
     * The existence check and the insert run under one class lock, so concurrent calls for the
     * same certificate insert once. The name prefers an existing system contact found by the value
     * of o(); for example, if a contact with that email is already named X, the new raw contact is
     * also named X, otherwise p() is used.
     */
    public static synchronized void addContact(b certificateHolder) throws AddContactException {
        if (!hasContact(certificateHolder)) {
            String displayName = findDisplayName(certificateHolder.o());
            insertContact(TextUtils.isEmpty(displayName) ? certificateHolder.p() : displayName, certificateHolder);
        }
    }

    /**
     * Builds a four-step batch. Operation 0 creates the raw contact under the app account, and
     * operations 1 to 3 add a name row, an Email row and a profile row.
     */
    private static void insertContact(String displayName, b certificateHolder) {
        Context context = getContext();

        Account account = getOrCreateAccount(context);
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI);
        builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, account.type);
        builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, account.name);
        operationList.add(builder.build());

        builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        // Back-reference index 0 fills RAW_CONTACT_ID with the id produced by operation 0, so the
        // raw-contact insert must stay first in the list.
        builder.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0);
        builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        builder.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName);
        operationList.add(builder.build());

        ContentProviderOperation.Builder builder3 = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        builder3.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0);
        builder3.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
        // Writing o() into a standard Email row is what lets findDisplayName, getSystemContact and
        // getAllSystemContacts find this contact through the Email tables.
        builder3.withValue(ContactsContract.CommonDataKinds.Email.DATA, certificateHolder.o());
        operationList.add(builder3.build());

        ContentProviderOperation.Builder builder2 = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        builder2.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0);
        builder2.withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profile");
        builder2.withValue("data1", certificateHolder.o());
        builder2.withValue("data2", context.getString(R.string.contacts_system_app_summary));
        builder2.withValue("data3", certificateHolder.o());
        // The cert id is stored twice: as raw bytes in data15 and Base64-encoded in data4, which
        // is the form every lookup matches on.
        byte[] certId = CertIdSelector.getCertId(certificateHolder);
        builder2.withValue("data15", certId);
        builder2.withValue("data4", encodeCertId(certId));
        operationList.add(builder2.build());

        try {
            MLog.logDebug("SPContactsManager", "inserting contact...");
            // Observers are notified only after applyBatch returns; if it throws, the error is
            // logged and no notification is sent.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
            ContactsContentObserver.notifyContactsChanged(context);
        } catch (Exception e) {
            MLog.logErrorWithThrowable("SPContactsManager", e.getMessage(), e);
        }
        // The forced sync is requested whether or not the batch succeeded.
        requestForcedSync();
    }

    /**
     * The context argument is used only for the change notification; the insert itself uses the
     * application context. displayName ends up only in data7, while the name row uses the existing
     * system name or p().
     */
    public static synchronized void addIdentityContact(Context context, b certificateHolder,String displayName) throws AddContactException {
        if (!hasIdentityContact(certificateHolder)) {
            String existingDisplayName = findDisplayName(certificateHolder.o());
            insertIdentityContact(TextUtils.isEmpty(existingDisplayName) ? certificateHolder.p() : existingDisplayName, certificateHolder,displayName);
            ContactsContentObserver.notifyContactsChanged(context);
        }
    }

    /**
     * Same layout as insertContact without the Email row. The custom row uses the identity MIME
     * type and also stores identityDisplayName in data7, so back references still point at
     * operation 0.
     */
    private static void insertIdentityContact(String displayName, b certificateHolder,String identityDisplayName) {
        Context context = getContext();

        Account account = getOrCreateAccount(context);
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI);
        builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, account.type);
        builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, account.name);
        operationList.add(builder.build());

        builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        builder.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0);
        builder.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        builder.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName);
        operationList.add(builder.build());

        ContentProviderOperation.Builder builder2 = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        builder2.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0);
        builder2.withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profileidentity");
        builder2.withValue("data1", certificateHolder.o());
        builder2.withValue("data2", context.getString(R.string.contacts_system_app_summary));
        builder2.withValue("data3", certificateHolder.o());
        byte[] certId = CertIdSelector.getCertId(certificateHolder);
        builder2.withValue("data15", certId);
        builder2.withValue("data4", encodeCertId(certId));
        builder2.withValue("data7", identityDisplayName);
        operationList.add(builder2.build());

        try {
            MLog.logDebug("SPContactsManager", "inserting identity contact...");
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
            ContactsContentObserver.notifyContactsChanged(context);
        } catch (Exception e) {
            MLog.logErrorWithThrowable("SPContactsManager", e.getMessage(), e);
        }
        requestForcedSync();
    }

    /**
     * The raw contact id is appended as a path segment to RawContacts.CONTENT_URI, and the delete
     * matches that single row.
     */
    public static synchronized void deleteRawContact(long rawContactId) {
        getContext().getContentResolver().delete(
                Uri.withAppendedPath(ContactsContract.RawContacts.CONTENT_URI,String.valueOf(rawContactId)),null,null);
    }

    /**
     * certId must already be the Base64 string stored in data4. When no profile row matches,
     * getRawContactId returns 0, and only a warning is logged. Example: raw contacts 11 and 12
     * joined into contact 5; starring 12 clears data5 on the profile rows of both, then sets it on
     * 12 only.
     */
    public static synchronized void updateStarred(String certId, boolean isStarred) {
        Context context = getContext();

        long rawContactId = getRawContactId(certId, context);
        long contactId = getContactId(certId, context);
        if (rawContactId > 0) {
            // Clearing first is what leaves at most one starred profile row per aggregated
            // contact; without it a previously starred sibling raw contact would stay set. The
            // clear and the set run as two separate batches.
            clearStarred(context, certId, contactId);

            ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI);

            // The selection limits the update to the profile row of this one raw contact, so the
            // name and Email rows are untouched.
            builder.withSelection(ContactsContract.Data.RAW_CONTACT_ID + " = ? and " + ContactsContract.Data.MIMETYPE + " = '" + "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profile" + "'",
                    new String[]{String.valueOf(rawContactId)});
            builder.withValue("data5", isStarred);
            operationList.add(builder.build());

            try {
                MLog.logDebug("SPContactsManager", "updating starred value...");
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
            } catch (Exception e) {
                MLog.logErrorWithThrowable("SPContactsManager", e.getMessage(), e);
            }

        } else {
            MLog.logWarning("SPContactsManager", "profile not found");
        }
    }

    /**
     * The selection is by aggregated CONTACT_ID, so it reaches profile rows of every raw contact
     * joined into that contact, not only the one being updated.
     */
    private static void clearStarred(Context context, String certId, long contactId) {
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI);

        builder.withSelection(ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = '" + "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profile" + "'",
                new String[] {String.valueOf(contactId)});
        builder.withValue("data5", false);
        operationList.add(builder.build());

        try {
            MLog.logDebug("SPContactsManager", "clear starred status...");
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
        } catch (Exception e) {
            MLog.logErrorWithThrowable("SPContactsManager", e.getMessage(), e);
        }
    }

    /**
     * Same two-step sequence as updateStarred, using data8: clear the flag on the aggregated
     * contact, then set it on this raw contact's profile row.
     */
    public static synchronized void updateFavorite(String certId, boolean isFavorite) {
        Context context = getContext();

        long rawContactId = getRawContactId(certId, context);
        long contactId = getContactId(certId, context);
        if (rawContactId > 0) {
            clearFavorite(context, certId, contactId);

            ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI);

            builder.withSelection(ContactsContract.Data.RAW_CONTACT_ID + " = ? and " + ContactsContract.Data.MIMETYPE + " = '" + "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profile" + "'",
                    new String[]{String.valueOf(rawContactId)});
            builder.withValue("data8", isFavorite);
            operationList.add(builder.build());

            try {
                MLog.logDebug("SPContactsManager", "updating starred value...");
                context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
            } catch (Exception e) {
                MLog.logErrorWithThrowable("SPContactsManager", e.getMessage(), e);
            }

        } else {
            MLog.logWarning("SPContactsManager", "profile not found");
        }
    }

    /**
     * Like clearStarred but resets data8 on every profile row of the aggregated contact.
     */
    private static void clearFavorite(Context context, String certId, long contactId) {
        ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI);

        builder.withSelection(ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = '" + "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profile" + "'",
                new String[] {String.valueOf(contactId)});
        builder.withValue("data8", false);
        operationList.add(builder.build());

        try {
            MLog.logDebug("SPContactsManager", "clear starred status...");
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
        } catch (Exception e) {
            MLog.logErrorWithThrowable("SPContactsManager", e.getMessage(), e);
        }
    }

    /**
     * Returns the RAW_CONTACT_ID of the first profile row whose data4 equals certId, or 0 when
     * none matches or the cursor is null; callers treat only values above 0 as found.
     */
    private synchronized static long getRawContactId(String certId, Context context) {
        long rawContactId = 0;

        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.RAW_CONTACT_ID},
                ContactsContract.Data.MIMETYPE + " = '" + "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profile" + "' AND "
                        + "data4 = ?", new String[]{certId}, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                rawContactId = cursor.getLong(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rawContactId;
    }

    /**
     * Same query as getRawContactId but returns the aggregated CONTACT_ID, with 0 again meaning
     * not found.
     */
    private synchronized static long getContactId(String certId, Context context) {
        long contactId = 0;
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.CONTACT_ID},
                ContactsContract.Data.MIMETYPE + " = '" + "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profile" + "' AND "
                        + "data4 = ?", new String[]{certId}, null);

        try {
            if (cursor != null && cursor.moveToFirst())
                contactId = cursor.getLong(0);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return contactId;
    }

    /**
     * A timestamp of -1 returns every email row through getAllSystemContacts. Any other value is
     * compared against CONTACT_LAST_UPDATED_TIMESTAMP, and matching contact ids are resolved one
     * by one. A contact with no email rows resolves to null, and that null is still added to the
     * list.
     */
    public synchronized static List<SystemContact> getSystemContacts(long lastUpdateTimestamp, Context context) {
        List<SystemContact> contacts;

        // -1 requests all contacts
        if (lastUpdateTimestamp == -1L) {
            contacts = getAllSystemContacts(getContext());
        } else {
            contacts = new ArrayList<SystemContact>();

            List<Long> ids = new ArrayList<Long>();

            String[] projection = new String[]{ContactsContract.Contacts._ID};
            Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    projection,
                    ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP + " > ? ",
                    new String[]{String.valueOf(lastUpdateTimestamp)}, null);
            try {
                while (cursor != null && cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // The ids are collected and the first cursor closed before these per-contact queries,
            // so only one cursor is open at a time.
            for (long id: ids) {
                contacts.add(getSystemContact(getContext(), id));
            }
        }

        return contacts;
    }

    /**
     * Queries the Email table for the aggregated contact id and builds a SystemContact from the
     * first returned row only. The result is null when the contact has no email rows.
     */
    public synchronized static SystemContact getSystemContact(Context context, long id) {
        Cursor cursor = null;
        try {
            String[] projection = new String[] {ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID,
                    ContactsContract.CommonDataKinds.Email.DATA,
                    ContactsContract.Contacts.DISPLAY_NAME};

            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    projection,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ? ",
                    new String[] { String.valueOf(id) },
                    null);

            // The body returns on its first pass, so this loop behaves like an if on the first
            // row.
            while (cursor != null&& cursor.moveToNext()) {
                long rawContactId = cursor.getLong(0);
                String email = cursor.getString(1);
                String displayName = cursor.getString(2);

                return new SystemContact(rawContactId, displayName, email);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * No selection is used, so the result has one entry per email row across all accounts, this
     * app's own raw contacts included; a contact with two addresses appears twice.
     */
    public synchronized static List<SystemContact> getAllSystemContacts(Context context) {
        List<SystemContact> contacts = new ArrayList<SystemContact>();

        Cursor cursor = null;
        try {
            String[] columns = new String[] {ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID,
                    ContactsContract.CommonDataKinds.Email.DATA,
                    ContactsContract.Contacts.DISPLAY_NAME};

            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    columns,
                    null,
                    null,
                    null);

            while (cursor != null&& cursor.moveToNext()) {
                long rawContactId = cursor.getLong(0);
                String email = cursor.getString(1);
                String displayName = cursor.getString(2);

                contacts.add(new SystemContact(rawContactId, displayName, email));
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return contacts;
    }

	/**
	 * Requests a manual, expedited sync of the contacts authority for the app account. Because it
	 * goes through getOrCreateAccount, calling it can create the account when it is missing.
	 */
	public static void requestForcedSync() {
		Bundle bundle = new Bundle();
		bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
		bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

		Account account = getOrCreateAccount(getContext());
		ContentResolver.requestSync(account, ContactsContract.AUTHORITY, bundle);
	}
}
