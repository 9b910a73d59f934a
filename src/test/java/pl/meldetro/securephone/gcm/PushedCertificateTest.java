package pl.meldetro.securephone.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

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

import example.enrollment.EnrollmentServer;
import pl.meldetro.securephone.GCMIntentService;
import pl.meldetro.securephone.csr.CSRToChainMapper;
import pl.meldetro.securephone.ui.contacts.security.ImportPushedCertificatesActivity;
import pl.meldetro.securephone.wizard.csr.CsrWizardTest;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.http.SmimeHttpClient;

/**
 * Job 11: the certwithpath message pushed for a request sent with the CSR wizard. Fetching the
 * certificate is signed with the application certificate that only an activated licence brings;
 * the licence server refuses activation, so the certificate is not fetched, and installing it from
 * the certificate manager finds nothing downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class PushedCertificateTest {

    private EnrollmentServer server;
    private final List<String> pushes = new CopyOnWriteArrayList<String>();

    @Before
    public void setUp() throws Exception {
        server = EnrollmentServer.start();
        server.onPush((address, payload) -> pushes.add(payload));
        System.setProperty(SmimeHttpClient.SERVER_SETTING, server.address());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(SmimeHttpClient.SERVER_SETTING);
    }

    @Test
    public void withoutTheLicencesApplicationCertificateThePushedCertificateIsNotFetched() throws Exception {
        CsrWizardTest.sendRequest("bob@example.org");
        long id = server.getEntries().get(0).id;
        assertNull(SmimeLib.getProfile().getCertificate());

        // the message as the push stand-in delivers it; the download runs on a thread of its own
        List<Throwable> downloadEnd = new CopyOnWriteArrayList<Throwable>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> downloadEnd.add(e));
        try {
            GCMIntentService service = Robolectric.buildService(GCMIntentService.class).create().get();
            service.onStartCommand(new Intent(GCMBaseIntentService.ACTION_MESSAGE).putExtra("data", pushes.get(0)), 0, 1);
            CsrWizardTest.await(() -> !downloadEnd.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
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
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No downloaded certificates found for csr id: " + id, shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(install.isFinishing());
    }
}
