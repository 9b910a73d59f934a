/*
 * Drives the CSR wizard the way a user would. startWizard clicks the demo CA row of
 * AddNewSlotActivity and builds CsrWizardActivity from the intent that click started. The type,
 * next and page helpers fill fields, press the next button and read the ViewPager's position.
 * sendRequest walks all four pages and waits for the finished message, and the tests then check
 * what the per-test EnrollmentServer recorded and pushed and what SmimeLib's key store holds.
 * await is public and is also called from ComodoStepsTest, so its timing is shared by both
 * classes.
 */
package pl.meldetro.securephone.wizard.csr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import example.enrollment.EnrollmentServer;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.csr.CSRToSlotMapper;
import pl.meldetro.securephone.ui.contacts.security.AddNewSlotActivity;
import pl.meldetro.securephone.wizard.csr.screens.RequestSender;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.LabelFilter;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.http.SmimeHttpClient;

/**
 * A key and a certificate request for a software key slot, made with the CSR wizard that
 * the new slot options start for the demo CA, sent to the enrollment server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CsrWizardTest {

    private static final String EMAIL = "alice@example.org";

    private EnrollmentServer server;
    /**
     * Holds the payloads handed to the server's push callback, in arrival order. It is a
     * copy-on-write list, so the callback adding to it and the test reading it need no locking
     * between them.
     */
    private final List<String> pushes = new CopyOnWriteArrayList<String>();

    @Before
    public void setUp() throws Exception {
        server = EnrollmentServer.start();
        server.onPush((address, payload) -> pushes.add(payload));
        // Each test's server has its own address, so the setting is set here and cleared in
        // tearDown; no address is left behind for a later test.
        System.setProperty(SmimeHttpClient.SERVER_SETTING, server.address());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(SmimeHttpClient.SERVER_SETTING);
    }

    /**
     * Polls up to 6000 times with a 10 ms sleep, about a minute in sleep alone. Each round idles
     * the main looper so work posted to the main thread gets to run. The condition is checked once
     * more by the final assert, so a timeout fails the test instead of returning quietly.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The new slot options that started the last wizard. */
    private static AddNewSlotActivity options;

    /** The wizard as the new slot options' demo CA row starts it. */
    public static CsrWizardActivity startWizard() throws Exception {
        // The test later searches the wizard's slot in SmimeLib.getKeyStore(), so nothing starts
        // until at least one key store is reported.
        await(() -> SmimeLib.getKeyStore() != null && SmimeLib.getKeyStores().length > 0);
        // Kept in the static field so the first test can hand the wizard's result back to this
        // same options screen.
        options = Robolectric.buildActivity(AddNewSlotActivity.class).setup().get();
        options.findViewById(R.id.trialCSR_layout).performClick();
        // The click starts the wizard for a result, and the shadow records both the intent and the
        // request code. The wizard is then built from that very intent, so its extras carry over.
        ShadowActivity.IntentForResult started = shadowOf(options).getNextStartedActivityForResult();
        assertEquals(CsrWizardActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);
        return Robolectric.buildActivity(CsrWizardActivity.class, started.intent).setup().get();
    }

    static int page(Activity wizard) {
        // Pages count from 0: 0 is the address form, 1 the key password, 2 the summary and 3 the
        // sending screen, as sendRequest walks them.
        return ((ViewPager) wizard.findViewById(R.id.pager)).getCurrentItem();
    }

    static void next(Activity wizard) {
        wizard.findViewById(R.id.next_button).performClick();
        // Idling after the click runs whatever the click posted, so a page() call right after sees
        // the page change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity wizard, int id, String text) {
        ((EditText) wizard.findViewById(id)).setText(text);
    }

    /**
     * Goes through the wizard for the address with a new software key, and waits until the
     * request is sent.
     */
    public static CsrWizardActivity sendRequest(String email) throws Exception {
        CsrWizardActivity wizard = startWizard();
        type(wizard, R.id.email_input, email);
        next(wizard);
        assertEquals(1, page(wizard));
        type(wizard, R.id.enforcement_password, "Secret123");
        type(wizard, R.id.enforcement_confirmation, "Secret123");
        next(wizard);
        assertEquals(2, page(wizard));
        String summary = ((TextView) wizard.findViewById(R.id.parameters_summary)).getText().toString();
        // The summary must name the address and the key size 2048, although no page in this walk
        // types a size in.
        assertTrue(summary, summary.contains(email) && summary.contains("2048"));
        next(wizard);
        assertEquals(3, page(wizard));
        // Sending does not finish within the click, so the test waits until the last page's text
        // becomes the finished message formatted with the address.
        await(() -> ((TextView) wizard.findViewById(R.id.sim_sdcard_csr_01_input_not_allowed_text)).getText().toString()
                .equals(wizard.getString(R.string.csr_wizard_finished_msg, email)));
        return wizard;
    }

    @Test
    public void theWizardSendsARequestForANewSoftwareKeyAndTheServerIssuesItsCertificate() throws Exception {
        CsrWizardActivity wizard = sendRequest(EMAIL);
        // Entry 0 is the request this test sent, since each test starts a fresh server.
        EnrollmentServer.Entry issued = server.getEntries().get(0);
        assertEquals(EMAIL, issued.email);
        assertEquals("Demo CA", issued.provider);
        // The slot is found by the label CSRToSlotMapper derives from the server's request id,
        // which ties the slot to that request.
        KeySlot slot = SmimeLib.getKeyStore().findKeySlot(new LabelFilter(CSRToSlotMapper.getSlot(issued.id)));
        assertEquals(EMAIL, slot.getSlotDescription());
        // The certificate's modulus is parsed through Bouncy Castle and rebuilt as a BigInteger
        // with signum 1. A leading zero byte from toByteArray therefore cannot change the value
        // being compared.
        assertEquals(slot.getPublicKey().e(), new java.math.BigInteger(1,
                org.bouncycastle.asn1.pkcs.RSAPublicKey.getInstance(issued.certificate.getSubjectPublicKeyInfo()
                        .parsePublicKey()).getModulus().toByteArray()));
        // The wizard only sends the request: the slot still has no certificate, even though the
        // server has issued one.
        assertNull(slot.getCertificate());
        // The push payload is JSON whose type is certwithpath and whose id equals the recorded
        // entry's id.
        JSONObject push = new JSONObject(pushes.get(0));
        assertEquals("certwithpath", push.getString("type"));
        assertEquals(issued.id, push.getLong("id"));

        // the sending screen's view is built again, as when it comes back: the request isn't sent again
        FragmentManager screens = wizard.getSupportFragmentManager();
        for (Fragment screen : screens.getFragments())
            if (screen instanceof RequestSender) {
                // Detach destroys the fragment's view and attach builds it again, while the
                // fragment instance stays the same. Running the pending transactions after each
                // commit makes each change happen before the next step.
                screens.beginTransaction().detach(screen).commit();
                screens.executePendingTransactions();
                screens.beginTransaction().attach(screen).commit();
                screens.executePendingTransactions();
            }
        // On the last page, next finishes the wizard with RESULT_FIRST_USER.
        next(wizard);
        assertTrue(wizard.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(wizard).getResultCode());
        // back in the options, the finished wizard opens the certificate manager
        shadowOf(options).receiveResult(wizard.getIntent(), Activity.RESULT_FIRST_USER, null);
        assertEquals("pl.meldetro.securephone.certmanager.SecurePhoneCertificateManagerActivity.ACTION_VIEW",
                shadowOf(options).getNextStartedActivity().getAction());
    }

    @Test
    public void anEmptyOrInvalidAddressKeepsTheWizardOnTheForm() throws Exception {
        CsrWizardActivity wizard = startWizard();
        // With an empty address, next shows a toast and the wizard stays on page 0. An address
        // without an @ is rejected the same way, with a different message.
        next(wizard);
        assertEquals(wizard.getString(R.string.wizard_csr_field_is_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, page(wizard));
        type(wizard, R.id.email_input, "alice.example.org");
        next(wizard);
        assertEquals(wizard.getString(R.string.wizard_csr_invalid_email), ShadowToast.getTextOfLatestToast());
        assertEquals(0, page(wizard));
        assertFalse(wizard.isFinishing());
    }
}
