/*
 * Opens ContactDetailsActivity the way the favourites page does: a ContactTileAdapter tile is
 * clicked, its listener starts the activity, and the recorded intent is then built into a real
 * activity. Contacts and certificates come from ContactsFixture. Results are read back through
 * SecureContactsProviderHelper and the SmimeLib crypto config, so the asserts check what was
 * stored and not only what the views show. Options-menu clicks go through the activity's shadow
 * after the panel menu is created. Context-menu clicks are handed to the fragment as RoboMenuItems
 * that carry a list position.
 */
package pl.meldetro.securephone.ui.contacts.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.view.ContextMenu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import lib.org.bouncycastle.cert.b;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.util.FingerprintUtils;
import pl.meldetro.securephone.contacts.sync.ContactsFixture;
import pl.meldetro.securephone.contacts.sync.SyncAdapter;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;
import pl.meldetro.securephone.ui.contacts.favourites.ContactTileAdapter;
import pl.meldetro.securephone.ui.contacts.favourites.ContactTileAdapter$Listener;
import pl.meldetro.smimelib.SmimeLib;

/**
 * A contact's details: opened from the contact's tile, they list the contact's
 * certificates; the contact can be starred and deleted, one certificate made primary and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailsTest {

    /**
     * The application returned by ContactsFixture.start(), used for provider queries and strings.
     */
    private Application app;
    /**
     * Holds what ContactsFixture.certificate returns for one name and address; every test starts
     * with it imported as another person's entry.
     */
    private b carol;

    @Before
    public void setUp() throws Exception {
        app = ContactsFixture.start();
        carol = ContactsFixture.certificate("Carol", "carol@example.org");
        // After this import the secure contacts hold one contact, which gives the tile at position
        // 0.
        ContactsFixture.importOthers(carol);
    }

    /** Taps the contact's tile, as the favourites do, and opens the details it starts. */
    private ContactDetailsActivity openDetails() {
        // Stands in as the favourites' screen; only its context and the record of activities it
        // starts are used.
        final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The listener is the only route from a tile click to the details screen, so the test
        // takes the same path the app does.
        ContactTileAdapter tiles = new ContactTileAdapter(host, 720, null, null, 2, new ContactTileAdapter$Listener() {
            public void onContactClicked(String uri) {
                ContactDetailsActivity.start(host, uri);
            }
        });
        // The tiles are filled with whatever the provider holds now, so contacts added or joined
        // before this call show up.
        tiles.setContacts(SecureContactsProviderHelper.getSecureContacts(app));
        ((LinearLayout) tiles.getView(0, null, new FrameLayout(host))).getChildAt(0).performClick();
        // The started activity is only recorded by Robolectric; its intent carries the contact URI
        // that the details screen is built from.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ContactDetailsActivity details = Robolectric.buildActivity(ContactDetailsActivity.class, intent).setup().get();
        // Idling lets the fragment and its loader fill the list before the tests count rows.
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    private static ContactDetailsFragment fragment(ContactDetailsActivity details) {
        // The fragment is found by the tag the activity adds it under; a different tag makes this
        // return null.
        return (ContactDetailsFragment) details.getSupportFragmentManager().findFragmentByTag("contact_details");
    }

    /**
     * A plain RoboMenuItem has no menu info, and the fragment reads the row from it. The override
     * supplies one whose position and id are both the given row, with no target view.
     */
    private static android.view.MenuItem contextItem(int id, final int position) {
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, position, position);
            }
        };
    }

    @Test
    public void theDetailsListTheCertificatesAndTheContactCanBeStarredAndDeleted() throws Exception {
        ContactDetailsActivity details = openDetails();
        ContactDetailsFragment fragment = fragment(details);
        // The action bar title is the contact's display name.
        assertEquals("Carol", details.getSupportActionBar().getTitle());
        ListView list = (ListView) details.findViewById(R.id.contact_details_list);
        // the picture tile, the certificate's address, the row that opens the system contact
        assertEquals(3, list.getCount());
        // Row 1 is the first certificate row, below the picture tile at row 0.
        assertEquals("carol@example.org", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());

        // the window asks for the options menu, the user taps the star
        details.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(details));
        // Creating the panel menu above makes this id clickable through the shadow.
        shadowOf(details).clickMenuItem(1204);
        // Starring is written through to the provider, not only to the screen.
        assertTrue(SecureContactsProviderHelper.getSecureContacts(app).get(0).isStarred());

        // Deleting first asks for confirmation in a dialog.
        shadowOf(details).clickMenuItem(1205);
        assertEquals(app.getString(R.string.contact_details_delete_snackbar_confirm_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_text)).getText().toString());
        // Confirming finishes the screen and removes both the contact and its certificate from the
        // crypto store.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        assertTrue(details.isFinishing());
        assertTrue(SecureContactsProviderHelper.getSecureContacts(app).isEmpty());
        assertEquals(0, SmimeLib.getCryptoConfig().getAllCertificates().length);
    }

    @Test
    public void oneOfTheContactsCertificatesIsMadePrimaryAndShown() throws Exception {
        // A second entry with the same name and address, so the person ends up with two secure raw
        // contacts.
        b second = ContactsFixture.certificate("Carol", "carol@example.org");
        ContactsFixture.importOthers(second);
        // the sync adapter joins the person's two secure raw contacts into one contact
        new SyncAdapter(app, true).onPerformSync(AccountManager.get(app).getAccountsByType("pl.meldetro.securephone")[0],
                new Bundle(), ContactsContract.AUTHORITY, null, new SyncResult());
        ContactDetailsActivity details = openDetails();
        ContactDetailsFragment fragment = fragment(details);
        // Four rows: the picture tile, the two certificate rows and the row that opens the system
        // contact.
        assertEquals(4, ((ListView) details.findViewById(R.id.contact_details_list)).getCount());

        // position 2: the second certificate's row below the picture tile
        fragment.onContextItemSelected(contextItem(22, 2));
        List<ContactWrapper> contacts = SecureContactsProviderHelper.getSecureContacts(app);
        assertEquals(1, contacts.size());
        // Before the action the first certificate was primary; after it, only the chosen second
        // one is.
        assertFalse(contacts.get(0).mContactCertificates.get(0).isPrimary());
        assertTrue(contacts.get(0).mContactCertificates.get(1).isPrimary());
        // The contact's primary address now resolves to that same certificate entry.
        assertEquals(contacts.get(0).mContactCertificates.get(1), contacts.get(0).getPrimaryEmailAddress());

        // The show action on the same row starts an activity that receives the encoded
        // certificate.
        fragment.onContextItemSelected(contextItem(23, 2));
        Intent shown = shadowOf(details).getNextStartedActivity();
        // The SHA-1 of the sent bytes, in Base64, must equal the primary certificate's stored
        // fingerprint, which proves the right certificate was sent.
        assertEquals(contacts.get(0).getPrimaryEmailAddress().getFingerprint(),
                FingerprintUtils.sha1Base64(shown.getByteArrayExtra("pl.meldetro.securebrowser.EXTRA_CERT_ENCODED")));
    }

    @Test
    public void anAddressRowWritesInTheSuitesAppOrOffersToDownloadIt() throws Exception {
        ContactDetailsActivity details = openDetails();
        ListView list = (ListView) details.findViewById(R.id.contact_details_list);
        // Secure Mail is not installed
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Without the mail app installed, a tap on the address row offers the store instead of
        // writing.
        assertEquals(details.getString(R.string.contact_details_install_dialog_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_text)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        // Confirming opens the store page of the missing app.
        assertEquals("market://details?id=pl.meldetro.securemail", shadowOf(details).getNextStartedActivity().getDataString());

        // installed, the app writes to the address
        PackageInfo mail = new PackageInfo();
        mail.packageName = "pl.meldetro.securemail";
        // Registers the package with the shadow package manager so later lookups find it
        // installed.
        shadowOf(app.getPackageManager()).installPackage(mail);
        // A new details screen is opened after the install, and the tap is repeated there.
        details = openDetails();
        list = (ListView) details.findViewById(R.id.contact_details_list);
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent write = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, write.getAction());
        assertEquals("mailto", write.getData().getScheme());
        assertEquals("carol@example.org", write.getData().getSchemeSpecificPart());
        // The intent is bound to that package, so no other mail app can take it.
        assertEquals("pl.meldetro.securemail", write.getPackage());

        // the last row opens the contact in the system contacts app
        list.performItemClick(list.getChildAt(2), 2, 2);
        // The last row's URI lies under the system contacts' content URI.
        assertTrue(shadowOf(details).getNextStartedActivity().getDataString().startsWith(
                ContactsContract.Contacts.CONTENT_URI.toString()));
    }
}
