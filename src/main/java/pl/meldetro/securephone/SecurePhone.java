package pl.meldetro.securephone;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import pl.meldetro.securephone.activity.theme.ThemeItem;
import pl.meldetro.securephone.activity.theme.ThemeManager;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.AndroidPinCodeProvider;
import pl.meldetro.securephone.android.AndroidSessionNotificationService;
import pl.meldetro.securephone.android.LocalAndroidConfigurationProvider;
import pl.meldetro.securephone.android.PRNGFixes;
import pl.meldetro.securephone.android.util.UserIdProvider;
import pl.meldetro.securephone.contacts.SPContactsManager;
import pl.meldetro.securephone.gcm.GCMRegistrationController;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.lic.SecurePhoneLicenseController;
import pl.meldetro.securephone.sdcardmonitor.ISDCardListener;
import pl.meldetro.securephone.sdcardmonitor.SDCardMonitor;
import pl.meldetro.smimelib.SmimeLib;

/**
 * Root object that controls SecurePhone app behavior.
 */
public class SecurePhone extends Application {

    /**
     * Cached copy of the persisted flag. It is false until onCreate reads the "diagnostics"
     * preferences.
     */
    private static boolean diagnosticsEnabled = false;

    public static boolean isDiagnosticsEnabled() {
        return diagnosticsEnabled;
    }

    /**
     * The static field is updated first, so readers see the new value at once. The write to
     * preferences is asynchronous via apply. This needs instance, which is set in onCreate.
     */
    public static void setDiagnosticsEnabled(boolean diagnosticsEnabled) {
        SecurePhone.diagnosticsEnabled = diagnosticsEnabled;
        SharedPreferences sp = instance.getSharedPreferences("diagnostics", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("diagnostics_enabled", SecurePhone.diagnosticsEnabled);
        editor.apply();
    }

    public static SecurePhone instance;

    /**
     * Called when the application is starting, before any activity, service,
     * or receiver objects (excluding content providers) have been created.
     * Implementations should be as quick as possible (for example using
     * lazy initialization of state) since the time spent in this function
     * directly impacts the performance of starting the first activity,
     * service, or receiver in a process. If you override this method, be
     * sure to call {@code super.onCreate()}.
     */
    @Override
    public void onCreate() {
        // Applied before super.onCreate and before any other setup, so all later code runs with
        // the fixes in place.
        PRNGFixes.apply();
        super.onCreate();
        // Set early because setDiagnosticsEnabled and other static helpers reach the application
        // through this field.
        instance = this;

        /*--------------------------------------------
         * initialize configurations
         * -------------------------------------------
         */
        LocalAndroidConfigurationProvider configurationProvider = new LocalAndroidConfigurationProvider(this);
        // The provider must be registered before getInstance is used below, for the PIN provider
        // and the certificate store broadcast.
        AndroidConfigurationProvider.setInstance(configurationProvider);
        AndroidConfigurationProvider.initialize(configurationProvider);

        /*--------------------------------------------
         * initialize license controller
         * -------------------------------------------
         */
        SecurePhoneLicenseController licenseController = new SecurePhoneLicenseController();
        // Must be registered before the user-id callback and the help screen call
        // SmimeLib.getLicenseController.
        SmimeLib.setLicenseController(licenseController);
        GCMRegistrationController registrationController = new GCMRegistrationController(this);
        // The GCM registration is notified of every license change.
        licenseController.addOnLicenseChangeListener(registrationController);

        AndroidConfigurationProvider.getInstance().setPinProvider(new AndroidPinCodeProvider());

        //cancel all notifications
        AndroidSessionNotificationService.dismissAll(this);

        // The license is activated asynchronously, once a user id is delivered.
        UserIdProvider.getInstance(this).requestUserId(new UserIdProvider.UserIdCallback() {
            @Override
            public void onUserIdReceived(String userId) {
                SmimeLib.getLicenseController().activateLicense(ApplicationType.SECURE_PHONE, userId);
            }
        });

        sendLicenseBroadcast();

        initContacts();

        //SDCard monitor
        SDCardMonitor.addListener((ISDCardListener) LocalAndroidConfigurationProvider.getInstance());

        // send a broadcast telling the stores that certificates have changed
        sendCertStoreBroadcast();

        ThemeManager.loadSavedTheme(getApplicationContext());
        // The saved theme is loaded first, and then this theme is saved over it.
        ThemeManager.saveTheme(this, new ThemeItem("SP Theme", R.style.SPThemeSlim, R.raw.sp_bg, -1, -1));

        SharedPreferences sp = getSharedPreferences("diagnostics", MODE_PRIVATE);
        // Defaults to false when the key has never been written.
        diagnosticsEnabled = sp.getBoolean("diagnostics_enabled", false);
    }

    /**
     * Runs the contacts account setup once; completion is remembered in the "acc" preferences.
     */
    private void initContacts() {
        SharedPreferences sharedPrefs = getSharedPreferences("acc", Context.MODE_PRIVATE);
        // The flag makes account removal run once. After it is set, later starts skip it until the
        // app data is cleared.
        if (!sharedPrefs.getBoolean("key", false)) {
            SPContactsManager.removeAccounts(this);
            // commit writes synchronously, so the flag is stored before onCreate continues.
            sharedPrefs.edit().putBoolean("key", true).commit();
        }

    }

    private void sendLicenseBroadcast() {
        MLog.logDebug(MLog.getLogTagForObject(this), "Sending lvl broadcast");
        Intent intent = new Intent();
        intent.setAction("pl.meldetro.securephone.license.lvl.REVEAL_YOURSELF");
        this.sendBroadcast(intent);
    }

    private void sendCertStoreBroadcast() {
        Intent intentCertStore = new Intent("pl.meldetro.smimelib.crypto.OthersCertStore.OTHERS_CERT_STORE_CHANGED");
        AndroidConfigurationProvider.getInstance().getContext().sendBroadcast(intentCertStore);
    }

}
