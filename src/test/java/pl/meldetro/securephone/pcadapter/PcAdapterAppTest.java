/*
 * Runs the adapter's app-side pieces under Robolectric, with a local LicenseServer whose address
 * is published under SmimeHttpClient's setting key for the length of each test, and with no valid
 * USB_ADAPTER licence held. Tests create SPPcAdapterService without a licence and drive the USB
 * receiver with broadcasts gated by a default-preferences flag. They open the SAS and alert
 * activities from the intents that the service's handlers start, and the licence screen directly.
 * They then check the views and, for the SAS screen, the reply that reaches a ProtocolSession.
 */
package pl.meldetro.securephone.pcadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import example.license.LicenseServer;
import pl.meldetro.mtpserver.PcAppInfo;
import pl.meldetro.mtpserver.security.ProtocolSession;
import pl.meldetro.mtpserver.security.handshake.HandshakeMessage;
import pl.meldetro.mtpserver.security.sas.SasResultForwarder;
import pl.meldetro.pcadapter.PcAdapterService;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.lic.PcAdapterLicenseManagementActivity;
import pl.meldetro.securephone.lic.SecurePhoneLicenseController;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.http.SmimeHttpClient;

/**
 * On the app's side: the adapter service behind the USB_ADAPTER licence (none is made
 * here), the USB receiver that starts and stops it, the app's SAS screen and the adapter's
 * licence screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PcAdapterAppTest {

    private Application app;
    private LicenseServer server;

    @Before
    public void setUp() throws Exception {
        // Every test inspects this application's shadow for started, stopped and bound services
        // and for started activities.
        app = RuntimeEnvironment.getApplication();
        // Each test gets its own server, and the property publishes that server's address under
        // SmimeHttpClient's setting key.
        server = LicenseServer.start();
        System.setProperty(SmimeHttpClient.SERVER_SETTING, server.address());
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the property keep a later test in the same JVM from
        // picking up a dead address.
        server.stop();
        System.clearProperty(SmimeHttpClient.SERVER_SETTING);
    }

    @Test
    public void withoutTheUsbAdapterLicenceTheServiceStopsItselfAndBindsNothing() {
        // Both checks come before the service is created: the controller must be the SecurePhone
        // one, and it must hold no valid USB_ADAPTER licence.
        assertTrue(SmimeLib.getLicenseController() instanceof SecurePhoneLicenseController);
        assertFalse(SmimeLib.getLicenseController().getLicense(ApplicationType.USB_ADAPTER).isValid());
        // create() runs onCreate, after which the service must have stopped itself, bound no
        // connection on the application and left the static running flag false.
        SPPcAdapterService service = Robolectric.buildService(SPPcAdapterService.class).create().get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertFalse(PcAdapterService.isRunning());
    }

    @Test
    public void usbConnectStartsTheServiceOnlyWhenTheSettingIsOnAndUnplugStopsIt() {
        // Idling first drains work posted at startup, and clearing the list leaves only starts
        // caused by the broadcasts below.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearStartedServices();
        // Each broadcast is a copy of this template, so the connected extra set on one does not
        // carry over to the next.
        Intent usb = new Intent("android.hardware.usb.action.USB_STATE");
        app.sendBroadcast(new Intent(usb).putExtra("connected", true));
        shadowOf(Looper.getMainLooper()).idle();
        // With the start-on-connect preference still unset, a connect broadcast must start
        // nothing.
        assertNull(shadowOf(app).getNextStartedService());

        // commit() writes synchronously, so the receiver sees the flag on the next broadcast; the
        // settings screen in the last test offers this same key.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_key_pc_adapter_start_on_usb_connected", true).commit();
        app.sendBroadcast(new Intent(usb).putExtra("connected", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SPPcAdapterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Unplugging must stop the service that the previous broadcast started.
        app.sendBroadcast(new Intent(usb).putExtra("connected", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SPPcAdapterService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void sasScreenShowsTheCodeAndItsConfirmationReachesTheHandshake() {
        // The session collects what the forwarder sends back, so the user's answer can be checked
        // after the screen closes.
        ProtocolSession session = new ProtocolSession();
        // The service is only built, not created, and starting its SAS handler with code 4711 must
        // launch the verification activity.
        Robolectric.buildService(SPPcAdapterService.class).get().createSasHandler()
                .start("4711", new PcAppInfo(new byte[]{'S', 7, 'T', 'e', 's', 't', ' ', 'P', 'C'}), new SasResultForwarder(session));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(SPSasVerificationActivity.class.getName(), shown.getComponent().getClassName());

        // setup() brings the activity to resumed with the very intent the handler started, so the
        // code and computer name come from that intent.
        ActivityController<SPSasVerificationActivity> dialog = Robolectric.buildActivity(SPSasVerificationActivity.class, shown).setup();
        // turning the device rebuilds the screen without answering
        dialog.recreate();
        assertEquals("4711", text(dialog.get().findViewById(R.id.sas_dialog_code)));
        // The computer name is the one carried in the PcAppInfo bytes above, formatted into the
        // sas_dialog_computer string.
        assertEquals(app.getString(R.string.sas_dialog_computer, "Test PC"), text(dialog.get().findViewById(R.id.sas_dialog_computer_name)));
        // Confirming must finish the screen; idling after destroy runs anything posted on the way,
        // so the reply is queued before the poll.
        dialog.get().findViewById(R.id.button_positive).performClick();
        assertTrue(dialog.get().isFinishing());
        dialog.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // poll() gives null if nothing arrived, which fails here with a NullPointerException; the
        // reply must be type 2 with sas_accepted set.
        HandshakeMessage result = session.getIncoming().poll();
        assertEquals(2, result.getType());
        assertTrue(result.getData().getBoolean("sas_accepted"));
    }

    @Test
    public void alertScreenShowsWhyTheConnectionClosedUntilOk() {
        // The alert carries byte 70 and the string resource naming the cause, and again the
        // service is only built.
        Robolectric.buildService(SPPcAdapterService.class).get().createAlertHandler()
                .send((byte) 70, R.string.mtp_error_mac_verification_failed);
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(SPAlertActivity.class.getName(), shown.getComponent().getClassName());

        SPAlertActivity alert = Robolectric.buildActivity(SPAlertActivity.class, shown).setup().get();
        assertEquals(app.getString(R.string.security_alert), text(alert.findViewById(R.id.title_text)));
        // The expected message substitutes the cause's text into security_alert_message, so
        // changing either string changes this expectation.
        assertEquals(app.getString(R.string.security_alert_message, app.getString(R.string.mtp_error_mac_verification_failed)),
                text(alert.findViewById(R.id.content_message)));
        alert.findViewById(R.id.button_positive).performClick();
        assertTrue(alert.isFinishing());
    }

    @Test
    public void adapterLicenceScreenOffersTheLicenceWhileThereIsNone() {
        PcAdapterLicenseManagementActivity activity = Robolectric.buildActivity(PcAdapterLicenseManagementActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.pc_adapter_name), text(activity.findViewById(R.id.nameView)));
        // The about text must start with two line breaks.
        assertEquals("\n\n" + app.getString(R.string.pc_adapter_info), text(activity.findViewById(R.id.aboutView)));
        // With no licence held, the one-month card is shown and the not-purchased view is hidden.
        View month = activity.findViewById(R.id.client_buy_1_month);
        assertEquals(View.VISIBLE, month.getVisibility());
        assertEquals(app.getString(R.string.ra_1m_license), text(month.findViewById(R.id.card_title)));
        assertEquals(View.GONE, activity.findViewById(R.id.client_not_purchased).getVisibility());
        assertFalse(SmimeLib.getLicenseController().getLicense(ApplicationType.USB_ADAPTER).isValid());

        // The output-settings item must be handled and must open PcAdapterSettingsActivity, which
        // holds the start-on-USB preference used by the receiver test.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.mi_output_settings));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(PcAdapterSettingsActivity.class.getName(), settings.getComponent().getClassName());
        PcAdapterSettingsActivity screen = Robolectric.buildActivity(PcAdapterSettingsActivity.class, settings).setup().get();
        assertNotNull(screen.findPreference("pref_key_pc_adapter_start_on_usb_connected"));
    }

    private static String text(View view) {
        // Casts without a check, so a view that is not a TextView throws ClassCastException.
        return ((TextView) view).getText().toString();
    }
}
