/*
 * Checks that choosing one of the user's own identities in SecureIdentityChooseDialog makes it the
 * primary one. Two own identities are created. Importing another person's certificate fires the
 * store's change broadcast, which builds the identity contacts. The dialog is then opened, the
 * second identity checked, and OK pressed. The asserts read the primary identity back through
 * SecureIdentityHelper and check the last broadcast the app sent.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.contacts.sync.ContactsFixture;
import pl.meldetro.securephone.remote.service.SecureIdentityHelper;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * The user's own identities get identity contacts; the chooser lists them with the
 * current one checked, and the one chosen becomes the primary identity.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureIdentityChooseDialogTest {

    /**
     * Builds a new row view from the adapter, so the radio button shows the adapter's current
     * choice and not a stale row on screen.
     */
    private static boolean checked(ListView list, int position) {
        return ((RadioButton) list.getAdapter().getView(position, null, list).findViewById(R.id.identity_list_item_radio))
                .isChecked();
    }

    @After
    public void tearDown() {
        // Own identities are removed after the test so they do not reach tests that expect none.
        ContactsFixture.dropOwnIdentities();
    }

    @Test
    public void theChosenIdentityBecomesThePrimaryOne() throws Exception {
        Application app = ContactsFixture.start();
        KeySlot alice = ContactsFixture.ownIdentity("Alice", "alice@example.org");
        KeySlot work = ContactsFixture.ownIdentity("Alice at work", "alice@work.example.org");
        // the store's change broadcast makes the identity contacts
        ContactsFixture.importOthers(ContactsFixture.certificate("Carol", "carol@example.org"));
        SecureIdentityHelper.markPrimaryIdentity(app, alice);
        // Alice is primary before the dialog opens, so the row checked at first is known.
        assertEquals(alice.getEmail(), SecureIdentityHelper.getPrimaryIdentityKey(app).getEmail());

        // as the favourites' identity header opens it
        Intent intent = new Intent(app, SecureIdentityChooseDialog.class).putExtra("identity_unique_name", alice.getEmail());
        SecureIdentityChooseDialog dialog = Robolectric.buildActivity(SecureIdentityChooseDialog.class, intent).setup().get();
        ListView list = (ListView) dialog.findViewById(R.id.select_identity_dialog_list);
        // Only the identity rows are counted; footer views are left out, so the two identities
        // give 2.
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        // The adapter's order is not fixed here. The work row is found by address and the other
        // identity is taken as 1 minus it.
        int workRow = ((KeySlot) list.getAdapter().getItem(0)).getEmail().equals(work.getEmail()) ? 0 : 1;
        assertFalse(checked(list, workRow));
        assertTrue(checked(list, 1 - workRow));

        // No row view is passed; the item click by position is enough for the dialog to move the
        // check.
        list.performItemClick(null, workRow, workRow);
        assertTrue(checked(list, workRow));
        dialog.findViewById(R.id.select_identity_dialog_ok_button).performClick();
        // Idling runs the work that OK queued, so the stored primary and the broadcast can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isFinishing());
        assertEquals(work.getEmail(), SecureIdentityHelper.getPrimaryIdentityKey(app).getEmail());
        // Only the most recent broadcast is checked, so earlier ones from the store import do not
        // count.
        assertEquals("action.securevoice.IDENTITY_CHANGED",
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }
}
