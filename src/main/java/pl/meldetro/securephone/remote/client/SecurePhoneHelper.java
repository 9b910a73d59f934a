/*
 * Static helpers around the SecurePhone application: a check that it is installed, starting its
 * license screen or another client application, and building action intents for its license and
 * certificate-manager screens. When the target package is missing, the launch helpers call the
 * caller's NoPackageHandler instead of starting anything. The no-op classes let callers pass a
 * handler that does nothing.
 */
package pl.meldetro.securephone.remote.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.remote.ClientInfo;

public class SecurePhoneHelper {

    public static boolean isSecurePhoneInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that is the only case mapped to false.
            context.getPackageManager().getPackageInfo("pl.meldetro.securephone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openLicenseManager(Context context, NoPackageHandler h, ClientInfo clientInfo) {
        if (isSecurePhoneInstalled(context)) {
            // Only the package check guards this start. The intent is implicit, matched by its
            // action, and carries clientInfo.
            context.startActivity(createLicenseIntent(clientInfo));
        } else {
            h.onNoPackage(context);
        }
    }

    /**
     * Starts the launcher activity of the application the client info names, or hands the context
     * to h when that application is not installed.
     */
    public static void launchApplication(Context context, NoPackageHandler h, ClientInfo clientInfo) {
        String packageName = ApplicationType.from(clientInfo).getPackageName();
        // getLaunchIntentForPackage returns null both when the package is absent and when it has
        // no launcher activity, and both cases go to h.
        Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (i != null) {
            context.startActivity(i);
        } else {
            h.onNoPackage(context);
        }
    }

    public static Intent createLicenseIntent(ClientInfo clientInfo) {
        Intent i = new Intent("pl.meldetro.securephone.lic.ClientLicenseManagementActivity.ACTION_VIEW");
        i.putExtra("client_info", clientInfo);
        return i;
    }

    public static Intent createCertManagerIntent() {
        Intent i = new Intent("pl.meldetro.securephone.certmanager.SecurePhoneCertificateManagerActivity.ACTION_VIEW");
        return i;
    }

    public interface NoPackageHandler {
        void onNoPackage(Context context);
    }

    public interface NoLicenseHandler {
    }

    public static class NoOpNoPackageHandler implements NoPackageHandler {
        @Override
        public void onNoPackage(Context context) {}
    }
    public static class NoOpNoLicenseHandler implements NoLicenseHandler {
    }

}
