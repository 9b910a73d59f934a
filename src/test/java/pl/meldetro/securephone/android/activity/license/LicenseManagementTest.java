/*
 * Drives the licence management screen under Robolectric against a locally started licence server
 * and an emptied in-app billing service. Activation with a code, remote deactivation and
 * prolongation each fail before any request reaches the server, and a refresh counts a store
 * purchase as a licence without licensing the app. setUp starts the server, points the HTTP client
 * at its address through a system property and clears the purchases before building the activity,
 * so the activity sees that setup from its first request. tearDown undoes the server and the
 * property, and asynchronous results are awaited through await, which pumps the main looper
 * between checks.
 */
package pl.meldetro.securephone.android.activity.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import example.license.LicenseServer;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.inapp.CertProduct;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.http.SmimeHttpClient;

/**
 * The licence management screen's tiles (activation with a code, remote
 * deactivation), its refresh, and the prolongation dialog, against the licence server stand-in
 * that refuses and a store where nothing is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseManagementTest {

    /**
     * Started afresh for each test; its recorded requests let each test check that nothing was
     * sent.
     */
    private LicenseServer server;
    private LicenseManagementActivity activity;

    @Before
    public void setUp() throws Exception {
        server = LicenseServer.start();
        // Set before the activity is built, so a client it creates reads this address; cleared
        // again in tearDown so later test classes see no leftover setting.
        System.setProperty(SmimeHttpClient.SERVER_SETTING, server.address());
        // Empties the purchases so each test starts with nothing bought, which the refresh test
        // needs for its starting count of 0.
        InAppBillingService.clear();
        activity = Robolectric.buildActivity(LicenseManagementActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(SmimeHttpClient.SERVER_SETTING);
    }

    /** Lets background tasks end and their results reach the main thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 6000 times with 10 ms sleeps, about 60 seconds, running queued main-thread
        // messages after each sleep so results posted by background threads get delivered; it
        // stops as soon as the condition holds.
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when the condition is still false after the last poll.
        assertTrue(done.getAsBoolean());
    }

    private static String text(View view) {
        // Callers must pass TextViews, buttons included; any other view throws ClassCastException.
        return ((TextView) view).getText().toString();
    }

    @Test
    public void activationSendsNoEmptyCodeAndACodeFailsBeforeTheServerWithoutItsKey() throws Exception {
        View activateTile = activity.findViewById(R.id.license_management_tile_activate);
        assertEquals(activity.getString(R.string.license_management_activate_header),
                text(activateTile.findViewById(R.id.tile_horizontal_title)));
        // no licence from a voucher: nothing to deactivate with a code
        assertEquals(View.GONE, activity.findViewById(R.id.license_management_tile_deactivate).getVisibility());

        activateTile.performClick();
        // The tile starts the activation screen for a result; Robolectric does not launch it, so
        // the intent is taken from the shadow and the screen is built from it by hand.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("pl.meldetro.securephone.android.activity.license.LicenseActivationActivity.ACTION_ACTIVATE",
                intent.getAction());
        LicenseActivationActivity activation = Robolectric.buildActivity(LicenseActivationActivity.class, intent).setup().get();
        assertEquals(activation.getString(R.string.activate_new_license_title), text(activation.findViewById(R.id.alterTitle)));
        Button activate = (Button) activation.findViewById(R.id.license_prolongation_positive);

        // With the code field still empty the click sends nothing: no toast appears and the button
        // stays enabled.
        activate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activate.isEnabled());
        assertEquals(null, ShadowToast.getLatestToast());

        // The code is sealed for the server with the server's public key, which the source leaves
        // empty: the request stops there and the screen shows the failure.
        ((EditText) activation.findViewById(R.id.progress_dialog_request)).setText("1234-5678");
        activate.performClick();
        // The toast is the only sign that the background attempt has ended; by then the button is
        // enabled again and has its original label.
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(activate.isEnabled());
        assertEquals(activation.getString(R.string.license_activate), text(activate));
        // Together these show the failure happened locally, before any network call, and left no
        // licence behind.
        assertTrue(server.requests().isEmpty());
        assertFalse(SmimeLib.getLicenseController().isLicensed());
    }

    @Test(expected = RuntimeException.class)
    public void theActivationScreenRefusesAnUnknownAction() {
        // An intent with an action the activation screen does not know makes its creation throw,
        // and setup passes the exception on.
        Robolectric.buildActivity(LicenseActivationActivity.class,
                new Intent("unknown").setClass(activity, LicenseActivationActivity.class)).setup();
    }

    @Test
    public void remoteDeactivationAsksForACodeAndReportsTheFailure() throws Exception {
        activity.findViewById(R.id.license_management_tile_deactivate_remotely).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.remote_deactivation_dialog_title), text(dialog.findViewById(R.id.title_text)));
        EditText code = (EditText) dialog.findViewById(R.id.remote_deactivation_code);

        // Submitting an empty code sets an error on the field instead of sending anything.
        dialog.findViewById(R.id.button_positive).performClick();
        assertEquals(activity.getString(R.string.remote_deactivation_warn_enter_key), code.getError().toString());

        code.setText("ABCD-EFGH");
        // Typing into the field clears that error.
        assertEquals(null, code.getError());
        dialog.findViewById(R.id.button_positive).performClick();
        TextView message = (TextView) dialog.findViewById(R.id.content_message);
        // The failure arrives asynchronously; the message view turning visible marks its arrival.
        await(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.general_unknown_error), text(message));
        assertTrue(server.requests().isEmpty());
        // one button is left, and it closes the dialog
        Button ok = (Button) dialog.findViewById(R.id.button_positive);
        assertEquals(View.GONE, dialog.findViewById(R.id.button_neutral).getVisibility());
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refreshTakesTheCertificateProductsBoughtInTheStore() throws Exception {
        // Starts from zero licences, which holds because setUp cleared the purchases.
        assertEquals(0, SmimeLib.getLicenseController().getLicenseCount());
        // the test itself pays in the store stand-in
        InAppBillingService.setPurchased(activity.getPackageName(), CertProduct.ADD_CSR.productId, "inapp", "");
        // The refresh control is found through the progress bar in the action bar; the clickable
        // item is that bar's parent.
        View refresh = activity.getWindow().getDecorView().findViewById(R.id.actionbar_pb);
        assertNotNull(refresh);
        ((View) refresh.getParent()).performClick();
        // the toast is posted to the main thread, which may show it after the count is reached
        String checking = activity.getString(R.string.license_downloading_updated_license_info);
        await(() -> SmimeLib.getLicenseController().getLicenseCount() == 1 && checking.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(checking, ShadowToast.getTextOfLatestToast());
        // A bought certificate product raises the licence count to 1 while isLicensed stays false,
        // so counted products and a licensed app are separate states.
        assertFalse(SmimeLib.getLicenseController().isLicensed());
    }

    @Test
    public void prolongationNeedsTheCertificateThatActivationGives() throws Exception {
        // The prolongation dialog is shown directly through the fragment manager, with no tile
        // click.
        new ProlongationDialogFragment().show(activity.getSupportFragmentManager(), "prolong");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.prolongation_instructions_dialog_title), text(dialog.findViewById(R.id.title_text)));
        TextView message = (TextView) dialog.findViewById(R.id.content_message);
        // The message is filled in after a background check; once visible it asks for the
        // certificate that activation gives, offers a retry, and no request has reached the
        // server.
        await(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.license_prolongation_dialog_message), text(message));
        assertEquals(activity.getString(R.string.license_try_again), text(dialog.findViewById(R.id.button_positive)));
        assertTrue(server.requests().isEmpty());
    }
}
