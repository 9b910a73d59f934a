/*
 * Reacts to each license change by calling registerWithGcm or unregisterFromGcm, using SmimeLib's
 * license state and a.g(application) as the registered flag. When licensed and registered, or
 * unlicensed and unregistered, it does nothing.
 */
package pl.meldetro.securephone.gcm;

import android.app.Application;
import android.content.Context;

import com.google.android.gcm.a;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.android.license.LicenseController$OnLicenseChangeListener;
import pl.meldetro.smimelib.SmimeLib;

public class GCMRegistrationController implements LicenseController$OnLicenseChangeListener {

    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    private Application application;

    /**
     * The Application is kept as the context for every call this controller makes.
     */
    public GCMRegistrationController(Application application) {
        this.application = application;
    }

    @Override
    public void onLicenseChanged() {
        boolean hasLicense = SmimeLib.getLicenseController().isLicensed();
        // Both flags are read fresh on every call, so a repeated change notification with no real
        // change triggers no call.
        boolean isRegistered = a.g(application);
        if (hasLicense && !isRegistered) {
            registerWithGcm(application);
        } else if (!hasLicense && isRegistered) {
            unregisterFromGcm(application);
        }
    }

    private void registerWithGcm(Context context) {
        a.a(context);
        a.b(context);
        // a.a(context, SENDER_ID) runs only when a.f returns exactly the empty string; a null id
        // goes to the else branch because "".equals(null) is false.
        String regId = a.f(context);

        // Check if registration ID is available, register if not
        if ("".equals(regId)) {
            MLog.logDebug("GCMRegistrationController", "Registering to GCM...");
            a.a(context, SENDER_ID);
        } else {
            MLog.logDebug("GCMRegistrationController", "Already registered");
        }
    }

    private void unregisterFromGcm(Context context) {
        MLog.logDebug("GCMRegistrationController", "Unregistering from GCM...");
        a.c(context);
    }
}
