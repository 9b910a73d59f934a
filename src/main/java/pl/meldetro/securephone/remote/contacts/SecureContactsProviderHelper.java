package pl.meldetro.securephone.remote.contacts;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.meldetro.securephone.contacts.SPContactsManager;
import pl.meldetro.securephone.ui.ContactsContentObserver;

/**
 * Reads the secure contacts from the contacts provider: every contact with profile rows becomes a
 * ContactWrapper holding one SecureContact per profile row and the contact's phone numbers. A
 * contact with a certificate counts as online; only invitations are not.
 */
public class SecureContactsProviderHelper {

    public static List<ContactWrapper> getContactWrappers(Context context) {
        return queryContactWrappers(context, Data.MIMETYPE + " = ?", new String[]{SPContactsContract.PROFILE_ITEM_TYPE});
    }

    /**
     * The secure contact with this aggregate id, or null when it has no profile rows.
     */
    public static ContactWrapper getContact(Context context, long contactId) {
        List<ContactWrapper> wrappers = queryContactWrappers(context, Data.MIMETYPE + " = ? AND " + Data.CONTACT_ID + " = ?",
                new String[]{SPContactsContract.PROFILE_ITEM_TYPE, String.valueOf(contactId)});
        return wrappers.isEmpty() ? null : wrappers.get(0);
    }

    private static List<ContactWrapper> queryContactWrappers(Context context, String selection, String[] selectionArgs) {
        ContentResolver resolver = context.getContentResolver();
        Map<Long, ContactWrapper> wrappers = new LinkedHashMap<Long, ContactWrapper>();
        Cursor cursor = resolver.query(Data.CONTENT_URI, new String[]{Data.CONTACT_ID, Data.RAW_CONTACT_ID,
                        Data.DISPLAY_NAME, Data.PHOTO_URI, Data.PHOTO_THUMBNAIL_URI, Data.LOOKUP_KEY, "data1", "data4",
                        "data5", "data8"}, selection, selectionArgs, null);
        if (cursor == null) {
            return new ArrayList<ContactWrapper>();
        }
        try {
            while (cursor.moveToNext()) {
                long contactId = cursor.getLong(0);
                ContactWrapper wrapper = wrappers.get(contactId);
                if (wrapper == null) {
                    String photoUri = cursor.getString(3);
                    wrapper = new ContactWrapper(contactId, cursor.getString(2), photoUri != null ? Uri.parse(photoUri) : null,
                            cursor.getString(5), new ArrayList<SecureContact>(), getPhoneNumbers(resolver, contactId));
                    wrappers.put(contactId, wrapper);
                }
                SecureContact contact = new SecureContact(cursor.getString(4), wrapper.name, cursor.getString(6),
                        cursor.getString(7), true, cursor.getInt(9) == 1, cursor.getInt(8) == 1, null);
                contact.contactId = contactId;
                contact.rawContactId = cursor.getLong(1);
                wrapper.mContactCertificates.add(contact);
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<ContactWrapper>(wrappers.values());
    }

    /**
     * The secure contacts, as the contacts list loads them.
     */
    public static List<ContactWrapper> getContacts(Context context) {
        return getContactWrappers(context);
    }

    /**
     * The secure contacts, as the favourites load them.
     */
    public static List<ContactWrapper> getSecureContacts(Context context) {
        return getContactWrappers(context);
    }

    private static List<PhoneNumber> getPhoneNumbers(ContentResolver resolver, long contactId) {
        List<PhoneNumber> phones = new ArrayList<PhoneNumber>();
        Cursor cursor = resolver.query(Phone.CONTENT_URI, new String[]{Phone.NUMBER, Phone.TYPE, Phone.LABEL, Phone.IS_PRIMARY},
                Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    phones.add(new PhoneNumber(cursor.getString(0), cursor.getInt(1), cursor.getString(2),
                            cursor.getInt(3) != 0));
                }
            } finally {
                cursor.close();
            }
        }
        return phones;
    }

    /**
     * The aggregate contact of a raw contact, or null when the raw contact is unknown.
     */
    public static Long getContactId(Context context, Long rawContactId) {
        Cursor cursor = context.getContentResolver().query(RawContacts.CONTENT_URI, new String[]{RawContacts.CONTACT_ID},
                RawContacts._ID + " = ?", new String[]{String.valueOf(rawContactId)}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The aggregate contact a contact URI (a lookup URI or a content URI) names, or 0 when the
     * provider knows no such contact.
     */
    public static long getContactIdForAccount(Context context, String accountId) {
        Cursor cursor = context.getContentResolver().query(Uri.parse(accountId), new String[]{Contacts._ID}, null, null, null);
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The contacts that hold a secure profile for this email address.
     */
    public static List<Long> getSecureContactIds(Context context, String email) {
        return queryIds(context, Data.CONTACT_ID, Data.MIMETYPE + " = ? AND data1 = ?",
                new String[]{SPContactsContract.PROFILE_ITEM_TYPE, email});
    }

    /**
     * The raw contacts, of any account, that have this email address.
     */
    public static List<Long> getRawContactIds(Context context, String email) {
        return queryIds(context, Data.RAW_CONTACT_ID, Data.MIMETYPE + " = ? AND " + Email.ADDRESS + " = ?",
                new String[]{Email.CONTENT_ITEM_TYPE, email});
    }

    private static List<Long> queryIds(Context context, String column, String selection, String[] selectionArgs) {
        List<Long> ids = new ArrayList<Long>();
        Cursor cursor = context.getContentResolver().query(Data.CONTENT_URI, new String[]{column}, selection, selectionArgs, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    if (!ids.contains(cursor.getLong(0))) {
                        ids.add(cursor.getLong(0));
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * Deletes one secure raw contact; the other raw contacts of the aggregate contact stay.
     */
    public static void deleteRawContact(Context context, long rawContactId, long contactId) {
        SPContactsManager.deleteRawContact(rawContactId);
        ContactsContentObserver.notifyContactsChanged(context);
    }

    /**
     * Makes the given number the contact's only primary phone number.
     */
    public static void setPrimaryPhoneNumber(Context context, long contactId, PhoneNumber phoneNumber) {
        ContentValues values = new ContentValues();
        values.put(Phone.IS_PRIMARY, 0);
        values.put(Phone.IS_SUPER_PRIMARY, 0);
        context.getContentResolver().update(Data.CONTENT_URI, values, Data.MIMETYPE + " = ? AND " + Data.CONTACT_ID + " = ?",
                new String[]{Phone.CONTENT_ITEM_TYPE, String.valueOf(contactId)});
        values.put(Phone.IS_PRIMARY, 1);
        values.put(Phone.IS_SUPER_PRIMARY, 1);
        context.getContentResolver().update(Data.CONTENT_URI, values, Data.MIMETYPE + " = ? AND " + Data.CONTACT_ID + " = ? AND "
                + Phone.NUMBER + " = ?", new String[]{Phone.CONTENT_ITEM_TYPE, String.valueOf(contactId), phoneNumber.getNumber()});
        ContactsContentObserver.notifyContactsChanged(context);
    }
}
