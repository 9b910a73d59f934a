package pl.meldetro.securephone.remote.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the secure contacts from the contacts provider: every contact with profile rows becomes a
 * ContactWrapper holding one SecureContact per profile row and the contact's phone numbers. A
 * contact with a certificate counts as online; only invitations are not.
 */
public class SecureContactsProviderHelper {

    public static List<ContactWrapper> getContactWrappers(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Map<Long, ContactWrapper> wrappers = new LinkedHashMap<Long, ContactWrapper>();
        Cursor cursor = resolver.query(Data.CONTENT_URI, new String[]{Data.CONTACT_ID, Data.RAW_CONTACT_ID,
                        Data.DISPLAY_NAME, Data.PHOTO_URI, Data.PHOTO_THUMBNAIL_URI, Data.LOOKUP_KEY, "data1", "data4",
                        "data5", "data8"},
                Data.MIMETYPE + " = ?", new String[]{SPContactsContract.PROFILE_ITEM_TYPE}, null);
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
     * The raw contacts, of any account, that hold this e-mail address.
     */
    public static List<Long> getRawContactIds(Context context, String email) {
        List<Long> ids = new ArrayList<Long>();
        Cursor cursor = context.getContentResolver().query(Data.CONTENT_URI, new String[]{Data.RAW_CONTACT_ID},
                Data.MIMETYPE + " = ? AND " + Email.ADDRESS + " = ?", new String[]{Email.CONTENT_ITEM_TYPE, email}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        return ids;
    }
}
