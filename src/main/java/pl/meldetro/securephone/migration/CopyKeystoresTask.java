package pl.meldetro.securephone.migration;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.MainActivity;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;

/**
 * Runs the keystore migration off the UI thread behind a blocking progress dialog, then hands
 * control back to the activity.
 */
public class CopyKeystoresTask extends AsyncTask<Void, Void, Void> {

    private MainActivity activity;
    private ProgressDialog progressDialog;

    @Override
	protected Void doInBackground(Void... params) {
		return migrateKeystores(params);
	}

    @Override
	protected void onPostExecute(Void result) {
		onPostMigration(result);
	}

	public CopyKeystoresTask(MainActivity activity) {
		this.activity = activity;	
	}

    @Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is indeterminate and cannot be cancelled, so the user waits until
		// onPostMigration dismisses it.
		progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.pref_migration_in_progress), true, false);
	}

	/**
	 * Copies the keystore files from the provider and marks the migration as done.
	 * 
	 * @param params not used one
	 * @return null
	 */
	protected Void migrateKeystores(Void... params) {
		try {
			for (String keystoreFile : MigrationUtils.keystoreFiles) {
				String copyResult = MigrationUtils.copyFileFromProvider(activity.getApplicationContext(), keystoreFile);
				if (!"OK".equals(copyResult)) {
					return null;
				}
			}

			// A SecurityException or a copy failure skips the flag and the reload below. Copy
			// failures come back as result strings, not exceptions, and stop this step here.
			MigrationUtils.markAsMigrated(activity.getApplicationContext());

			/* 
			 * Reload the key engine and restart the configuration provider after copying.
			 */
			SoftwareKeyEngine.getInstance(activity.getApplication()).reload();
			AndroidConfigurationProvider.getInstance().restart();
		} catch (SecurityException e) {
			MLog.logErrorWithThrowable("CopyKeystoresTask", e.getMessage(), e);
		}
		return null;
	}
    protected void onPostMigration(Void nothing) {
    	super.onPostExecute(nothing);

    	progressDialog.dismiss();
    	progressDialog = null;

    	activity.onKeystoresCopied();
    	// Cleared once the callback has run, so the finished task keeps no reference to the
    	// activity.
    	activity = null;
    }
}
