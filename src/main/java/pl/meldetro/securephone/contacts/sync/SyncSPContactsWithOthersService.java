/*
 * Background intent service that keeps the secure-phone contacts in the address book in step with
 * the certificate stores. Each intent may first add one contact from an encoded certificate extra.
 * It then deletes profile raw contacts whose certificate id no longer matches the others' store,
 * and adds an identity contact for every certificate in the local key store. A preference flag
 * makes the bulk import of the whole others' store run only once, and only after migration is
 * reported done.
 */
package pl.meldetro.securephone.contacts.sync;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

import java.io.IOException;

import lib.org.bouncycastle.cert.X509CertificateHolder;

import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.contacts.SPContactsManager;
import pl.meldetro.securephone.migration.MigrationUtils;
import pl.meldetro.securephone.remote.service.CertIdSelector;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.WritableCertificateStore;
import pl.meldetro.smimelib.crypto.cert.CertificateMatcher;

/**
 * Intent service that imports contact certificates into Address Book.
 * An intent carrying the encoded certificate to import may be passed to this service.
 */
public class SyncSPContactsWithOthersService extends IntentService {

    /**
     * Used both as the worker thread name passed to the superclass and as the log tag.
     */
    private static final String tag = MLog.getLogTagForClass(SyncSPContactsWithOthersService.class);

    public SyncSPContactsWithOthersService() {
        super(tag);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MLog.logDebug(tag, "syncing SP contacts with Others...");
        // create contact from intent
        byte[] certBytes = intent.getByteArrayExtra("pl.meldetro.smimelib.crypto.OthersCertStore.EXTRA_CERTIFICATE_ENCODED");
        // Without the extra, the service still runs the cleanup and identity steps below.
        if(certBytes != null) {
            // A malformed encoding (IOException from the certificate holder) and a rejected
            // contact are both logged, and processing continues.
            try {
                SPContactsManager.addContact(new X509CertificateHolder(certBytes));
            } catch (SPContactsManager.AddContactException e) {
                MLog.logErrorWithThrowable(tag, "unable to add SP contact: " + e.getMessage(), e);
            } catch (IOException e) {
                MLog.logErrorWithThrowable(tag, "unable to add SP contact: " + e.getMessage(), e);
            }
        }
        //  remove old contacts corresponding to identities
        removeStaleProfileContacts();
        addLocalCertContacts(getApplicationContext());
        // add contacts from "others" certificate store if store is not imported yet
        if (MigrationUtils.isAlreadyMigrated(this) && !isOthersCertStoreImported(this)) {
            try {
                importCertStoreContacts();
            } finally {
                // Setting the flag in finally means a runtime failure partway through the import
                // still marks the store imported, so the import is not repeated. Failures of
                // single certificates are already logged inside importCertStoreContacts.
                setOthersCertStoreImported(this, true);
            }
        }
    }

    /*
     * Removes stale profile raw contacts, checked by their certificate id against the others' store.
     */
    private void removeStaleProfileContacts() {
        WritableCertificateStore othersStore = AndroidConfigurationProvider.getInstance().getCryptoConfig();
        // Column 0 is the raw contact id and column 1 is DATA15, read as the certificate id blob.
        // The selection keeps only rows with the app's profile mimetype.
        String[] projection = {ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.DATA15};
        Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection,
                "mimetype ='vnd.android.cursor.item/vnd.pl.meldetro.securephone.profile'", null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    byte[] certId = cursor.getBlob(1);
                    // A profile contact is stale when no certificate in the store matches its
                    // certificate id.
                    if (othersStore.getMatches(new CertIdSelector(certId)).isEmpty())
                        SPContactsManager.deleteRawContact(cursor.getLong(0));
                }
            } finally {
                // Closed in finally, so the cursor is released even if a match lookup or a delete
                // throws.
                cursor.close();
            }
        }
    }

    /**
     * Defaults to false, so a fresh install reports the store as not yet imported.
     */
    private boolean isOthersCertStoreImported(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "sp_contacts_from_others_cert_store_created", false);
    }

    private void setOthersCertStoreImported(Context context, boolean state) {
        // commit writes synchronously, so the flag is stored before onHandleIntent returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(
                "sp_contacts_from_others_cert_store_created", state).commit();
    }


    private void importCertStoreContacts() {
        WritableCertificateStore crypto = AndroidConfigurationProvider.getInstance().getCryptoConfig();

        // A certificate that fails to add is logged and skipped, so the rest are still imported.
        for (lib.org.bouncycastle.cert.b cert : crypto.getAllCertificates()) {
            try {
                SPContactsManager.addContact(cert);
            } catch (SPContactsManager.AddContactException e) {
                MLog.logErrorWithThrowable(tag, e.getMessage(), e);
            }
        }
    }

    private void addLocalCertContacts(Context context){
        // For each local key store certificate, the email comes from the key slot matched by that
        // certificate and is stored with the identity contact.
        for (lib.org.bouncycastle.cert.b cert : AndroidConfigurationProvider.getInstance().getKeyStore().getAllCertificates()) {
            try {
                SPContactsManager.addIdentityContact(context,
                    cert,
                    SmimeLib.getKeyStore().findKeySlot(new CertificateMatcher(new CertificateSelector(cert))).getEmail());
            } catch (SPContactsManager.AddContactException e) {
                MLog.logErrorWithThrowable(tag, e.getMessage(), e);
            }
        }

    }
}
