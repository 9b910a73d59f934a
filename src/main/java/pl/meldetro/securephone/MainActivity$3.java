/*
 * Background job that asks the license controller to activate a license automatically. Only when
 * that succeeds does it store the alreadyChecked flag, which stops autoActivateLicense from
 * starting the job again.
 */
package pl.meldetro.securephone;

import android.content.SharedPreferences;

import pl.meldetro.smimelib.SmimeLib;

class MainActivity$3 implements Runnable {
    final MainActivity activity;
    final SharedPreferences preferences;

    MainActivity$3(MainActivity activity, SharedPreferences sharedPreferences) {
        this.activity = activity;
        this.preferences = sharedPreferences;
    }

    @Override
    public void run() {
        MLog.logInfo(MLog.getLogTagForObject(this.activity), "Trying activate license automatically");
        if (SmimeLib.getLicenseController().tryAutoActivate(this.activity)) {
            // commit writes synchronously, which is acceptable because this runs on its own
            // thread.
            this.preferences.edit().putBoolean("alreadyChecked", true).commit();
        }

    }
}
