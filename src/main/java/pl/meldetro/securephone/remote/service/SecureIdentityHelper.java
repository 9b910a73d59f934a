/*
 * Reads and updates secure identities stored as profileidentity MIME rows in the Android contacts
 * Data table. getAllIdentities finds raw contacts holding such a row with non-null DATA4, groups
 * them by aggregate contact and loads one SPSecureIdentity per raw contact. getPrimaryIdentity
 * chooses from that list, and getPrimaryIdentityKey turns the choice into a KeySlot from
 * SmimeLib's key store. Columns are read as DATA1 certificate, DATA4 email, DATA5 primary flag,
 * DATA6 enabled flag and DATA7 unique key slot. Query failures are logged through MLog and give
 * empty lists or null instead of exceptions.
 */
package pl.meldetro.securephone.remote.service;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.contacts.SPSecureIdentity;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertificateMatcher;
import pl.meldetro.smimelib.crypto.cert.LabelFilter;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class SecureIdentityHelper {

    /**
     * First searches for a slot whose label equals the primary identity's unique key slot. If none
     * matches and the store holds certificates, the slot matching the first certificate is taken
     * and recorded as primary in the contacts data. With an empty store the result stays null.
     */
    public static KeySlot getPrimaryIdentityKey(Context context) {
        SPSecureIdentity primaryIdentity = getPrimaryIdentity(context);
        String uniqueKeySlot = primaryIdentity != null ? primaryIdentity.getUniqueKeySlot() : "";
        KeySlot slot = SmimeLib.getKeyStore().findKeySlot(new LabelFilter(uniqueKeySlot));
        if (slot == null) {
            //jak nie ma to weź pierwszy pasujący
            b[] certificates = SmimeLib.getKeyStore().getAllCertificates();
            if(certificates.length>0) {
                slot = SmimeLib.getKeyStore().findKeySlot(new CertificateMatcher(new CertificateSelector(certificates[0])));
                markPrimaryIdentity(context, slot);
            }
        }
        return slot;
    }
    
    /**
     * Both updates run in one applyBatch. The first clears DATA5 on every profileidentity row,
     * then the second sets it to 1 where DATA7 equals slot.getEmail(). Reversing them would wipe
     * the flag just set. If nothing matches the second selection, no row is left primary. Batch
     * failures are only logged.
     */
    public static void markPrimaryIdentity(Context c, KeySlot slot){
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

        ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(Data.CONTENT_URI);
        builder.withSelection(Data.MIMETYPE + " = ? ", new String[]{ "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profileidentity" });
        builder.withValue(Data.DATA5, 0);
        operations.add(builder.build());
        
        builder = ContentProviderOperation.newUpdate(Data.CONTENT_URI);
        builder.withSelection(Data.MIMETYPE + " = ? and "+Data.DATA7+" = ? ", new String[]{ "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profileidentity", slot.getEmail() });
        builder.withValue(Data.DATA5, 1);
        operations.add(builder.build());
        
        try {
            c.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            MLog.error("SecureIdentityHelper", e.getMessage(), e);
        }
    }

    /**
     * For each contact id, re-queries that contact's raw contacts that carry a profileidentity row
     * with DATA4 set, and loads each one. Loads that failed return null and are skipped. Order
     * follows HashSet iteration, not any sorted order.
     */
    public static List<SPSecureIdentity> getAllIdentities(Context context) {
        List<SPSecureIdentity> identityList = new ArrayList<SPSecureIdentity>();
        List<Long> contactIds = getContactIds(context);
        for (Long contactId : contactIds) {
            List<Long> secureIdentities = queryRawContactIdsForContact(context, contactId);
            for (Long rawContactId : secureIdentities) {
                SPSecureIdentity identity = loadIdentity(context, contactId, rawContactId);
                if (identity != null) {
                    identityList.add(identity);
                }
            }
        }
        return identityList;
    }


    /**
     * A HashSet keeps each raw contact once even if it has several matching rows. Any exception,
     * including a null cursor failing on moveToNext, is logged, and the ids gathered so far are
     * returned.
     */
    public static List<Long> queryProfileRawContactIds(Context context) {
        Set<Long> secureIds = new HashSet<Long>();
        String[] projection = new String[] { Data.RAW_CONTACT_ID };
        String selection = Data.MIMETYPE + " = ? and " + Data.DATA4 + " is not null";
        String[] selectionArgs = new String[] { "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profileidentity" };
        String sortOrder = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Data.CONTENT_URI, projection, selection,
                    selectionArgs, sortOrder);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(Data.RAW_CONTACT_ID));
                secureIds.add(id);
            }
        } catch (Exception ex) {
            MLog.error(MLog.tagFor((Object) "SecureIdentityHelper"),
                    "Exception while performing query", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new ArrayList<Long>(secureIds);
    }

    /**
     * Several raw contacts that belong to one aggregate contact collapse to a single id through
     * the set.
     */
    public static List<Long> getContactIds(Context context) {
        List<Long> secureRawIds = queryProfileRawContactIds(context);
        Set<Long> contactIds = new HashSet<Long>();
        for (Long rawId : secureRawIds) {
            Long contactId = SecureContactsProviderHelper.getContactId(context, rawId);
            contactIds.add(contactId);
        }
        return new ArrayList<Long>(contactIds);
    }

    /**
     * Runs two queries. The Contacts row for contactId gives the display name, photo URI and
     * lookup key. The profileidentity Data row for raw contact sionId gives the rest, including a
     * replacing display name, but only when its DATA1 certificate is non-null. Otherwise the
     * identity keeps the contact name, with null certificate, email and key slot and both flags
     * false. Null is returned only when a query throws.
     */
    public static SPSecureIdentity loadIdentity(Context context, long contactId, long sionId) {
        String displayName = null;
        String photoUri = null;
        String emailAddress = null;
        String certificate = null;
        String uniqueKeySlot = null;
        boolean enabled = false, isPrimary = false;
        String lookupKey = null;
        String[] contactProjection = new String[] { Contacts.DISPLAY_NAME, Contacts.PHOTO_URI,
                                                   Contacts.LOOKUP_KEY };
        // SDK 10 and below use a projection without PHOTO_URI, matching the SDK guard around the
        // photo read further down.
        if (android.os.Build.VERSION.SDK_INT <= 10)
            contactProjection = new String[] { Contacts.DISPLAY_NAME, Contacts.LOOKUP_KEY };
        String contactSelection = Contacts._ID + " = ? ";
        String[] contactSelectionArgs = new String[] { String.valueOf(contactId) };
        String displayNameColumn = RawContacts.DISPLAY_NAME_PRIMARY;
        String[] identityProjection = new String[] { Data.DATA1, displayNameColumn, Data.DATA4,
                Data.DATA6, Data.DATA5, Data.DATA7 };
        String identitySelection = Data.MIMETYPE + " = ? and " + Data.RAW_CONTACT_ID + " = ? ";
        String[] identitySelectionArgs = new String[] {
                "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profileidentity", String.valueOf(sionId) };
        Cursor cursor = null;
        Cursor cursor2 = null;
        try {
            cursor = context.getContentResolver().query(Contacts.CONTENT_URI, contactProjection,
                    contactSelection, contactSelectionArgs, null);
            if (cursor.moveToFirst()) {
                displayName = cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME));
                if (android.os.Build.VERSION.SDK_INT > 10) {
                    String uri = cursor.getString(cursor.getColumnIndex(Contacts.PHOTO_URI));
                    if (uri != null)
                        photoUri = Uri.parse(uri).toString();
                }
                lookupKey = cursor.getString(cursor.getColumnIndex(Contacts.LOOKUP_KEY));
            }
            cursor2 = context.getContentResolver().query(Data.CONTENT_URI, identityProjection,
                    identitySelection, identitySelectionArgs, null);
            if (cursor2.moveToFirst()) {
                certificate = cursor2.getString(cursor2.getColumnIndex(Data.DATA1));
                if (certificate != null) {
                    displayName = cursor2.getString(cursor2.getColumnIndex(RawContacts.DISPLAY_NAME_PRIMARY));
                    emailAddress = cursor2.getString(cursor2.getColumnIndex(Data.DATA4));
                    // Each flag is true only when the stored integer is exactly 1.
                    enabled = (cursor2.getInt(cursor2.getColumnIndex(Data.DATA6)) == 1);
                    isPrimary = (cursor2.getInt(cursor2.getColumnIndex(Data.DATA5)) == 1);
                    uniqueKeySlot = cursor2.getString(cursor2.getColumnIndex(Data.DATA7));
                }
            }
            SPSecureIdentity id = new SPSecureIdentity(contactId, sionId, photoUri, displayName,
                    certificate, emailAddress, enabled, isPrimary, uniqueKeySlot);
            return id;
        } catch (Exception ex) {
            MLog.error("SecureIdentityHelper", "Exception while performing query", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        }
        return null;
    }
    

    /**
     * Same deduplication and error handling as queryProfileRawContactIds, but restricted to Data
     * rows of the given aggregate contactId.
     */
    public static List<Long> queryRawContactIdsForContact(Context context, long contactId) {
        Set<Long> rawIds = new HashSet<Long>();
        String[] projection = new String[] { Data.RAW_CONTACT_ID };
        String selection = Data.MIMETYPE + " = ? and " + Data.DATA4 + " is not null and "
                + Data.CONTACT_ID + " = ? ";
        String[] selectionArgs = new String[] { "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profileidentity", String.valueOf(contactId) };
        String sortOrder = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Data.CONTENT_URI, projection, selection,
                    selectionArgs, sortOrder);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(Data.RAW_CONTACT_ID));
                rawIds.add(id);
            }
        } catch (Exception ex) {
            MLog.error("SecureIdentityHelper", "Exception while performing query", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new ArrayList<Long>(rawIds);
    }

    /**
     * Returns the first identity flagged primary; failing that, the first in the list; null only
     * when the list is empty. Because the list comes from HashSet iteration, the fallback pick is
     * not ordered by any field.
     */
    public static SPSecureIdentity getPrimaryIdentity(Context context) {
        List<SPSecureIdentity> allIdentities = getAllIdentities(context);
        SPSecureIdentity primary = null;
        for (int i = 0; i < allIdentities.size(); i++) {
            SPSecureIdentity id = allIdentities.get(i);
            if(id.isPrimary()) return id;
        }
        if(allIdentities.size()>0) {
            return allIdentities.get(0);
        }
        return primary;
    }

}
