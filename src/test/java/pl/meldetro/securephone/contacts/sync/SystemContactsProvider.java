package pl.meldetro.securephone.contacts.sync;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.AggregationExceptions;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.List;

import org.robolectric.Robolectric;

/**
 * The host's part in tests: a small stand-in for the system contacts provider (authority
 * com.android.contacts) over SQLite. Each raw contact starts as its own contact; a keep-together
 * aggregation exception joins two contacts. A contact is named after a structured name of its raw
 * contacts, else an e-mail address.
 */
public class SystemContactsProvider extends ContentProvider {

    /**
     * Correlated subquery returning data1 of the first row of one mime type among the contact's
     * raw contacts, taking the lowest raw contact id first. %s takes the mime type, and c is the
     * outer contacts row.
     */
    private static final String NAME = "(SELECT d.data1 FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id"
            + " WHERE r.contact_id = c._id AND d.mimetype = '%s' ORDER BY r._id LIMIT 1)";
    /**
     * A structured name wins; a contact without one shows the first e-mail address, and with
     * neither the display name is null.
     */
    private static final String DISPLAY_NAME = "COALESCE(" + String.format(NAME, StructuredName.CONTENT_ITEM_TYPE) + ", "
            + String.format(NAME, Email.CONTENT_ITEM_TYPE) + ")";

    /**
     * Created in onCreate with a null path, which makes SQLiteDatabase an in-memory database that
     * lives as long as this provider instance.
     */
    private SQLiteDatabase db;

    public static SystemContactsProvider register() {
        return Robolectric.setupContentProvider(SystemContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, lookup TEXT, photo_uri TEXT,"
                + " photo_thumb_uri TEXT, contact_last_updated_timestamp INTEGER)");
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                + " account_name TEXT, account_type TEXT)");
        StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " raw_contact_id INTEGER, mimetype TEXT, is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0");
        // The generic columns data1 to data15 are declared without types, as values of any kind
        // may be stored in them.
        for (int i = 1; i <= 15; i++) {
            data.append(", data").append(i);
        }
        db.execSQL(data.append(")").toString());
        db.execSQL("CREATE TABLE settings (account_name TEXT, account_type TEXT, ungrouped_visible INTEGER)");
        // The display name is computed on each read, so it follows later inserts and joins without
        // any stored copy to refresh.
        db.execSQL("CREATE VIEW contacts_view AS SELECT c.*, " + DISPLAY_NAME + " AS display_name FROM contacts c");
        db.execSQL("CREATE VIEW data_view AS SELECT d.*, r.contact_id AS contact_id, r.account_name AS account_name,"
                + " r.account_type AS account_type, c.display_name AS display_name, c.photo_uri AS photo_uri,"
                + " c.photo_thumb_uri AS photo_thumb_uri, c.lookup AS lookup FROM data d"
                + " JOIN raw_contacts r ON d.raw_contact_id = r._id JOIN contacts_view c ON r.contact_id = c._id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Routing by path, for example: contacts/7 reads contacts_view with _id = 7; raw_contacts
        // reads that table; data reads data_view unfiltered; data/emails/lookup/x reads e-mail
        // rows whose data1 is x.
        List<String> path = uri.getPathSegments();
        String table;
        String where = null;
        if (path.get(0).equals("contacts")) {
            table = "contacts_view";
            // Long.parseLong makes a non-numeric last segment throw NumberFormatException before
            // any SQL runs.
            if (path.size() > 1) {
                where = "_id = " + Long.parseLong(path.get(path.size() - 1));
            }
        } else if (path.get(0).equals("raw_contacts")) {
            table = "raw_contacts";
        } else if (path.size() == 1) {
            table = "data_view";
        } else {
            // Any second segment other than "emails" is treated as phones, so for example
            // data/phones filters on the phone mime type.
            table = "data_view";
            where = "mimetype = " + DatabaseUtils.sqlEscapeString(path.get(1).equals("emails") ? Email.CONTENT_ITEM_TYPE : Phone.CONTENT_ITEM_TYPE);
            // Only the four-segment lookup form adds a data1 match; the value is escaped with
            // sqlEscapeString before it is put into the SQL.
            if (path.size() == 4 && path.get(2).equals("lookup")) {
                where += " AND data1 = " + DatabaseUtils.sqlEscapeString(path.get(3));
            }
        }
        if (where != null) {
            // The caller's selection is wrapped in parentheses so that an OR inside it cannot
            // widen the path's filter.
            selection = selection == null ? where : where + " AND (" + selection + ")";
        }
        Cursor cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor for change notifications on the URI that was queried.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = uri.getPathSegments().get(0);
        long id;
        // The contact row is inserted first so its id can be stored on the raw contact, then its
        // lookup key is set from that id: the first contact gets id 1 and lookup "lookup1". The
        // caller's values are copied before contact_id is added.
        if (table.equals("raw_contacts")) {
            ContentValues contact = new ContentValues();
            contact.put(Contacts.CONTACT_LAST_UPDATED_TIMESTAMP, System.currentTimeMillis());
            long contactId = db.insert("contacts", null, contact);
            contact.clear();
            contact.put(Contacts.LOOKUP_KEY, "lookup" + contactId);
            db.update("contacts", contact, "_id = " + contactId, null);
            values = new ContentValues(values);
            values.put(RawContacts.CONTACT_ID, contactId);
            id = db.insert("raw_contacts", null, values);
        } else if (table.equals("data")) {
            id = db.insert("data", null, values);
            // Marks the owning contact as updated, so readers comparing
            // contact_last_updated_timestamp see that the contact changed.
            touch(values.getAsLong(Data.RAW_CONTACT_ID));
        } else {
            // Any URI whose first segment is neither raw_contacts nor data inserts into settings.
            id = db.insert("settings", null, values);
        }
        changed();
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The contact of RAW_CONTACT_ID1 is kept and the contact of RAW_CONTACT_ID2 is merged into
        // it. For example, if raw 3 is in contact 3 and raw 5 is in contact 5, every raw contact
        // of contact 5 moves to contact 3 and contact 5 is deleted.
        if (uri.equals(AggregationExceptions.CONTENT_URI)) {
            long kept = contactOf(values.getAsLong(AggregationExceptions.RAW_CONTACT_ID1));
            long joined = contactOf(values.getAsLong(AggregationExceptions.RAW_CONTACT_ID2));
            // When both are already in one contact, nothing changes and no notification is sent,
            // but 1 is still returned.
            if (kept != joined) {
                db.execSQL("UPDATE raw_contacts SET contact_id = ? WHERE contact_id = ?", new Object[]{kept, joined});
                db.delete("contacts", "_id = ?", new String[]{String.valueOf(joined)});
                changed();
            }
            return 1;
        }
        // data rows are chosen through the data view, which knows their contact
        String rows = "_id IN (SELECT _id FROM data_view" + (selection != null ? " WHERE " + selection : "") + ")";
        // The count is the number of data rows changed; the URI itself is not used to choose rows.
        int count = db.update("data", values, rows, selectionArgs);
        changed();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The URI must end with a raw contact id; the selection and its arguments are ignored. The
        // contact is looked up before the raw contact row is deleted.
        long rawContactId = ContentUris.parseId(uri);
        long contactId = contactOf(rawContactId);
        db.delete("data", "raw_contact_id = ?", new String[]{String.valueOf(rawContactId)});
        int count = db.delete("raw_contacts", "_id = ?", new String[]{String.valueOf(rawContactId)});
        // The contact is removed only once no raw contact points at it, so a joined contact
        // survives the deletion of one of its raw contacts.
        db.delete("contacts", "_id = ? AND _id NOT IN (SELECT contact_id FROM raw_contacts)", new String[]{String.valueOf(contactId)});
        changed();
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Returns no MIME type for any URI.
        return null;
    }

    private long contactOf(long rawContactId) {
        Cursor cursor = db.rawQuery("SELECT contact_id FROM raw_contacts WHERE _id = ?", new String[]{String.valueOf(rawContactId)});
        try {
            // Gives -1 for an unknown raw contact, which matches no contact row, so the updates
            // that use it change nothing.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    private void touch(long rawContactId) {
        db.execSQL("UPDATE contacts SET contact_last_updated_timestamp = ? WHERE _id = ?",
                new Object[]{System.currentTimeMillis(), contactOf(rawContactId)});
    }

    private void changed() {
        // The notification always goes to Data.CONTENT_URI, whichever table changed.
        getContext().getContentResolver().notifyChange(Data.CONTENT_URI, null);
    }
}
