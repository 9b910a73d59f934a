package pl.meldetro.securephone.migration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

import lib.org.bouncycastle.cert.b;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.crypto.AndroidCertHelpers;
import pl.meldetro.smimelib.config.EventListener;
import pl.meldetro.smimelib.crypto.certbase.CertificateSubmitParams;
import pl.meldetro.smimelib.crypto.certbase.SubmitCertificateThread;

/**
 * Helpers that copy key material from another app's content provider into this app's data
 * directory.
 */
public class MigrationUtils {

    /**
     * Each path is used both as the provider URI suffix and as the destination relative to the
     * data directory, e.g. "files/OwnKeyStore" becomes dataDir/files/OwnKeyStore.
     */
    public static final String[] keystoreFiles = new String[]{
            "files/OwnKeyStore", "files/OwnKeyStoreWrapper", "shared_prefs/protect.xml",
            "files/OthersCertStore", "files/RootCertStore"};

    private static final Uri providerUri = Uri.parse("content://pl.meldetro.securemail.migrationfileprovider/");

    public enum MigrationStatus {NOTHING_TO_DO, SP_NOT_INSTALLED, NOT_PERFORMED, PERFORMED}

    /**
     * Checks if provider of old keystores is available
     * @param context context to use
     * @return true if available, false otherwise
     */
	public static boolean isProviderAvailable(Context context) {
    	boolean isProviderAvailable = false;
    	try {
    		// Opening this single file decides availability. Only IOException and
    		// SecurityException count as unavailable.
    		Uri uri = Uri.withAppendedPath(providerUri, "files/OwnKeyStore");
	   		 // The descriptor is closed at once, because only whether it opens matters.
	   		 context.getContentResolver().openFileDescriptor(uri, "r").close();
	   		 isProviderAvailable = true;
    	} catch (IOException e) {
    		MLog.reportError("MigrationUtils", e.getMessage());
    	} catch (SecurityException e) {
    		MLog.reportError("MigrationUtils", e.getMessage());
    	}
		return isProviderAvailable;
	}

    /**
     * Checks if migration has been already performed. We are interested if migration has been done correctly.
     * @param context context to use
     * @return true if migration has been performed. False otherwise
     */
    public static boolean isAlreadyMigrated(Context context) {
        // Reads false when the flag has never been written.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("already_migrated", false);
    }

    /**
     * Marks migration as performed.
     * @param context context to use
     */
    public static void markAsMigrated(Context context) {
        // commit() writes synchronously, so the flag is stored before the caller goes on to reload
        // the key engine.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("already_migrated", true).commit();
    }

    /**
     * Returns path to application data directory.
     * @param context context to use
     * @return path to application data, or null if the package cannot be found
     */
	private static String getDataDirectory(Context context) {
    	String result = null;
    	try {
    		result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.dataDir;
    	} catch (PackageManager.NameNotFoundException e) {}
    	return result;
	}
   
    /**
     * Copies file from provider
     * @param context context to use
     * @param fileName file name of file to copy
     * @return string representing result of operation
     */
	public static String copyFileFromProvider(Context context, String fileName) {
		InputStream input = null;
		FileOutputStream output = null;
		String result = "OK";
		try {
			Uri uri = Uri.withAppendedPath(providerUri, fileName);
			input = context.getContentResolver().openInputStream(uri);
			File destinationFile = new File(getDataDirectory(context), fileName);
			// Creates "files" or "shared_prefs" when absent. The result is ignored, and a failure
			// shows up when the output stream is opened.
			destinationFile.getParentFile().mkdirs();
			// Truncates an existing file, so running the migration again overwrites earlier
			// copies.
			output = new FileOutputStream(destinationFile);
			IOUtils.copy(input, output);
		} catch (FileNotFoundException e) {
			result = "NOT FOUND";
		} catch (IOException e) {
			result = "ERROR";
		} finally {
			// closeQuietly accepts null, so a stream that was never opened needs no check.
			IOUtils.closeQuietly(input);
			IOUtils.closeQuietly(output);
		}
		return result;
	}

    /**
     * Fetches certificates and submits each of them in a background thread, ignoring the results.
     */
    public static void copyAllCertificates() {
        // Submission results are ignored.
        EventListener eventListener = new EventListener() {
            @Override
            public void onEvent(String key, int result, Object data) {
            }
        };
        // Each certificate gets its own thread, and nothing waits for them to finish.
        for (b certificate : AndroidCertHelpers.getTrustedCertificates()) {
            submitCertificate(certificate, eventListener);
        }
    }

    private static void submitCertificate(b certificate, EventListener eventListener) {
        AndroidConfigurationProvider configurationProvider = AndroidConfigurationProvider.getInstance();
        CertificateSubmitParams submitParams = new CertificateSubmitParams(configurationProvider.getImsi(),
                configurationProvider.getVersionName(), configurationProvider.getIccid());
        SubmitCertificateThread submitThread = new SubmitCertificateThread(certificate, submitParams, eventListener);
        submitThread.setAccessLevel(0);
        submitThread.start();
    }
}
