package pl.meldetro.securephone.wizard.comodo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.EditText;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import example.enrollment.CollectionServer;
import example.enrollment.EnrollmentServer;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerListFragment;
import pl.meldetro.securephone.android.activity.certmanager.CertificateModel;
import pl.meldetro.securephone.certmanager.SecurePhoneCertificateManagerActivity;
import pl.meldetro.securephone.lic.Activated;
import pl.meldetro.securephone.ui.contacts.security.AddNewSlotActivity;
import pl.meldetro.securephone.wizard.csr.CsrWizardTest;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;
import pl.meldetro.smimelib.http.SmimeHttpClient;

/**
 * The new slot options' Comodo row leads through the first step to the Comodo page in the
 * second step's web view (the page itself is Comodo's and is not loaded here). The collect link
 * that page hands the web view has the certificate collected from the collection stand-in,
 * installed in the slot whose key it certifies, and published to the enrollment stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ComodoStepsTest {

    private static final String EMAIL = "alice@example.org";

    private Application app;
    private EnrollmentServer enrollment;
    private CollectionServer collection;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        enrollment = EnrollmentServer.start();
        collection = CollectionServer.start();
        System.setProperty(SmimeHttpClient.SERVER_SETTING, enrollment.address());
        System.setProperty(ComodoSecondStepActivity.COMODO_SERVER_SETTING, collection.address());
        // the engine outlives a test in this runner: it reads this test's empty key store
        SoftwareKeyEngine.getInstance(app).reload();
    }

    @After
    public void tearDown() {
        System.clearProperty(SmimeHttpClient.SERVER_SETTING);
        System.clearProperty(ComodoSecondStepActivity.COMODO_SERVER_SETTING);
        enrollment.stop();
        collection.stop();
    }

    /**
     * The screen of that class among those the activity started, waited for (the lock screen may
     * come too).
     */
    private static Intent started(Activity activity, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        CsrWizardTest.await(() -> {
            for (Intent intent; found[0] == null && (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The second step, as the Comodo row of the new slot options opens it, on the Comodo page. */
    private static ComodoSecondStepActivity secondStep() throws InterruptedException {
        AddNewSlotActivity options = Robolectric.buildActivity(AddNewSlotActivity.class).setup().get();
        options.findViewById(R.id.comodo_layout).performClick();
        Intent first = started(options, ComodoFirstStepActivity.class);

        ComodoFirstStepActivity firstStep = Robolectric.buildActivity(ComodoFirstStepActivity.class, first).setup().get();
        assertTrue(firstStep.isFinishing());
        Intent second = started(firstStep, ComodoSecondStepActivity.class);
        ComodoSecondStepActivity secondStep = Robolectric.buildActivity(ComodoSecondStepActivity.class, second).setup().get();
        WebView web = (WebView) secondStep.findViewById(R.id.webView);
        assertEquals(ComodoFirstStepActivity.COMODO_PAGE.toString(), shadowOf(web).getLastLoadedUrl());
        return secondStep;
    }

    /**
     * A key slot for the address with a new key, made as Comodo's page has it made: the blocking
     * initialiseSlot on a background thread, its slot screen answered with a password.
     */
    private KeySlot initialisedSlot(Activity page) throws Exception {
        CsrWizardTest.await(() -> SmimeLib.getKeyStore() != null && SmimeLib.getKeyStores().length > 0);
        FutureTask<KeySlot> slot = new FutureTask<KeySlot>(() -> ComodoSlotInitialisationActivity.initialiseSlot(page, EMAIL, 2048));
        new Thread(slot).start();
        Intent screen = started(page, ComodoSlotInitialisationActivity.class);
        Activity init = Robolectric.buildActivity(ComodoSlotInitialisationActivity.class, screen).setup().get();
        ((EditText) init.findViewById(R.id.enforcement_password)).setText("Secret123");
        ((EditText) init.findViewById(R.id.enforcement_confirmation)).setText("Secret123");
        init.findViewById(R.id.validate_submit).performClick();
        CsrWizardTest.await(slot::isDone);
        return slot.get();
    }

    /** Hands the web view the collect link that Comodo's page leads to. */
    private static void collect(ComodoSecondStepActivity secondStep, String code) {
        WebView web = (WebView) secondStep.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "https://secure.comodo.com/products/"
                + "!SecureEmailCertificate_Collec2?emailAddress=" + EMAIL + "&collectionPassword=" + code);
    }

    @Test
    public void theCollectedCertificateIsInstalledInItsSlotAndPublished() throws Exception {
        Activated.activate();
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        shadowOf(phone).setSubscriberId("260010123456789");
        shadowOf(phone).setSimSerialNumber("8948010123456789012");
        ComodoSecondStepActivity secondStep = secondStep();
        KeySlot slot = initialisedSlot(secondStep);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(slot.getPublicKey().e(), slot.getPublicKey().f()));
        collection.register("ABCD1234", EMAIL, key);

        collect(secondStep, "ABCD1234");
        CsrWizardTest.await(() -> app.getString(R.string.comodo_cert_registered).equals(ShadowToast.getTextOfLatestToast()));
        EnrollmentServer.Entry published = enrollment.getEntries().get(0);
        assertTrue(published.submitted);
        assertEquals(EMAIL, published.email);
        assertArrayEquals(key.getEncoded(), published.certificate.getSubjectPublicKeyInfo().getEncoded());

        // the certificate manager opens, and its own tab lists the slot with that certificate
        SecurePhoneCertificateManagerActivity manager = Robolectric.buildActivity(SecurePhoneCertificateManagerActivity.class,
                started(secondStep, SecurePhoneCertificateManagerActivity.class)).setup().get();
        String ownTab = "android:switcher:" + R.id.viewPager + ":0";
        CertificateModel[] listed = new CertificateModel[1];
        CsrWizardTest.await(() -> {
            CertificateManagerListFragment own = (CertificateManagerListFragment)
                    manager.getSupportFragmentManager().findFragmentByTag(ownTab);
            if (own != null && own.getListAdapter() != null && own.getListAdapter().getCount() == 1) {
                listed[0] = (CertificateModel) own.getListAdapter().getItem(0);
            }
            return listed[0] != null;
        });
        assertArrayEquals(published.certificate.getEncoded(), listed[0].getCertificate().getEncoded());
    }

    @Test
    public void anUnknownCollectionCodeInstallsNothing() throws Exception {
        ComodoSecondStepActivity secondStep = secondStep();
        initialisedSlot(secondStep);
        collect(secondStep, "UNKNOWN");
        CsrWizardTest.await(() -> app.getString(R.string.cant_import_comodo_csr).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, SmimeLib.getKeyStore().getAllCertificates().length);
    }
}
