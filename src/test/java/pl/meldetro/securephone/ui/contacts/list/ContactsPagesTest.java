/*
 * Builds MainActivity over two imported contacts and checks the favourites and contacts pages.
 * With no identity, each page shows a prompt that leads to AddNewSlotActivity. With an identity
 * but no licence, each page shows a refusal. Each page uses a ViewSwitcher whose second child
 * holds two texts, only one of them visible. The contacts still load behind that child, and the
 * menu hides search and add. start() idles and then waits until no fragment has a running loader,
 * so counts are read after the data has arrived.
 */
package pl.meldetro.securephone.ui.contacts.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import pl.meldetro.securephone.MainActivity;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.contacts.sync.ContactsFixture;
import pl.meldetro.securephone.ui.contacts.common.PinnedHeaderListView;
import pl.meldetro.securephone.ui.contacts.favourites.SecureIdentityView;
import pl.meldetro.securephone.ui.contacts.security.AddNewSlotActivity;

/**
 * The favourites and contacts pages of the main screen: they load the secure contacts,
 * but without a licence they show why the lists are closed and lead to what opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsPagesTest {

    @Before
    public void setUp() throws Exception {
        // Two other people's entries give the lists two contacts to count.
        ContactsFixture.start();
        ContactsFixture.importOthers(ContactsFixture.certificate("Carol", "carol@example.org"));
        ContactsFixture.importOthers(ContactsFixture.certificate("Dave", "dave@example.org"));
    }

    @After
    public void tearDown() {
        // Own identities are dropped so the next test begins without one.
        ContactsFixture.dropOwnIdentities();
    }

    /** The main screen once its pages' loaders have handed their contacts over. */
    private static MainActivity start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the pending fragment and loader work from setup before the wait begins.
        shadowOf(Looper.getMainLooper()).idle();
        // The null check is needed because the fragment manager's list can hold empty slots.
        ContactsFixture.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .noneMatch(page -> page != null && page.getLoaderManager().hasRunningLoaders()));
        return main;
    }

    /**
     * Checks that the switcher shows its second child and that the other text is gone, then
     * returns the visible text; any other state fails the assert.
     */
    private static String shown(ViewSwitcher switcher, int shownId, int hiddenId) {
        assertEquals(1, switcher.getDisplayedChild());
        assertEquals(View.GONE, switcher.findViewById(hiddenId).getVisibility());
        return ((TextView) switcher.findViewById(shownId)).getText().toString();
    }

    @Test
    public void withoutAnIdentityThePagesLeadToMakingOne() throws Exception {
        MainActivity main = start();
        ViewSwitcher list = (ViewSwitcher) main.findViewById(R.id.contacts_state);
        assertEquals(main.getString(R.string.contacts_list_no_secure_identity),
                shown(list, R.id.no_access_lic, R.id.create_identity));
        // behind the refusal the list has loaded the secure contacts
        PinnedHeaderListView contacts = (PinnedHeaderListView) main.findViewById(R.id.list_view);
        // Both imported contacts are loaded even though the list is hidden behind the prompt.
        assertEquals(2, contacts.getAdapter().getCount());
        ViewSwitcher favourites = (ViewSwitcher) main.findViewById(R.id.flipper);
        assertEquals(main.getString(R.string.identity_add_header), shown(favourites,
                R.id.contacts_security_add_payload_contacts_title, R.id.contacts_security_add_payload_contacts_description));

        // A tap anywhere on the switcher leads to creating an identity.
        list.performClick();
        assertEquals(AddNewSlotActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        favourites.performClick();
        assertEquals(AddNewSlotActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAnIdentityButNoLicenceThePagesRefuseAndLeadToTheLicence() throws Exception {
        ContactsFixture.ownIdentity("Alice", "alice@example.org");
        // the app's next start announces the stores, which gives the identity its contact
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("pl.meldetro.smimelib.crypto.OthersCertStore.OTHERS_CERT_STORE_CHANGED"));
        // Runs the services started by the broadcast, since Robolectric leaves them queued until
        // then.
        ContactsFixture.runStartedServices();
        MainActivity main = start();

        ViewSwitcher list = (ViewSwitcher) main.findViewById(R.id.contacts_state);
        // The two ids swap roles from the first test: the other text is visible and the no-licence
        // one is gone.
        assertEquals(main.getString(R.string.contacts_list_disabled_info), shown(list, R.id.create_identity, R.id.no_access_lic));
        ViewSwitcher favourites = (ViewSwitcher) main.findViewById(R.id.flipper);
        assertEquals(main.getString(R.string.identity_add_message), shown(favourites,
                R.id.contacts_security_add_payload_contacts_description, R.id.contacts_security_add_payload_contacts_title));
        // the favourites' tiles hold both contacts, two to a row
        ListView tiles = (ListView) favourites.findViewById(R.id.list);
        // One identity header row plus one tile row, because two contacts fill a single row of
        // two: 1 + 1 = 2.
        assertEquals(1 + 1, tiles.getAdapter().getCount());
        // its header names the primary identity by its address, as the identity chooser does
        TextView identity = (TextView) ((SecureIdentityView) tiles.getAdapter().getView(0, null, tiles)).getContentLayout();
        // The header fills its text asynchronously, so the test waits until it is not empty.
        ContactsFixture.await(() -> identity.getText().length() > 0);
        assertEquals(main.getString(R.string.secure_identity) + "\nalice@example.org", identity.getText().toString());

        // Navigation moves to another page first, so the next click has to bring the pager back.
        main.getSupportActionBar().setSelectedNavigationItem(2);
        list.performClick();
        // Tapping the refusal sends the pager to page 0.
        assertEquals(0, main.pager.getCurrentItem());

        // no search and no adding of contacts in the menu without a licence
        RoboMenu menu = new RoboMenu(main);
        main.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        // Preparing the panel with a null view is enough for the activity to remove the items a
        // licence would allow.
        main.onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, menu);
        assertNull(menu.findItem(R.id.action_search));
        assertNull(menu.findItem(R.id.action_add_new_contact));
    }
}
