package pl.meldetro.securephone.contacts.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import java.util.List;

import lib.org.bouncycastle.cert.b;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.meldetro.securephone.android.util.FingerprintUtils;
import pl.meldetro.securephone.contacts.authenticator.AuthenticationService;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.SecureContact;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;
import pl.meldetro.securephone.ui.contacts.common.ContactCreationHandler;
import pl.meldetro.smimelib.SmimeLib;

/**
 * A certificate imported for another person becomes a secure contact, a raw contact of
 * the app's account in the contacts provider; the sync adapter joins it with the person's system
 * contact, and a certificate that leaves the others' store takes its secure contact along.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureContactsSyncTest {

    private Application app;
    private b carol;

    @Before
    public void setUp() throws Exception {
        app = ContactsFixture.start();
        carol = ContactsFixture.certificate("Carol", "carol@example.org");
    }

    @Test
    public void anImportedCertificateBecomesOneSecureContactOfTheAppsAccount() throws Exception {
        // The same certificate is imported twice, and exactly one secure contact is expected, so a
        // repeated import must not add a duplicate.
        ContactsFixture.importOthers(carol);
        ContactsFixture.importOthers(carol);

        List<ContactWrapper> contacts = SecureContactsProviderHelper.getSecureContacts(app);
        assertEquals(1, contacts.size());
        assertEquals("Carol", contacts.get(0).name);
        SecureContact certificate = contacts.get(0).mContactCertificates.get(0);
        assertEquals("carol@example.org", certificate.getEmailAddress());
        // The fingerprint is the Base64 SHA-1 of the certificate's encoded form, as
        // FingerprintUtils computes it.
        assertEquals(FingerprintUtils.sha1Base64(carol.getEncoded()), certificate.getFingerprint());

        Account[] accounts = AccountManager.get(app).getAccountsByType("pl.meldetro.securephone");
        assertEquals(1, accounts.length);
        // The raw contact is looked up by the id stored on the secure contact, to prove it belongs
        // to the app's account type.
        Cursor raw = app.getContentResolver().query(RawContacts.CONTENT_URI, new String[]{RawContacts.ACCOUNT_TYPE},
                RawContacts._ID + " = ?", new String[]{String.valueOf(certificate.getRawContactId())}, null);
        raw.moveToFirst();
        assertEquals("pl.meldetro.securephone", raw.getString(0));
        raw.close();
    }

    @Test
    public void theSyncAdapterJoinsTheSecureContactWithThePersonsSystemContact() throws Exception {
        ContactsFixture.importOthers(carol);
        // Two system contacts are created, but only Carol's shares an address with a secure
        // contact; Dave's must stay apart.
        ContactCreationHandler.createContact(app, "carol@example.org", "+48 600 100 200");
        ContactCreationHandler.createContact(app, "dave@example.org", "+48 600 300 400");

        // The adapter runs directly with the app's one account, an empty extras bundle and a null
        // provider client.
        new SyncAdapter(app, true).onPerformSync(AccountManager.get(app).getAccountsByType("pl.meldetro.securephone")[0],
                new Bundle(), ContactsContract.AUTHORITY, null, new SyncResult());

        List<ContactWrapper> contacts = SecureContactsProviderHelper.getSecureContacts(app);
        assertEquals(1, contacts.size());
        // Only Carol's number joins, so the secure contact has exactly one phone number.
        assertEquals(1, contacts.get(0).mPhoneNumbers.size());
        assertEquals("+48 600 100 200", contacts.get(0).mPhoneNumbers.get(0).getNumber());
    }

    @Test
    public void aCertificateRemovedFromTheOthersStoreTakesItsSecureContactAlong() throws Exception {
        ContactsFixture.importOthers(carol);
        // No services are drained after the removal alone; any that it started run during Dave's
        // import, after which only Dave's contact is left.
        SmimeLib.getCryptoConfig().removeCertificate(carol);
        ContactsFixture.importOthers(ContactsFixture.certificate("Dave", "dave@example.org"));

        List<ContactWrapper> contacts = SecureContactsProviderHelper.getSecureContacts(app);
        assertEquals(1, contacts.size());
        assertEquals("Dave", contacts.get(0).name);
        assertTrue(SecureContactsProviderHelper.getSecureContactIds(app, "carol@example.org").isEmpty());
    }

    @Test
    public void theSystemFindsTheAccountAndSyncServicesWithTheirDescriptions() throws Exception {
        // Each pair holds an intent action and the service class expected to answer it. The action
        // string is also the meta-data key under which the service's XML description is
        // registered.
        String[][] services = {{"android.accounts.AccountAuthenticator", AuthenticationService.class.getName()},
                {"android.content.SyncAdapter", SyncService.class.getName()}};
        for (String[] service : services) {
            // Restricting the query to the app's package keeps other packages' services out of the
            // count.
            Intent intent = new Intent(service[0]).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
            assertEquals(1, found.size());
            assertEquals(service[1], found.get(0).serviceInfo.name);
            // A non-zero value is the resource id of the description; the int reads as 0 when the
            // key is absent.
            assertTrue(found.get(0).serviceInfo.metaData.getInt(service[0]) != 0);
            @SuppressWarnings("unchecked")
            Service bound = Robolectric.buildService((Class<Service>) Class.forName(service[1]), intent).create().get();
            // Both services must return a binder when bound with their action, because that binder
            // is what the system talks to.
            assertNotNull(bound.onBind(intent));
        }
    }
}
