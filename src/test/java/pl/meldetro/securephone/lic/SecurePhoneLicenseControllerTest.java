/*
 * Checks the licence controller directly, with no screens, against a local licence server and the
 * store's in-memory purchases. setUp points the HTTP client at the server and empties the
 * purchases; tearDown undoes the server setting. The first test buys a 12-month subscription, runs
 * checkLicense and then builds fresh controllers to show the stored licence outlives the store's
 * purchase list. The second runs auto-activation twice, before and after an account and a lifetime
 * purchase exist.
 */
package pl.meldetro.securephone.lic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.android.vending.billing.InAppBillingService;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import example.license.LicenseServer;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.http.SmimeHttpClient;
import pl.meldetro.smimelib.license.LicenseStatus;

/**
 * The licence controller over the store stand-in (a test pays) and the licence server stand-in
 * (refuses): a store subscription is kept across starts and checked again when it ends; the
 * store's licence purchases are sent to the licence server for activation.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurePhoneLicenseControllerTest {

    private LicenseServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = LicenseServer.start();
        System.setProperty(SmimeHttpClient.SERVER_SETTING, server.address());
        InAppBillingService.clear();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(SmimeHttpClient.SERVER_SETTING);
    }

    @Test
    public void aStoreSubscriptionIsKeptAcrossStartsAndRefreshedWhenItEnds() {
        InAppBillingService.setPurchased(app.getPackageName(), "asx.sub.12m", "subs", "");
        assertFalse(SmimeLib.getLicenseController().getLicense(ApplicationType.BUNDLE).isValid());
        // The assertions below read the result without waiting, so checkLicense must have finished
        // by the time it returns.
        SmimeLib.getLicenseController().checkLicense(app);

        LicenseInfo info = SmimeLib.getLicenseController().getLicenseInfo(ApplicationType.BUNDLE);
        assertTrue(info.isValid());
        // Only the year of now plus 12 months is compared, so the exact day the expiry falls on
        // does not matter.
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.MONTH, 12);
        assertEquals(expiry.get(Calendar.YEAR), yearOf(info.getExpiry()));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The next alarm fires exactly at the expiry, which is when the subscription is checked
        // again.
        assertEquals(info.getExpiry(), shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

        // a new start reads the stored licence back, whatever the store says now
        InAppBillingService.clear();
        // A new controller starts with no checks run, so its valid status and distributor come
        // from what checkLicense stored, even though the store now lists nothing.
        LicenseStatus stored = new SecurePhoneLicenseController().getLicense(ApplicationType.BUNDLE);
        assertTrue(stored.isValid());
        assertEquals(Distributor.GOOGLE_PLAY, stored.getDistributor());
        assertFalse(new SecurePhoneLicenseController().isLicensed());
        // Google Play licensing refused at the start: no licensing user id was registered
        assertNull(SmimeLib.getLicenseController().getLicenseToken(ApplicationType.SECURE_PHONE));
    }

    private static int yearOf(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.YEAR);
    }

    @Test
    public void autoActivationSendsTheStoresLicencePurchasesToTheRefusingServer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no Google account and nothing bought there is nothing to send, so the server sees
        // no request.
        assertFalse(SmimeLib.getLicenseController().tryAutoActivate(activity));
        assertTrue(server.requests().isEmpty());

        AccountManager.get(app).addAccountExplicitly(new Account("user@example.org", "com.google"), null, null);
        InAppBillingService.setPurchased(app.getPackageName(), "asm.lifetime", "inapp", "");
        // Now the lifetime purchase is sent to the activate endpoint; the server refuses, so
        // auto-activation returns false and the sibling app's licence stays invalid.
        assertFalse(SmimeLib.getLicenseController().tryAutoActivate(activity));
        assertEquals("/LicenseService2/android/activate", server.requests().get(0));
        assertFalse(SmimeLib.getLicenseController().getLicense(ApplicationType.SECURE_MAIL).isValid());
    }
}
