/*
 * Drives CertificateDetailsActivity under Robolectric, using a certificate chain built fresh for
 * each test. setUp starts the enrollment server and points the HTTP client at it through a system
 * property. It then waits for the key stores to appear, makes a self-signed root, adds the root to
 * the cipher's store and issues Alice's leaf from it. Each test opens the screen through open(),
 * which pumps the main looper until the appearance task has finished, and then checks the adapter
 * maps, views, toasts or files the screen produced. tearDown clears the property and stops the
 * server.
 */
package pl.meldetro.securephone.android.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.meldetro.securephone.android.PinManagementActivityTest.waitUntil;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import example.enrollment.EnrollmentServer;
import lib.org.bouncycastle.cert.b;
import pl.meldetro.contrib.bc.TestCertificates;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.SecurePhone;
import pl.meldetro.securephone.lic.Activated;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.http.SmimeHttpClient;

/** The details screen of a certificate, its chain, saving it and the import guard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SecurePhone.class)
public class CertificateDetailsActivityTest {

    /**
     * Started again for each test; its address goes into SmimeHttpClient.SERVER_SETTING so that
     * the screen's network lookups reach it.
     */
    private EnrollmentServer server;
    /**
     * Encoded bytes of Alice's certificate. The same bytes serve as the intent extra, as the
     * contents of the .cer file, as the input to the SHA-1 fingerprint and as the expected content
     * of the saved file.
     */
    private byte[] leaf;

    @Before
    public void setUp() throws Exception {
        server = EnrollmentServer.start();
        System.setProperty(SmimeHttpClient.SERVER_SETTING, server.address());
        // Polls up to 1200 times at 50 ms (about 60 seconds) for SmimeLib to report at least one
        // key store. The loop ends without failing if none appear, so a missing store only shows
        // up later, in the test's own assertions.
        for (int i = 0; i < 1200 && SmimeLib.getKeyStores().length == 0; i++) {
            Thread.sleep(50);
        }
        KeyPair rootKeys = TestCertificates.keyPair(2048);
        // The root is self-signed: its subject and issuer are both "CN=Test Root", and it is
        // signed with its own private key.
        byte[] root = TestCertificates.certificate("CN=Test Root", rootKeys, "CN=Test Root", rootKeys.getPrivate(), true, null);
        // The leaf's issuer name matches the root's subject and is signed with the root's private
        // key, which lets the screen build a two-group chain. Its common name Alice is what the
        // title and the first group show.
        leaf = TestCertificates.certificate("CN=Alice,O=Example,E=alice@example.org", TestCertificates.keyPair(2048), "CN=Test Root",
                rootKeys.getPrivate(), false, "alice@example.org");
        // Placing the root in the cipher store is what lets the issuer group resolve to "Test
        // Root". The third test leaves its issuer out and gets the missing-root placeholder
        // instead.
        SmimeLib.getCipher().addCertificate(new b(root));
    }

    @After
    public void tearDown() {
        // Clearing the property keeps one test's server address from carrying over to the next
        // test in the same JVM.
        System.clearProperty(SmimeHttpClient.SERVER_SETTING);
        server.stop();
    }

    /**
     * Builds and sets up the activity, then idles the main looper on each round so that results
     * posted from background work are delivered. It stops once appearanceTask is FINISHED, after
     * at most 2400 rounds of 25 ms. It returns even if the task never finished and leaves the
     * failure to the caller's assertions.
     */
    private CertificateDetailsActivity open(Intent intent) throws Exception {
        CertificateDetailsActivity activity = Robolectric.buildActivity(CertificateDetailsActivity.class, intent).setup().get();
        for (int i = 0; i < 2400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // appearanceTask may still be null on the first rounds, so it is checked before its
            // status is read.
            if (activity.appearanceTask != null && activity.appearanceTask.getStatus() == android.os.AsyncTask.Status.FINISHED) {
                break;
            }
            Thread.sleep(25);
        }
        return activity;
    }

    /**
     * Adapter groups and children are maps keyed by the enum constant's name, so the lookup uses
     * field.name(). The cast assumes the stored value is a String.
     */
    private static String value(Map<?, ?> data, CertDesc.AdapterDataMapping field) {
        return (String) data.get(field.name());
    }

    @Test
    public void showsTheFieldsAndChainOfACertificate() throws Exception {
        // The encoded certificate is passed as a byte-array extra. The next two tests open the
        // screen from a file URI instead.
        CertificateDetailsActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), CertificateDetailsActivity.class)
                .putExtra("pl.meldetro.securebrowser.EXTRA_CERT_ENCODED", leaf));

        assertEquals("Alice", activity.getTitle().toString());
        // Group 0 is the certificate itself and group 1 is its issuer; child 0 of group 0 holds
        // the detail fields read below.
        assertEquals(2, activity.certListAdapter.getGroupCount());
        Map<?, ?> own = (Map<?, ?>) activity.certListAdapter.getGroup(0);
        Map<?, ?> details = (Map<?, ?>) activity.certListAdapter.getChild(0, 0);
        assertEquals("Alice", value(own, CertDesc.AdapterDataMapping.ISSUED_TO_COMMON_NAME));
        assertEquals("alice@example.org", value(details, CertDesc.AdapterDataMapping.ISSUED_TO_EMAIL));
        assertEquals("Example", value(details, CertDesc.AdapterDataMapping.ISSUED_TO_ORGANIZATION));
        assertEquals("Test Root", value(details, CertDesc.AdapterDataMapping.ISSUED_BY_COMMON_NAME));
        // Builds the expected fingerprint as uppercase hex pairs joined by colons. For example,
        // bytes 0x0A and 0xFF give "0A:FF", because the separator is skipped only while the
        // builder is still empty.
        StringBuilder sha1 = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(leaf)) {
            sha1.append(sha1.length() == 0 ? "" : ":").append(String.format("%02X", x));
        }
        // The displayed hash is uppercased before comparing, so the screen may show it in either
        // case.
        assertEquals(sha1.toString(), value(details, CertDesc.AdapterDataMapping.SHA1HASH).toUpperCase());
        Map<?, ?> issuer = (Map<?, ?>) activity.certListAdapter.getGroup(1);
        assertEquals("Test Root", value(issuer, CertDesc.AdapterDataMapping.ISSUED_TO_COMMON_NAME));
        assertEquals(activity.getString(R.string.cert_view_ca), value(issuer, CertDesc.AdapterDataMapping.ISSUED_TO_CA));
        // the directory stand-in doesn't know the certificate: its status stays unknown
        assertEquals(android.os.AsyncTask.Status.FINISHED, activity.appearanceTask.getStatus());
        // A fresh group view is taken from the adapter rather than from the list on screen, so the
        // status text reflects the adapter's current data.
        View group = activity.certListAdapter.getGroupView(0, false, null, activity.certList);
        assertEquals(activity.getString(R.string.cert_details_screen_cert_status_unknown),
                ((TextView) group.findViewById(R.id.cert_details_screen_cert_status_brief_desc)).getText().toString());
        // importing needs a licence, which the licence check refuses
        assertEquals(View.GONE, activity.findViewById(R.id.cert_details_screen_import_button).getVisibility());
    }

    @Test
    public void opensACerFileAndSavesItToTheSdCard() throws Exception {
        // The save action writes to external storage, so the shadow storage state is set to
        // mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "alice.cer");
        Files.write(file.toPath(), leaf);
        // ACTION_VIEW with the pkix-cert MIME type is how another app hands over a certificate
        // file. The resolve check below depends on the manifest's intent filter for that type.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pkix-cert");
        // the manifest offers this screen for certificate files
        assertEquals(CertificateDetailsActivity.class.getName(),
                view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        CertificateDetailsActivity activity = open(view);
        assertEquals("Alice", activity.getTitle().toString());

        View group = activity.certListAdapter.getGroupView(0, false, null, activity.certList);
        // Saving is reached through the three-dots button on the group row, which shows menuPopup;
        // the save entry is looked up in the popup's content view.
        group.findViewById(R.id.sp_cert_details_screen_3_dots).performClick();
        activity.menuPopup.getContentView().findViewById(R.id.cert_details_screen_menu_save).performClick();
        // The expected file name is the common name plus ".cer", in the external storage root.
        File saved = new File(Environment.getExternalStorageDirectory(), "Alice.cer");
        // The file is written off the main thread, so this polls for it for up to 2400 × 25 ms
        // before idling the looper so that the result toast is posted.
        for (int i = 0; i < 2400 && !saved.exists(); i++) {
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast text is used as the failure message, so a failed save reports the
        // screen's own error.
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), saved.exists());
        assertArrayEquals(leaf, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aCertificateFromAnAuthorityNotOnThePhoneShowsTheMissingRootAndLaterDetailsStillLoad() throws Exception {
        // strangerKeys signs Carol's certificate under the issuer name "CN=Unknown Root", and no
        // certificate with that subject is ever added to a store.
        KeyPair strangerKeys = TestCertificates.keyPair(2048);
        byte[] stranger = TestCertificates.certificate("CN=Carol,E=carol@example.org", TestCertificates.keyPair(2048),
                "CN=Unknown Root", strangerKeys.getPrivate(), false, "carol@example.org");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "carol.cer");
        Files.write(file.toPath(), stranger);
        CertificateDetailsActivity activity = open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/pkix-cert"));

        assertEquals(android.os.AsyncTask.Status.FINISHED, activity.appearanceTask.getStatus());
        assertEquals(2, activity.certListAdapter.getGroupCount());
        assertEquals("Carol", value((Map<?, ?>) activity.certListAdapter.getGroup(0), CertDesc.AdapterDataMapping.ISSUED_TO_COMMON_NAME));
        // The certificate itself stays STATUS_UNKNOWN, while the issuer group below is a
        // placeholder whose common name is the not-present string.
        assertEquals(CertDescAppearance.STATUS_UNKNOWN, activity.certDescs.get(0).getAppearance());
        Map<?, ?> root = (Map<?, ?>) activity.certListAdapter.getGroup(1);
        assertEquals(activity.getString(R.string.certificate_download_notpresent),
                value(root, CertDesc.AdapterDataMapping.ISSUED_TO_COMMON_NAME));
        assertEquals(CertDescAppearance.STATUS_MISSING_ROOT, activity.certDescs.get(1).getAppearance());

        // the next certificate's details load as before
        CertificateDetailsActivity next = open(new Intent(RuntimeEnvironment.getApplication(), CertificateDetailsActivity.class)
                .putExtra("pl.meldetro.securebrowser.EXTRA_CERT_ENCODED", leaf));
        // A second screen opened afterwards must still finish its appearance task and resolve its
        // issuer to "Test Root". This shows that the missing-root lookup left nothing behind that
        // blocks later screens.
        assertEquals(android.os.AsyncTask.Status.FINISHED, next.appearanceTask.getStatus());
        assertEquals("Test Root", value((Map<?, ?>) next.certListAdapter.getGroup(1), CertDesc.AdapterDataMapping.ISSUED_TO_COMMON_NAME));
    }

    @Test
    public void aFileThatIsNotACertificateClosesTheScreen() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(file.toPath(), "just some notes".getBytes("UTF-8"));
        // The screen is built directly rather than through open(), since it finishes before any
        // appearance task is started.
        CertificateDetailsActivity activity = Robolectric.buildActivity(CertificateDetailsActivity.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Content that does not parse as a certificate makes the screen finish, and its progress
        // dialog must not be left showing.
        assertTrue(activity.isFinishing());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void cancellingTheImportQuestionEndsTheImport() throws Exception {
        // Turns the licence on, which is what lets the import button become visible; in the first
        // test the button stays GONE.
        Activated.activate();
        CertificateDetailsActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), CertificateDetailsActivity.class)
                .putExtra("pl.meldetro.securebrowser.EXTRA_CERT_ENCODED", leaf));
        // The button's visibility is set asynchronously, hence the wait before the click.
        waitUntil(() -> activity.importButton.getVisibility() == View.VISIBLE);
        activity.importButton.performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        DialogFragment question = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(question.getDialog().isShowing());
        // cancel() takes the dialog's cancel path, as the Back key does, rather than any of its
        // buttons.
        question.getDialog().cancel(); // Back
        // the import task returns and closes the screen
        waitUntil(activity::isFinishing);
        // The failure toast is formatted with the certificate's common name.
        assertEquals(activity.getString(R.string.certificate_import_failure, "Alice"), ShadowToast.getTextOfLatestToast());
    }
}
