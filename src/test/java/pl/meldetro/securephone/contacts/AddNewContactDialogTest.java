package pl.meldetro.securephone.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.ArrayList;

import lib.org.bouncycastle.cert.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.contacts.sync.ContactsFixture;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;
import pl.meldetro.smimelib.SmimeLib;

/**
 * Certificates of people handed over as SecureMail hands them (the import dialog's
 * broadcast) go into the others' store; each person gets a system contact and a secure contact.
 */
@RunWith(RobolectricTestRunner.class)
public class AddNewContactDialogTest {

    @Test
    public void theHandedOverCertificateIsImportedAndItsPersonBecomesAContact() throws Exception {
        final Application app = ContactsFixture.start();
        final b carol = ContactsFixture.certificate("Carol", "carol@example.org");
        ArrayList<byte[]> certificates = new ArrayList<byte[]>();
        certificates.add(carol.getEncoded());
        Bundle arguments = new Bundle();
        arguments.putSerializable("cert_encoded_extra", new ByteWrapper(certificates));
        AddNewContactDialog dialog = new AddNewContactDialog();
        dialog.setArguments(arguments);

        SherlockFragmentActivity activity = Robolectric.buildActivity(SherlockFragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "import");
        shadowOf(Looper.getMainLooper()).idle();
        // (the rows naming the certificates stay empty here: the host JVM has no implementation of
        // javax.security.cert, which Android has)
        assertEquals(activity.getString(R.string.contacts_import_dialog_message), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.import_contacts_message)).getText().toString());

        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        ContactsFixture.await(() -> SecureContactsProviderHelper.getRawContactIds(app, "carol@example.org").size() == 1);
        assertEquals(1, SmimeLib.getCryptoConfig().getMatches(new CertificateSelector(carol)).size());
        ContactsFixture.runStartedServices();

        // the plain system contact, and the secure contact with the certificate
        assertEquals(2, SecureContactsProviderHelper.getRawContactIds(app, "carol@example.org").size());
        assertEquals(1, SecureContactsProviderHelper.getSecureContactIds(app, "carol@example.org").size());
        assertTrue(SecureContactsProviderHelper.getSecureContacts(app).get(0).mContactCertificates.size() == 1);
    }
}
