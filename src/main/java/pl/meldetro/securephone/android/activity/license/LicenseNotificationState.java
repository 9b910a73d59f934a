package pl.meldetro.securephone.android.activity.license;

/**
 * Whether the licence notification (LicenseNotificationActivity) has been shown in this process.
 */
public class LicenseNotificationState {

    private static boolean showing = false;

    public static void setShowing(boolean showing) {
        LicenseNotificationState.showing = showing;
    }
}
