/*
 * Tests two certificate pickers. The own-certificate picker receives certificates as byte-array
 * extras named by KEY_EXTRA_CERT_KEYS, lists them, and returns the chosen one encoded, or a cancel
 * result when closed. The file picker is reached from the add-contact screen; the chosen file's
 * bytes go back to that screen, which imports the certificate, and a secure contact appears once
 * the started services run. ContactsFixture.start prepares the app before each test.
 */
package pl.meldetro.securephone.contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import lib.org.bouncycastle.cert.b;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.Utils;
import pl.meldetro.securephone.contacts.sync.ContactsFixture;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;
import pl.meldetro.securephone.ui.AddNewContactActivity;
import pl.meldetro.securephone.ui.AddNewContactCertificatePickerActivity;
import pl.meldetro.smimelib.SmimeLib;

/**
 * The pickers hand the chosen certificate back to their caller: one of the certificates a
 * caller offers, or a person's certificate file, which adding a contact then imports.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificatePickersTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ContactsFixture.start();
    }

    @Test
    public void theChosenOwnCertificateGoesBackEncodedAndCloseCancels() throws Exception {
        b alice = ContactsFixture.certificate("Alice", "alice@example.org");
        b work = ContactsFixture.certificate("Alice at work", "alice@work.example.org");
        // KEY_EXTRA_CERT_KEYS lists the names of the other extras, each holding one encoded
        // certificate.
        Intent intent = new Intent(app, ChooseOwnCertificateActivity.class)
                .putExtra(Utils.KEY_EXTRA_CERT_KEYS, new String[]{"home", "work"})
                .putExtra("home", alice.getEncoded()).putExtra("work", work.getEncoded());

        ChooseOwnCertificateActivity picker = Robolectric.buildActivity(ChooseOwnCertificateActivity.class, intent).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.listViewCerts);
        assertEquals(2, list.getCount());
        // The list order is not assumed: o() of the first row is compared with the work email, and
        // with two rows the other index is 1.
        int workRow = ((b) list.getItemAtPosition(0)).o().equals("alice@work.example.org") ? 0 : 1;
        // Clicking a row finishes the picker with RESULT_OK and that row's encoded certificate.
        list.performItemClick(null, workRow, 0);
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertArrayEquals(work.getEncoded(), shadow.getResultIntent().getByteArrayExtra(
                "pl.meldetro.securephone.contacts.ChooseOwnCertificateActivity.EXTRA_RESULT_CERT_ENCODED"));

        // A fresh picker from the same intent, since the first has already finished.
        picker = Robolectric.buildActivity(ChooseOwnCertificateActivity.class, intent).setup().get();
        picker.findViewById(R.id.button_close).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void aCertificateFilePickedWhileAddingAContactIsImportedAsThePersons() throws Exception {
        b carol = ContactsFixture.certificate("Carol", "carol@example.org");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(Environment.getExternalStorageDirectory(), "carol.cer");
        // Writes the encoded certificate to the root of the mounted external storage, where the
        // file picker below lists it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(carol.getEncoded());
        }

        AddNewContactActivity adding = Robolectric.buildActivity(AddNewContactActivity.class).setup().get();
        adding.findViewById(R.id.certificate).performClick();
        ShadowActivity.IntentForResult request = shadowOf(adding).getNextStartedActivityForResult();
        // The add-contact screen asks the file picker for a result with request code 20202; the
        // same request is used to hand the result back.
        assertEquals(20202, request.requestCode);
        AddNewContactCertificatePickerActivity picker = Robolectric.buildActivity(
                AddNewContactCertificatePickerActivity.class, request.intent).setup().get();
        ListView files = (ListView) picker.findViewById(R.id.fileListView);
        for (int i = 0; i < files.getCount(); i++) {
            // Each row's view is built from the adapter to read its file name; only the row named
            // carol.cer is clicked, selecting it before confirm.
            TextView name = (TextView) files.getAdapter().getView(i, null, files).findViewById(R.id.file_name);
            if (name.getText().toString().equals("carol.cer")) {
                name.performClick();
            }
        }
        picker.findViewById(R.id.confirmButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        // The result carries the file's raw bytes under certificate_bytes, equal to the encoded
        // certificate.
        assertArrayEquals(carol.getEncoded(), picked.getByteArrayExtra("certificate_bytes"));

        // Hands the picker's result back to the add-contact screen as if the picker had returned,
        // which starts the import.
        shadowOf(adding).receiveResult(request.intent, Activity.RESULT_OK, picked);
        // the store announces the certificate after it holds it: the contact comes once that is delivered
        ContactsFixture.await(() -> {
            // Runs the services started so far on each poll, so an announcement made after an
            // earlier poll is still processed.
            ContactsFixture.runStartedServices();
            return SmimeLib.getCryptoConfig().getMatches(new CertificateSelector(carol)).size() == 1
                    && SecureContactsProviderHelper.getSecureContactIds(app, "carol@example.org").size() == 1;
        });
        assertEquals(1, SecureContactsProviderHelper.getSecureContactIds(app, "carol@example.org").size());
    }
}
