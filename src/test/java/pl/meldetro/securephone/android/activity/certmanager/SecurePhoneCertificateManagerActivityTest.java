/*
 * Exercises the certificate manager as the dashboard launches it, over three certificates placed
 * in the stores before each test. These are a self-signed root in the cipher store, Bob's
 * certificate in the crypto config store, and Alice's own certificate imported into a new software
 * key slot. setUp starts the enrollment server, points the HTTP client at it, mounts external
 * storage and waits for the key stores before building them. Tests open the screen through open()
 * and reach each tab's list through tab(), which waits for the rows to load and their validation
 * to settle; slotMenu() clicks the own row to bring up its dialog menu.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import example.enrollment.EnrollmentServer;
import lib.org.bouncycastle.cert.b;
import pl.meldetro.contrib.bc.TestCertificates;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.PinManagementActivity;
import pl.meldetro.securephone.android.PinManagementActivityTest;
import pl.meldetro.securephone.android.activity.SmimeSettingsActivity;
import pl.meldetro.securephone.android.activity.wizard.backup.SoftwareKeystoreBackupHelper;
import pl.meldetro.securephone.android.crypto.keystore.AndroidMicroSDEngine;
import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;
import pl.meldetro.securephone.certmanager.SecurePhoneCertificateManagerActivity;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.Signer;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;
import pl.meldetro.smimelib.crypto.keystore.SoftwareSlotProtectionParameters;
import pl.meldetro.smimelib.http.SmimeHttpClient;

/**
 * The certificate manager opened as the dashboard tile opens it, over certificates
 * placed in the stores: its tabs and lists, delete, the shared-SD switch, the slot menu behind
 * the licence check, and the export of the own certificate and key as PKCS#12.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurePhoneCertificateManagerActivityTest {

    /**
     * One password serves as the slot's protection and confirmation password, as the Signer's
     * answer and as the PIN typed during export. It is separate from the PKCS#12 export password
     * "export-pass".
     */
    private static final String PASSWORD = "Secret1";

    private EnrollmentServer server;
    private Application app;
    /**
     * Alice's slot; its certificate and public key are compared with the contents of the exported
     * PKCS#12 file.
     */
    private KeySlot own;
    /**
     * Bob's certificate: placed in the crypto config store for the Others tab, and posted to the
     * server by the first test.
     */
    private b other;
    /**
     * Kept so that the delete test can check that it has left the cipher store.
     */
    private b root;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = EnrollmentServer.start();
        System.setProperty(SmimeHttpClient.SERVER_SETTING, server.address());
        // Mounted so that exports can write; the export test switches it to removed and back.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Unlike the loop in the other test class, this wait fails with an assertion if no key
        // store appears in time.
        waitUntil(() -> SmimeLib.getKeyStores().length > 0);

        KeyPair rootKeys = TestCertificates.keyPair(2048);
        root = new b(TestCertificates.certificate("CN=Test Root", rootKeys, "CN=Test Root", rootKeys.getPrivate(), true, null));
        // The root goes into the cipher store, which the Authorities tab lists.
        SmimeLib.getCipher().addCertificate(root);
        other = new b(TestCertificates.certificate("CN=Bob,E=bob@example.org", TestCertificates.keyPair(2048),
                "CN=Test Root", rootKeys.getPrivate(), false, "bob@example.org"));
        // Bob's certificate goes into the crypto config store, which the Others tab lists.
        SmimeLib.getCryptoConfig().addCertificate(other);

        // the own certificate: a key made in a software slot, certified by the root
        SoftwareKeyEngine engine = SoftwareKeyEngine.getInstance(app);
        // the engine outlives a test in this runner: it reads this test's empty key store
        engine.reload();
        own = SmimeLib.getKeyStore().createSlot(engine, "alice@example.org", new SlotPersonalizationParameters(
                new SoftwareSlotProtectionParameters(PASSWORD, PASSWORD), engine, 2048));
        own.setKeyIndexWithParams(2048, password());
        // Rebuilds a JCA RSA public key from two values exposed by the slot's public key, so that
        // TestCertificates can certify it. The private half is null because the root's key does
        // the signing.
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(own.getPublicKey().e(), own.getPublicKey().f()));
        // Alice's certificate is issued by the root and imported into the slot under the password
        // Signer, which makes the slot the single row of the Own tab.
        own.importCertificate(new b(TestCertificates.certificate("CN=Alice,E=alice@example.org", new KeyPair(key, null),
                "CN=Test Root", rootKeys.getPrivate(), false, "alice@example.org")), password());
    }

    @After
    public void tearDown() {
        // Clearing the property keeps this test's server address from carrying over to later
        // tests.
        System.clearProperty(SmimeHttpClient.SERVER_SETTING);
        server.stop();
    }

    /**
     * A Signer that answers every sign request with PASSWORD and accepts every verify. This lets
     * setUp's slot calls run without any prompt.
     */
    private static Signer password() {
        return new Signer() {
            @Override
            public String sign(KeySlot keySlot, int certificateIndex, byte[] hash) {
                return PASSWORD;
            }

            @Override
            public boolean verify(KeySlot keySlot, int certificateIndex, byte[] hash) {
                return true;
            }
        };
    }

    /**
     * Idles the main looper, then sleeps 20 ms, for up to 3000 rounds (about 60 seconds), and then
     * asserts the condition, so a timeout fails here.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Started as MainFragment's certificate tile starts it, from the dashboard's activity, after
     * the keystore backup was declined on an earlier visit.
     */
    private SecurePhoneCertificateManagerActivity open() {
        SoftwareKeystoreBackupHelper.saveBackupSettings(app, false, null);
        // A plain activity plays the dashboard; launch() only records the intent it starts.
        android.app.Activity dashboard = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SecurePhoneCertificateManagerActivity.launch(dashboard);
        // Robolectric records started activities instead of running them. The recorded intent is
        // checked and then used to build the real screen, so whatever launch() put into it carries
        // through.
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SecurePhoneCertificateManagerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SecurePhoneCertificateManagerActivity.class, intent).setup().get();
    }

    /** The list of a tab once its certificates are loaded and their status checked. */
    private static ListView tab(final CertificateManagerActivity activity, int position, final int count) throws Exception {
        activity.viewPager.setCurrentItem(position);
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so the
        // tab's fragment can be found by this tag.
        final String tag = "android:switcher:" + R.id.viewPager + ":" + position;
        waitUntil(() -> {
            CertificateManagerListFragment fragment = (CertificateManagerListFragment)
                    activity.getSupportFragmentManager().findFragmentByTag(tag);
            // The tab is not ready while its fragment is missing, its adapter is unset or the row
            // count differs. A count of 0 lets a test wait for a list to empty.
            if (fragment == null || fragment.getListAdapter() == null || fragment.getListAdapter().getCount() != count) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                CertificateModel model = (CertificateModel) fragment.getListAdapter().getItem(i);
                // Rows without a certificate are not validated, so only rows that have one are
                // waited on.
                if (model.getCertificate() != null && model.getValidationStatus() == ValidationStatus.VALIDATING) {
                    return false;
                }
            }
            return true;
        });
        return ((CertificateManagerListFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getListView();
    }

    private static View row(ListView list, int position) {
        // Passing a null convertView builds a fresh row from the adapter, independent of what is
        // laid out on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCertificatesOfEachStoreInItsTab() throws Exception {
        // Bob has published his certificate in the directory
        java.util.Hashtable<String, String> published = new java.util.Hashtable<String, String>();
        published.put("email", "bob@example.org");
        published.put("certificate", java.util.Base64.getEncoder().encodeToString(other.getEncoded()));
        // Posts Bob's email and Base64 certificate to the enrollment server's submit path and
        // expects HTTP 200. The OK status checked later for Bob depends on the server knowing his
        // certificate.
        assertEquals(200, SmimeLib.getOptions().postHashtable("enrollment.example",
                "/CertEnrollmentService2/cert/submit", published, true, 8443).getStatusCode());
        SecurePhoneCertificateManagerActivity activity = open();
        // no Secure Browser: no servers tab
        assertEquals(4, activity.getSupportActionBar().getTabCount());
        // Expected tab titles, in order.
        String[] titles = {"Own", "Others", "Authorities", "System"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], activity.getSupportActionBar().getTabAt(i).getText().toString());
        }

        View alice = row(tab(activity, 0, 1), 0);
        assertEquals("Alice", text(alice, R.id.slot_manager_cert_cn));
        assertEquals("alice@example.org", text(alice, R.id.slot_manager_slot_email));
        // the directory stand-in doesn't know the certificate, so its status is unknown
        CertificateModel model = (CertificateModel) tab(activity, 0, 1).getAdapter().getItem(0);
        assertEquals(ValidationStatus.UNKNOWN, model.getValidationStatus());

        // The Others tab holds only Bob's certificate.
        ListView others = tab(activity, 1, 1);
        assertEquals("Bob", text(row(others, 0), R.id.slot_manager_cert_cn));
        // the directory's status check finds it valid
        assertEquals(ValidationStatus.OK, ((CertificateModel) others.getAdapter().getItem(0)).getValidationStatus());
        // The Authorities tab holds only the root, whose status also settles to OK.
        ListView authorities = tab(activity, 2, 1);
        assertEquals("Test Root", text(row(authorities, 0), R.id.slot_manager_cert_cn));
        assertEquals(ValidationStatus.OK, ((CertificateModel) authorities.getAdapter().getItem(0)).getValidationStatus());
    }

    @Test
    public void anUntrustedStoreLinksToTheSmimeSettings() throws Exception {
        // Turns off trust in the application store before the screen opens. This makes the
        // Authorities tab carry a notice header with a link to the settings.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_key_truststore_application), false).commit();
        SecurePhoneCertificateManagerActivity activity = open();
        ListView authorities = tab(activity, 2, 1);
        // The one header view is that notice.
        assertEquals(1, authorities.getHeaderViewsCount());
        authorities.findViewById(R.id.sb_disabled_certstore_info_settings).performClick();

        // The link's click is recorded as a started intent with the SMIME_SETTINGS action.
        // Resolving it through the package manager checks that the manifest maps this action to
        // SmimeSettingsActivity.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("pl.meldetro.securephone.SMIME_SETTINGS", settings.getAction());
        assertEquals(SmimeSettingsActivity.class.getName(),
                settings.resolveActivity(app.getPackageManager()).getClassName());
        SmimeSettingsActivity screen = Robolectric.buildActivity(SmimeSettingsActivity.class, settings).setup().get();
        CheckBoxPreference trustApp = (CheckBoxPreference) screen.findPreference(app.getString(R.string.pref_key_truststore_application));
        // The settings screen shows the preference as it was written at the start of the test.
        assertFalse(trustApp.isChecked());
    }

    @Test
    public void deletesAnAuthorityInDeleteMode() throws Exception {
        SecurePhoneCertificateManagerActivity activity = open();
        ListView authorities = tab(activity, 2, 1);
        // A long click enters delete mode, which sets actionMode with the row selected.
        row(authorities, 0).performLongClick();
        assertNotNull(((CertificateManagerActivity) activity).actionMode);
        ((CertificateManagerActivity) activity).actionMode.getMenu().performIdentifierAction(R.id.delete_cert, 0);

        // Right after the menu action the root is gone from the cipher store and action mode has
        // closed.
        assertFalse(SmimeLib.getCipher().containsCertificate(root));
        assertNull(((CertificateManagerActivity) activity).actionMode);
        // Waits for the Authorities list to drop to zero rows; waitUntil fails the test if it
        // never does.
        tab(activity, 2, 0);
    }

    @Test
    public void sharedSdSwitchTurnsTheCardMonitorOnAndOff() throws Exception {
        SecurePhoneCertificateManagerActivity activity = open();
        // the options menu as the window makes it
        android.view.Menu menu = new org.robolectric.fakes.RoboMenu(activity);
        // Builds the options menu as the window would, creating the panel and then preparing it,
        // so that the items are in their prepared state when selected.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        // The first selection turns the card monitor on and the second turns it off, each with its
        // own toast. The static monitor flag ends the test off.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.switch_sd));
        assertTrue(AndroidMicroSDEngine.isMonitorEnabled());
        assertEquals(activity.getString(R.string.shared_sd_on_toast_info), ShadowToast.getTextOfLatestToast());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.switch_sd));
        assertFalse(AndroidMicroSDEngine.isMonitorEnabled());
        assertEquals(activity.getString(R.string.shared_sd_off_toast_info), ShadowToast.getTextOfLatestToast());
    }

    private ListView slotMenu(SecurePhoneCertificateManagerActivity activity) throws Exception {
        // Clicking the single own row opens an AlertDialog whose entries sit in the list with id
        // R.id.list.
        ListView own = tab(activity, 0, 1);
        own.getChildAt(0).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return (ListView) menu.findViewById(R.id.list);
    }

    @Test
    public void withoutALicenceTheSlotMenuOffersOnlyDetailsAndExport() throws Exception {
        SecurePhoneCertificateManagerActivity activity = open();
        ListView menu = slotMenu(activity);
        // share, revoke, publish and renew are the licensed actions
        assertEquals(2, menu.getAdapter().getCount());
        assertEquals("Details", text(row(menu, 0), R.id.item));
        assertEquals("Export", text(row(menu, 1), R.id.item));

        // The add-private-certificate option is refused with the licence toast.
        shadowOf(activity).clickMenuItem(R.id.mnu_cm_add_private_certificate);
        assertEquals(activity.getString(R.string.license_required_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportsTheOwnCertificateAndKeyAsPkcs12() throws Exception {
        SecurePhoneCertificateManagerActivity activity = open();
        ListView menu = slotMenu(activity);
        // Position 1 is Export; the row, its position and an id are passed as a real click would
        // pass them.
        menu.performItemClick(row(menu, 1), 1, 1);
        // Idling commits the export dialog fragment so that the lookup by tag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((ExportCertificateDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("tag4")).getDialog();
        EditText password = (EditText) dialog.findViewById(R.id.editText1);
        EditText confirmation = (EditText) dialog.findViewById(R.id.editText2);
        File exported = new File(Environment.getExternalStorageDirectory(), "alice(at)example_org.p12");

        // the password rule: 8 to 16 characters
        password.setText("short");
        confirmation.setText("short");
        // "short" has 5 characters, below the minimum of 8, so the error is set on the password
        // field and no file is written.
        dialog.findViewById(R.id.button_positive).performClick();
        assertEquals(activity.getString(R.string.certificate_export_password_too_short), password.getError().toString());
        assertFalse(exported.exists());

        // a failed export is told to the user on the open dialog
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        password.setText("export-pass");
        confirmation.setText("export-pass");
        // "export-pass" (11 characters) passes the length rule, but with the storage removed the
        // write fails. The toast wraps the not-writable reason in the unsuccessful message, and
        // the dialog stays open for another try.
        dialog.findViewById(R.id.button_positive).performClick();
        String failure = activity.getString(R.string.certificate_export_unsuccessful,
                activity.getString(R.string.certificate_export_sdcard_not_writable));
        waitUntil(() -> failure.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // Storage is mounted again before the retry.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        password.setText("export-pass");
        confirmation.setText("export-pass");
        // This click leads to the password screen; the test builds that screen from
        // PinManagementActivityTest's intent and types the slot's PASSWORD into its first field.
        dialog.findViewById(R.id.button_positive).performClick();
        // the slot's password is asked for before its key is read
        PinManagementActivity pin = Robolectric.buildActivity(PinManagementActivity.class,
                PinManagementActivityTest.passwordScreen()).setup().get();
        ((EditText) ((android.view.ViewGroup) pin.findViewById(R.id.pin_fields_content_wrapper)).getChildAt(0)
                .findViewById(R.id.pin_text)).setText(PASSWORD);
        pin.findViewById(R.id.pin_ok_button).performClick();
        // the export reports where it wrote the file, and goes on once that is acknowledged
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("finish") != null);
        // The finish dialog's message names the alias email and the full path of the written file.
        AlertDialog finished = (AlertDialog) ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("finish")).getDialog();
        assertEquals(activity.getString(R.string.certificate_export_successful, "alice@example.org", exported.getPath()),
                text(finished.getWindow().getDecorView(), R.id.content_message));
        // Pressing the neutral button acknowledges the report, after which the export dialog
        // closes.
        finished.findViewById(R.id.button_neutral).performClick();
        waitUntil(() -> !dialog.isShowing());

        KeyStore pkcs12 = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(exported)) {
            // The file must load as a PKCS#12 key store under the export password.
            pkcs12.load(in, "export-pass".toCharArray());
        }
        // The entry's alias is the slot's email address.
        X509Certificate certificate = (X509Certificate) pkcs12.getCertificate("alice@example.org");
        // The exported certificate must equal the slot's certificate.
        assertEquals(own.getCertificate(), new b(certificate.getEncoded()));
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) pkcs12.getKey("alice@example.org", "export-pass".toCharArray());
        // The private key must load under the export password, and its modulus is compared with a
        // value from the slot's public key.
        assertEquals(own.getPublicKey().e(), key.getModulus());
    }
}
