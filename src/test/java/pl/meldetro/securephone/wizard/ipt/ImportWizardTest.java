/*
 * Writes key and certificate files to Robolectric's external storage, opens the certificate
 * manager as the dashboard would, and starts the import wizard from the manager's menu. Each test
 * builds its own keys and certificates with TestCertificates, taps its file by name in the
 * wizard's list, and pages through with next. The outcome is checked in the library afterwards:
 * the key store's slots for a PKCS#12 file, getCryptoConfig for another person's certificate and
 * getCipher for a root. For the PKCS#12 case the test also checks the manager's own list.
 */
package pl.meldetro.securephone.wizard.ipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import lib.org.bouncycastle.cert.b;
import pl.meldetro.contrib.bc.TestCertificates;
import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.activity.certmanager.CertificateModel;
import pl.meldetro.securephone.android.activity.wizard.backup.SoftwareKeystoreBackupHelper;
import pl.meldetro.securephone.certmanager.SecurePhoneCertificateManagerActivity;
import pl.meldetro.securephone.wizard.ipt.util.FilesCustomArrayAdapter;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertificateMatcher;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;

/**
 * A PKCS#12 file and a certificate file on external storage, imported with the wizard
 * that the certificate manager's import action starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportWizardTest {

    @Before
    public void setUp() throws Exception {
        // Marks external storage as mounted, for the files that write() puts there and the wizard
        // then lists.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Waits for the library's key store, which the PKCS#12 test later searches for the
        // imported slot.
        await(() -> SmimeLib.getKeyStore() != null && SmimeLib.getKeyStores().length > 0);
        // the engine outlives a test in this runner: it reads this test's empty key store
        SoftwareKeyEngine.getInstance(RuntimeEnvironment.getApplication()).reload();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Same polling as CsrWizardTest.await: up to 6000 rounds of a 10 ms sleep and a main
        // looper idle. A final assert follows, so a timeout fails the test.
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The certificate manager, opened as the dashboard opens it, the keystore backup declined before. */
    static SecurePhoneCertificateManagerActivity openManager() {
        SoftwareKeystoreBackupHelper.saveBackupSettings(RuntimeEnvironment.getApplication(), false, null);
        // Any plain activity serves as the dashboard. launch is given this activity, and the
        // intent it starts is recorded by the shadow and used to build the manager.
        Activity dashboard = Robolectric.buildActivity(Activity.class).setup().get();
        SecurePhoneCertificateManagerActivity.launch(dashboard);
        return Robolectric.buildActivity(SecurePhoneCertificateManagerActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** The wizard as the certificate manager's import action starts it. */
    static ImportWizardActivity startWizard() {
        SecurePhoneCertificateManagerActivity manager = openManager();
        // Clicking the import menu item starts the wizard for a result, and the test asserts the
        // request code 101 that goes with it.
        shadowOf(manager).clickMenuItem(R.id.mnu_cm_import);
        ShadowActivity.IntentForResult started = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(ImportWizardActivity.class.getName(), started.intent.getComponent().getClassName());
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

    static String error(Activity wizard, int id) {
        CharSequence error = ((TextView) wizard.findViewById(id)).getError();
        // Returns null when the field shows no error, so callers can tell no error apart from an
        // empty message.
        return error == null ? null : error.toString();
    }

    static byte[] pkcs12(KeyPair keys, byte[] certificate, String password) throws Exception {
        KeyStore pkcs12 = KeyStore.getInstance("PKCS12");
        // A PKCS12 KeyStore must be loaded before use; loading it with nulls makes it empty.
        pkcs12.load(null, null);
        // Stores one key entry under the alias key, with a one-certificate chain parsed from the
        // DER bytes. The same password protects both the entry and the file, and the tests type
        // that one password.
        pkcs12.setKeyEntry("key", keys.getPrivate(), password.toCharArray(), new Certificate[]{
                CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certificate))});
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        pkcs12.store(bytes, password.toCharArray());
        return bytes.toByteArray();
    }

    /** Taps the file's row in the picker. */
    static void pick(Activity wizard, File file) {
        ListView list = (ListView) wizard.findViewById(R.id.imported_file_list);
        FilesCustomArrayAdapter adapter = (FilesCustomArrayAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are matched by file name alone, and the first row with that name is tapped.
            if (adapter.getFile(i).getName().equals(file.getName())) {
                // A fresh row view is built for this position, and the click goes to its file_name
                // view rather than to the list.
                adapter.getView(i, null, list).findViewById(R.id.file_name).performClick();
                return;
            }
        }
        // Reaching this line means the wizard's list does not show the written file.
        throw new AssertionError(file + " is not listed");
    }

    static File write(String name, byte[] data) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // The storage folders may not exist yet, so they are made first. try-with-resources closes
        // the stream even if the write fails.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    @Test
    public void aPkcs12FileGoesIntoANewSoftwareSlotWithItsCertificate() throws Exception {
        String email = "bob@example.org";
        // Makes a 1024-bit key and a self-signed certificate whose subject carries the address.
        // The summary and slot checks later look for this 1024 and this address.
        KeyPair keys = TestCertificates.keyPair(1024);
        byte[] encoded = TestCertificates.certificate("CN=Bob,E=" + email, keys, "CN=Bob,E=" + email,
                keys.getPrivate(), false, email);
        File file = write("bob.p12", pkcs12(keys, encoded, "p12pass"));

        ImportWizardActivity wizard = startWizard();
        pick(wizard, file);
        next(wizard);
        assertEquals(1, page(wizard));

        // the file is opened with the password on the way out of the prompt
        type(wizard, R.id.password_text, "wrong");
        // A wrong password is found only when next tries to open the file. A toast shows and the
        // wizard stays on page 1.
        next(wizard);
        assertEquals(wizard.getString(R.string.wrong_pass_or_file_corrupted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, page(wizard));
        type(wizard, R.id.password_text, "p12pass");
        next(wizard);
        assertEquals(2, page(wizard));

        // The verification page's views are not there yet when next returns, so the test waits for
        // them to appear.
        await(() -> wizard.findViewById(R.id.certificate_verified_email) != null);
        assertEquals(email, text(wizard, R.id.certificate_verified_email));
        assertEquals("1024", text(wizard, R.id.certificate_verified_length));
        next(wizard);
        assertEquals(3, page(wizard));

        // the new slot's password is checked by the library's rules, each flagging its field
        type(wizard, R.id.enforcement_password, "Sec1");
        // Sec1 is rejected as too short. The error is set on the certwizard_password field, not on
        // the edit text the test typed into.
        next(wizard);
        assertEquals(3, page(wizard));
        assertEquals(wizard.getString(R.string.error_too_short), error(wizard, R.id.certwizard_password));
        type(wizard, R.id.enforcement_password, "Secret123");
        type(wizard, R.id.enforcement_confirmation, "Secret124");
        // Two passwords that differ only in the last character flag the confirmation field
        // instead.
        next(wizard);
        assertEquals(3, page(wizard));
        assertEquals(wizard.getString(R.string.error_password_differ), error(wizard, R.id.certwizard_retype_password));
        type(wizard, R.id.enforcement_confirmation, "Secret123");
        next(wizard);
        assertEquals(4, page(wizard));
        String summary = text(wizard, R.id.confirmation_text_view);
        assertTrue(summary, summary.contains(email) && summary.contains("1024"));
        next(wizard);
        assertEquals(5, page(wizard));

        // Page 5 does the import. The test waits until its certificate status reads present, then
        // checks the key status as well.
        await(() -> text(wizard, R.id.certificateStatus).equals(wizard.getString(R.string.screens_iapt_import_certificate_present)));
        assertEquals(wizard.getString(R.string.screens_iapt_import_keys_present), text(wizard, R.id.keysStatus));
        b holder = new b(encoded);
        // The new slot is found by matching its certificate against one built from the same
        // encoded bytes.
        KeySlot slot = SmimeLib.getKeyStore().findKeySlot(new CertificateMatcher(new CertificateSelector(holder)));
        assertEquals(email, slot.getSlotDescription());
        assertEquals(holder, slot.getCertificate());
        assertEquals(((RSAPublicKey) keys.getPublic()).getModulus(), slot.getPublicKey().e());

        // From the import page, next finishes the wizard with RESULT_FIRST_USER.
        next(wizard);
        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(wizard).getResultCode());

        // the manager's own tab lists the slot with its certificate
        SecurePhoneCertificateManagerActivity manager = openManager();
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so
        // position 0 is the manager's first tab.
        String tag = "android:switcher:" + R.id.viewPager + ":0";
        // A one-element array lets the lambda record the row position, with -1 meaning not listed
        // yet. The list may fill in only after the manager has opened, hence the await.
        int[] position = {-1};
        await(() -> {
            ListFragment own = (ListFragment) manager.getSupportFragmentManager().findFragmentByTag(tag);
            for (int i = 0; own != null && own.getListAdapter() != null && i < own.getListAdapter().getCount(); i++) {
                if (holder.equals(((CertificateModel) own.getListAdapter().getItem(i)).getCertificate())) {
                    position[0] = i;
                }
            }
            return position[0] >= 0;
        });
        ListView own = ((ListFragment) manager.getSupportFragmentManager().findFragmentByTag(tag)).getListView();
        // The row view is built from the adapter to read what the list shows: the slot's address
        // and the CN of its certificate.
        View row = own.getAdapter().getView(position[0], null, own);
        assertEquals(email, ((TextView) row.findViewById(R.id.slot_manager_slot_email)).getText().toString());
        assertEquals("Bob", ((TextView) row.findViewById(R.id.slot_manager_cert_cn)).getText().toString());
    }

    @Test
    public void aCerFileOfSomeoneElseGoesIntoTheOthersStore() throws Exception {
        String email = "carol@example.org";
        KeyPair keys = TestCertificates.keyPair(1024);
        byte[] encoded = TestCertificates.certificate("CN=Carol,E=" + email, keys, "CN=Carol,E=" + email,
                keys.getPrivate(), false, email);
        // The .cer file holds only the DER certificate, with no key.
        File file = write("carol.cer", encoded);
        b holder = new b(encoded);

        ImportWizardActivity wizard = startWizard();
        pick(wizard, file);
        next(wizard);
        assertEquals(1, page(wizard));
        // Page 1 reports where the decoded certificate will go; for someone else's certificate
        // that is the others store.
        assertEquals(wizard.getString(R.string.cert_3rd_import_sucessfully_decoded_and_fits_others_store),
                text(wizard, R.id.importCertificateTypeLabel));

        next(wizard);
        // The wizard finishes only after next returns, so finishing is awaited before the crypto
        // config is checked for the certificate.
        await(wizard::isFinishing);
        assertTrue(SmimeLib.getCryptoConfig().containsCertificate(holder));
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(wizard).getResultCode());
    }

    @Test
    public void withoutAFileOrAKeyForAnAddressTheWizardGoesNoFurther() throws Exception {
        KeyPair keys = TestCertificates.keyPair(1024);
        // The last argument is null, which gives a certificate that names no e-mail address, the
        // case this test needs.
        byte[] encoded = TestCertificates.certificate("CN=Nobody", keys, "CN=Nobody", keys.getPrivate(), false, null);
        File file = write("nobody.pfx", pkcs12(keys, encoded, "p12pass"));

        ImportWizardActivity wizard = startWizard();
        // Pressing next with no file picked shows a toast and leaves the wizard on page 0.
        next(wizard);
        assertEquals(wizard.getString(R.string.select_file_nothing_selected), ShadowToast.getTextOfLatestToast());
        assertEquals(0, page(wizard));

        pick(wizard, file);
        next(wizard);
        type(wizard, R.id.password_text, "p12pass");
        next(wizard);
        // a key whose certificate names no e-mail address is not offered: back to the password
        await(() -> page(wizard) == 1);
        assertEquals(wizard.getString(R.string.import_wizard_certificate_corrupted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRootCertificateGoesToTheTrustedRootsOnce() throws Exception {
        KeyPair keys = TestCertificates.keyPair(1024);
        // Self-signed: the subject and the issuer are the same name, and the same key pair signs.
        byte[] encoded = TestCertificates.certificate("CN=Some Root", keys, "CN=Some Root", keys.getPrivate(), true, null);
        File file = write("root.crt", encoded);
        b holder = new b(encoded);

        ImportWizardActivity wizard = startWizard();
        pick(wizard, file);
        next(wizard);
        assertEquals(wizard.getString(R.string.cert_3rd_import_sucessfully_decoded_and_fits_root_store),
                text(wizard, R.id.importCertificateTypeLabel));
        next(wizard);
        await(wizard::isFinishing);
        // Roots are looked up in SmimeLib.getCipher(), not in the crypto config used for other
        // people's certificates.
        assertTrue(SmimeLib.getCipher().containsCertificate(holder));

        // the second time it is recognised and left as it is
        ImportWizardActivity again = startWizard();
        pick(again, file);
        next(again);
        // A root already in the store gets its own label, and next then finishes the wizard at
        // once, with no await needed.
        assertEquals(again.getString(R.string.cert_3rd_import_cert_already_present_as_root),
                text(again, R.id.importCertificateTypeLabel));
        next(again);
        assertTrue(again.isFinishing());
    }
}
