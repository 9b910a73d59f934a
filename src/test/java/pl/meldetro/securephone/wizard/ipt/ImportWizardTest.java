package pl.meldetro.securephone.wizard.ipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.io.ByteArrayInputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import lib.org.bouncycastle.cert.b;
import pl.meldetro.contrib.bc.TestCertificates;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.wizard.ipt.util.FilesCustomArrayAdapter;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.EmailSlotSelector;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * Job 14: a PKCS#12 file and a certificate file on external storage, imported with the wizard
 * that the certificate manager's import action starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportWizardTest {

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        await(() -> SmimeLib.getKeyStore() != null && SmimeLib.getKeyStores().length > 0);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The wizard with the intent that the certificate manager's import action builds. */
    static ImportWizardActivity startWizard() {
        Activity manager = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImportWizardActivity.startImportWizard(manager, ImportWizardActivity.class);
        ShadowActivity.IntentForResult started = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        return Robolectric.buildActivity(ImportWizardActivity.class, started.intent).setup().get();
    }

    static int page(Activity wizard) {
        return ((ViewPager) wizard.findViewById(R.id.pager)).getCurrentItem();
    }

    static void next(Activity wizard) {
        wizard.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity wizard, int id, String text) {
        ((EditText) wizard.findViewById(id)).setText(text);
    }

    static String text(Activity wizard, int id) {
        return ((TextView) wizard.findViewById(id)).getText().toString();
    }

    /** Taps the file's row in the picker. */
    static void pick(Activity wizard, File file) {
        ListView list = (ListView) wizard.findViewById(R.id.imported_file_list);
        FilesCustomArrayAdapter adapter = (FilesCustomArrayAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getFile(i).getName().equals(file.getName())) {
                adapter.getView(i, null, list).findViewById(R.id.file_name).performClick();
                return;
            }
        }
        throw new AssertionError(file + " is not listed");
    }

    static File write(String name, byte[] data) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    @Test
    public void aPkcs12FileGoesIntoANewSoftwareSlotWithItsCertificate() throws Exception {
        String email = "bob@example.org";
        KeyPair keys = TestCertificates.keyPair(1024);
        byte[] encoded = TestCertificates.certificate("CN=Bob,E=" + email, keys, "CN=Bob,E=" + email,
                keys.getPrivate(), false, email);
        Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
        KeyStore pkcs12 = KeyStore.getInstance("PKCS12");
        pkcs12.load(null, null);
        pkcs12.setKeyEntry("bob", keys.getPrivate(), "p12pass".toCharArray(), new Certificate[]{certificate});
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        pkcs12.store(bytes, "p12pass".toCharArray());
        File file = write("bob.p12", bytes.toByteArray());

        ImportWizardActivity wizard = startWizard();
        pick(wizard, file);
        next(wizard);
        assertEquals(1, page(wizard));

        // the file is opened with the password on the way out of the prompt
        type(wizard, R.id.password_text, "wrong");
        next(wizard);
        assertEquals(wizard.getString(R.string.wrong_pass_or_file_corrupted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, page(wizard));
        type(wizard, R.id.password_text, "p12pass");
        next(wizard);
        assertEquals(2, page(wizard));

        await(() -> wizard.findViewById(R.id.certificate_verified_email) != null);
        assertEquals(email, text(wizard, R.id.certificate_verified_email));
        assertEquals("1024", text(wizard, R.id.certificate_verified_length));
        next(wizard);
        assertEquals(3, page(wizard));

        type(wizard, R.id.enforcement_password, "Secret123");
        type(wizard, R.id.enforcement_confirmation, "Secret123");
        next(wizard);
        assertEquals(4, page(wizard));
        String summary = text(wizard, R.id.confirmation_text_view);
        assertTrue(summary, summary.contains(email) && summary.contains("1024"));
        next(wizard);
        assertEquals(5, page(wizard));

        await(() -> text(wizard, R.id.certificateStatus).equals(wizard.getString(R.string.screens_iapt_import_certificate_present)));
        assertEquals(wizard.getString(R.string.screens_iapt_import_keys_present), text(wizard, R.id.keysStatus));
        KeySlot slot = SmimeLib.getKeyStore().findKeySlot(new EmailSlotSelector(email));
        assertEquals(email, slot.getSlotDescription());
        assertEquals(new b(encoded), slot.getCertificate());
        assertTrue(slot.hasPrivateKey());

        next(wizard);
        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(wizard).getResultCode());
    }

    @Test
    public void aCerFileOfSomeoneElseGoesIntoTheOthersStore() throws Exception {
        String email = "carol@example.org";
        KeyPair keys = TestCertificates.keyPair(1024);
        byte[] encoded = TestCertificates.certificate("CN=Carol,E=" + email, keys, "CN=Carol,E=" + email,
                keys.getPrivate(), false, email);
        File file = write("carol.cer", encoded);
        b holder = new b(encoded);

        ImportWizardActivity wizard = startWizard();
        pick(wizard, file);
        next(wizard);
        assertEquals(1, page(wizard));
        assertEquals(wizard.getString(R.string.cert_3rd_import_sucessfully_decoded_and_fits_others_store),
                text(wizard, R.id.importCertificateTypeLabel));

        next(wizard);
        await(wizard::isFinishing);
        assertTrue(SmimeLib.getCryptoConfig().containsCertificate(holder));
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(wizard).getResultCode());
    }
}
