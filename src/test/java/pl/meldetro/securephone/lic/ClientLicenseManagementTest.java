/*
 * Drives the two licence-management screens under Robolectric and checks what they show and what
 * the licence controller holds as purchases and activations happen. Each test starts a local
 * licence server, points the HTTP client at it through a system property and empties the store's
 * purchases, so a purchase exists only after a test calls setPurchased. The bundle test buys
 * through the screen's own card clicks and waits for the controller to report a valid store
 * licence. The sibling-app test feeds a bought order straight into onActivityResult and expects
 * the server's refusal to surface as a network-error dialog. Waiting goes through await, which
 * keeps the main looper running so work posted back to it is delivered.
 */
package pl.meldetro.securephone.lic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import example.license.LicenseServer;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.remote.ClientInfo;
import pl.meldetro.securephone.remote.client.SecurePhoneHelper;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.http.SmimeHttpClient;

/**
 * The bundle's and a sibling app's licence cards, bought through the store stand-in
 * (nothing is paid unless the test pays) and activated by the licence server stand-in (refuses).
 */
@RunWith(RobolectricTestRunner.class)
public class ClientLicenseManagementTest {

    private LicenseServer server;

    @Before
    public void setUp() throws Exception {
        server = LicenseServer.start();
        // The property is set before any screen is built, since the HTTP client reads it to find
        // the server; tearDown clears it so no later test reaches the stopped server.
        System.setProperty(SmimeHttpClient.SERVER_SETTING, server.address());
        // Without this a purchase set by an earlier test would still count as owned here.
        InAppBillingService.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(SmimeHttpClient.SERVER_SETTING);
    }

    /**
     * Polls up to 6000 times, 10 ms apart (about 60 s), idling the main looper each round so
     * callbacks posted to it run; the final assert fails the test if the condition never became
     * true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String title(View card) {
        return text(card.findViewById(R.id.card_title));
    }

    @Test
    public void bundleIsUnpaidUntilTheStoreHasTheTestsPurchase() throws Exception {
        BundleLicenseManagementActivity activity = Robolectric.buildActivity(BundleLicenseManagementActivity.class).setup().get();
        // The purchase cards are checked only once the 1-month card is visible, since the screen
        // fills them in after its store query returns.
        await(() -> activity.findViewById(R.id.client_buy_1_month).getVisibility() == View.VISIBLE);
        View month = activity.findViewById(R.id.client_buy_1_month);
        assertEquals(activity.getString(R.string.ra_1m_license), title(month));
        assertEquals(activity.getString(R.string.ca_product_price), text(month.findViewById(R.id.card_action)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.client_buy_24_months).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.client_activate_voucher).getVisibility());

        // the store takes no payment
        month.performClick();
        // Runs the work the click posted so the dialog exists before it is read; with nothing
        // owned the bundle licence stays invalid.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.already_activated_title), text(dialog.findViewById(R.id.title_text)));
        assertFalse(SmimeLib.getLicenseController().getLicense(ApplicationType.BUNDLE).isValid());

        // paid by the test: the store reports it owned, the licence is checked again and the
        // subscription's card is shown
        InAppBillingService.setPurchased(activity.getPackageName(), "asx.sub.1m", "subs", "");
        // The second click finds the subscription owned, and the licence check it starts ends
        // later than the click, hence the wait before reading the dialog and the GOOGLE_PLAY
        // distributor.
        month.performClick();
        await(() -> SmimeLib.getLicenseController().getLicense(ApplicationType.BUNDLE).isValid());
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.already_entitled_title), text(dialog.findViewById(R.id.title_text)));
        assertEquals(Distributor.GOOGLE_PLAY, SmimeLib.getLicenseController().getLicense(ApplicationType.BUNDLE).getDistributor());
        View medium = activity.findViewById(R.id.client_buy_12_months);
        // Once licensed, the 24-month and 1-month cards are hidden and the 12-month card carries
        // the auto-renewal title instead.
        await(() -> activity.findViewById(R.id.client_buy_24_months).getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.ra_autorenewal), title(medium));
        assertEquals(View.GONE, month.getVisibility());
    }

    @Test
    public void aSiblingAppsPurchaseGoesToTheLicenseServerWhichRefusesIt() throws Exception {
        PackageInfo mail = new PackageInfo();
        mail.packageName = "pl.meldetro.securemail";
        mail.versionName = "4.2";
        // Installing a package with the sibling app's name and version 4.2 lets the screen find it
        // and show that version in the info box.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(mail);
        Intent view = SecurePhoneHelper.createLicenseIntent(new ClientInfo(ApplicationType.SECURE_MAIL.getId()));
        // The licence intent the helper builds from the sibling app's id must resolve to this
        // screen through the manifest.
        assertEquals(ClientLicenseManagementActivity.class.getName(),
                view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        ClientLicenseManagementActivity activity = Robolectric.buildActivity(ClientLicenseManagementActivity.class, view).setup().get();
        assertEquals(activity.getString(R.string.ma_ma_lic_version, "4.2"), text(activity.findViewById(R.id.info_license_box_text)));

        // the store's buy flow returns an order that the test paid for
        AccountManager.get(activity).addAccountExplicitly(new Account("user@example.org", "com.google"), null, null);
        // A Google account and an owned subscription are set up so the order read back below is an
        // entry of the store's own purchase list.
        InAppBillingService.setPurchased(activity.getPackageName(), "asm.sub.1m", "subs", "payload");
        // Billing API version 3 query; the first entry of the purchase data list is the order JSON
        // the store holds.
        String order = InAppBillingService.getPurchases(3, activity.getPackageName(), "subs", null)
                .getStringArrayList("INAPP_PURCHASE_DATA_LIST").get(0);
        // Response code 0 with the order and an empty signature, the extras a completed buy flow
        // returns.
        Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", order).putExtra("INAPP_DATA_SIGNATURE", "");
        // Delivers the order as the buy flow's result, which makes the screen send it to the
        // licence server for activation.
        shadowOf(activity).callOnActivityResult(10001, Activity.RESULT_OK, result);

        // The dialog appears only after the server has answered, so the wait checks both that one
        // exists and that it is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The server's refusal is reported with the network-error title, and its request log shows
        // the activation call reached it first.
        assertEquals(activity.getString(R.string.inapp_result_err_network_title), text(dialog.findViewById(R.id.title_text)));
        assertEquals("/LicenseService2/android/activate", server.requests().get(0));
        assertFalse(SmimeLib.getLicenseController().getLicense(ApplicationType.SECURE_MAIL).isValid());
    }
}
