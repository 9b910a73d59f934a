/*
 * Robolectric tests of the pushed-certificate flow against a local EnrollmentServer. setUp starts
 * the server, records every push payload it sends, points SmimeHttpClient at it through a system
 * property, waits for the key stores and reloads the software key engine; tearDown stops the
 * server and clears the property. Requests go out through CsrWizardTest.sendRequest, and deliver
 * hands a recorded payload to GCMIntentService as a GCM message. The tests then follow the
 * download, the notification, the install and password screens, and check the certificate in the
 * slot the request maps to.
 */
package pl.meldetro.securephone.gcm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.gcm.GCMBaseIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import example.enrollment.EnrollmentServer;
import pl.meldetro.securephone.GCMIntentService;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.PinManagementActivity;
import pl.meldetro.securephone.android.PinManagementActivityTest;
import pl.meldetro.securephone.android.activity.wizard.backup.SoftwareKeystoreBackupHelper;
import pl.meldetro.securephone.certmanager.SecurePhoneCertificateManagerActivity;
import pl.meldetro.securephone.csr.CSRToChainMapper;
import pl.meldetro.securephone.csr.CSRToSlotMapper;
import pl.meldetro.securephone.lic.Activated;
import pl.meldetro.securephone.ui.contacts.security.ImportPushedCertificatesActivity;
import pl.meldetro.securephone.wizard.csr.CsrWizardTest;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.LabelFilter;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;
import pl.meldetro.smimelib.http.SmimeHttpClient;

/**
 * The certwithpath message pushed for a request sent with the CSR wizard. Fetching the
 * certificate is signed with the application certificate that only an activated licence brings:
 * without it the certificate is not fetched, and installing it from the certificate manager finds
 * nothing downloaded; behind the licence it is fetched and installed into its slot.
 */
@RunWith(RobolectricTestRunner.class)
public class PushedCertificateTest {

    private EnrollmentServer server;
    /**
     * A copy-on-write list, because the server adds payloads from its own thread while the test
     * reads them.
     */
    private final List<String> pushes = new CopyOnWriteArrayList<String>();

    @Before
    public void setUp() throws Exception {
        server = EnrollmentServer.start();
        server.onPush((address, payload) -> pushes.add(payload));
        // Set before any request is made, so every HTTP call in the test goes to this server;
        // tearDown clears it.
        System.setProperty(SmimeHttpClient.SERVER_SETTING, server.address());
        CsrWizardTest.await(() -> SmimeLib.getKeyStore() != null && SmimeLib.getKeyStores().length > 0);
        // the engine outlives a test in this runner: it reads this test's empty key store
        SoftwareKeyEngine.getInstance(RuntimeEnvironment.getApplication()).reload();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(SmimeHttpClient.SERVER_SETTING);
    }

    private static void deliver(String push) {
        // A fresh service instance takes each message, with the payload in the "data" extra of an
        // ACTION_MESSAGE intent and start id 1.
        GCMIntentService service = Robolectric.buildService(GCMIntentService.class).create().get();
        service.onStartCommand(new Intent(GCMBaseIntentService.ACTION_MESSAGE).putExtra("data", push), 0, 1);
    }

    @Test
    public void withoutTheLicencesApplicationCertificateThePushedCertificateIsNotFetched() throws Exception {
        CsrWizardTest.sendRequest("bob@example.org");
        // The first entry is the request just sent; its id is what CSRToChainMapper and the
        // install screen are keyed by.
        long id = server.getEntries().get(0).id;
        assertNull(SmimeLib.getProfile().getCertificate());

        // the message as the push stand-in delivers it; the download runs on a thread of its own
        List<Throwable> downloadEnd = new CopyOnWriteArrayList<Throwable>();
        // The download thread's end is observed through the default uncaught-exception handler,
        // which records the throwable that ends it. The previous handler is restored in finally,
        // so later threads are not captured.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> downloadEnd.add(e));
        try {
            deliver(pushes.get(0));
            CsrWizardTest.await(() -> !downloadEnd.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // No request path containing certwithpath proves that no fetch was attempted.
        for (String path : server.getRequests()) {
            assertFalse(path, path.contains("certwithpath"));
        }
        assertNull(CSRToChainMapper.loadChain(id));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // the certificate manager's "install certificate" for the slot
        ImportPushedCertificatesActivity install = Robolectric.buildActivity(ImportPushedCertificatesActivity.class,
                ImportPushedCertificatesActivity.createIntent(RuntimeEnvironment.getApplication(), id, true)).setup().get();
        // With nothing downloaded, the install screen shows this message for the request id.
        // Dismissing it and idling the looper finishes the activity.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No downloaded certificates found for csr id: " + id, shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(install.isFinishing());
    }

    /** The slot's password screen that the install opens, answered rightly (after a wrong answer if asked). */
    private static void answerPassword(boolean wrongFirst) throws Exception {
        // The password screen is built from the intent that PinManagementActivityTest gives; the
        // field is the first child of the fields wrapper.
        PinManagementActivity pin = Robolectric.buildActivity(PinManagementActivity.class,
                PinManagementActivityTest.passwordScreen()).setup().get();
        EditText password = (EditText) ((android.view.ViewGroup) pin.findViewById(R.id.pin_fields_content_wrapper))
                .getChildAt(0).findViewById(R.id.pin_text);
        if (wrongFirst) {
            password.setText("Wrong1234");
            pin.findViewById(R.id.pin_ok_button).performClick();
            // The wrong password is checked in the background, so the test waits for the field's
            // error before giving the right one.
            CsrWizardTest.await(() -> password.getError() != null);
            assertEquals("Authorization failed", password.getError().toString());
        }
        password.setText("Secret123");
        pin.findViewById(R.id.pin_ok_button).performClick();
        // A correct password closes the screen, which is what lets the install go on.
        CsrWizardTest.await(pin::isFinishing);
    }

    private static void assertInstalled(EnrollmentServer.Entry entry, ImportPushedCertificatesActivity install)
            throws Exception {
        // The slot is found by the label mapped from the request id, and it must hold exactly the
        // server's certificate bytes; the toast reports one certificate imported.
        CsrWizardTest.await(install::isFinishing);
        KeySlot slot = SmimeLib.getKeyStore().findKeySlot(new LabelFilter(CSRToSlotMapper.getSlot(entry.id)));
        assertArrayEquals(entry.certificate.getEncoded(), slot.getCertificate().getEncoded());
        assertEquals(install.getString(R.string.certificate_import_successful, "1"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void behindTheLicenceThePushedCertificateIsInstalledFromTheNotificationAndTheManager() throws Exception {
        // The licence is activated before the requests are sent, so the application certificate is
        // there when the download is signed.
        Activated.activate();
        Application app = RuntimeEnvironment.getApplication();
        CsrWizardTest.sendRequest("bob@example.org");
        CsrWizardTest.sendRequest("carol@example.org");
        // Entries and pushes both follow the order of sending: index 0 is Bob's request, index 1
        // Carol's.
        EnrollmentServer.Entry bob = server.getEntries().get(0);
        EnrollmentServer.Entry carol = server.getEntries().get(1);

        // Bob's certificate: fetched, announced, and installed from the screen the notification opens
        deliver(pushes.get(0));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until the download posts its notification under id 10001.
        CsrWizardTest.await(() -> shadowOf(notifications).getNotification(10001) != null);
        Notification ready = shadowOf(notifications).getNotification(10001);
        assertEquals(app.getString(R.string.notification_cert_download_title), ready.extras.getString(Notification.EXTRA_TITLE));
        // The install screen is built from the notification's content intent, as tapping the
        // notification would open it.
        ImportPushedCertificatesActivity install = Robolectric.buildActivity(ImportPushedCertificatesActivity.class,
                shadowOf(ready.contentIntent).getSavedIntent()).setup().get();
        install.findViewById(R.id.button).performClick();
        // A wrong answer comes first here, to check that the install goes on after a retry.
        answerPassword(true);
        assertInstalled(bob, install);

        // Carol's: installed at once by the certificate manager's install item for her slot
        deliver(pushes.get(1));
        // Carol's certificate is not installed through a notification, so the test waits until its
        // chain is stored.
        CsrWizardTest.await(() -> CSRToChainMapper.loadChain(carol.id) != null);
        SoftwareKeystoreBackupHelper.saveBackupSettings(app, false, null);
        SecurePhoneCertificateManagerActivity manager = Robolectric.buildActivity(
                SecurePhoneCertificateManagerActivity.class).setup().get();
        // The own-slots list is the pager's first page, found by the tag that FragmentPagerAdapter
        // gives: "android:switcher:", the pager id, and the position.
        ListView own = ((android.support.v4.app.ListFragment) manager.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")).getListView();
        // Two rows are expected: Bob's slot, now holding a certificate, and Carol's slot, still
        // without one.
        CsrWizardTest.await(() -> own.getChildCount() == 2);
        for (int i = 0; i < own.getChildCount(); i++) {
            View row = own.getChildAt(i);
            // a slot without a certificate shows its label, which the request is mapped to
            if (CSRToSlotMapper.getSlot(carol.id).equals(((TextView) row.findViewById(R.id.slot_manager_slot_email)).getText().toString())) {
                row.performClick();
            }
        }
        // Clicking Carol's row opens a menu with a single item, install certificate. Clicking that
        // item starts the install screen, which is then built from the started intent.
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals(1, menu.getAdapter().getCount());
        assertEquals(app.getString(R.string.menu_cm_install_certificate_description),
                ((TextView) menu.getAdapter().getView(0, null, menu).findViewById(R.id.item)).getText().toString());
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        install = Robolectric.buildActivity(ImportPushedCertificatesActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        // Carol's install is answered right the first time.
        answerPassword(false);
        assertInstalled(carol, install);
    }
}
