/*
 * Background job started by checkExpiringLicense. It tries automatic license activation and, on
 * success, stores the current time as soonToExpireCheckedDay, which stops further attempts for ten
 * hours.
 */
package pl.meldetro.securephone;

import android.content.SharedPreferences;

import java.util.Date;

import pl.meldetro.smimelib.SmimeLib;

class MainActivity$4 implements Runnable {
    final MainActivity activity;
    final SharedPreferences preferences;

    MainActivity$4(MainActivity mainActivity, SharedPreferences sharedPreferences) {
        this.activity = mainActivity;
        this.preferences = sharedPreferences;
    }

    @Override
    public void run() {
        if (SmimeLib.getLicenseController().tryAutoActivate(activity)) {
            preferences.edit().putLong("soonToExpireCheckedDay", new Date().getTime()).commit();
        }

    }
}
