/*
 * Copies LockscreenManager's settings to and from the private pin_access SharedPreferences file,
 * one key per field. loadSettings reads every key and overwrites the manager's fields, using the
 * fallback values when a key is missing, so unsaved in-memory values are lost. saveSettings writes
 * the fields back through the manager's getters. The password key is handled apart: it is read
 * into the manager's password field and written only when that field is non-empty.
 */
package pl.meldetro.securephone.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import pl.meldetro.securephone.android.MLog;

public class LockscreenManager$Persister {
    private Context context;

    LockscreenManager$Persister(Context context) {
        this.context = context;
    }

    public void loadSettings(LockscreenManager lockscreenManager) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "pin_access", Context.MODE_PRIVATE);
        // A missing key gives NONE; stored text that names no constant makes valueOf throw
        // IllegalArgumentException.
        LockscreenManager$LockMode mode = LockscreenManager$LockMode.valueOf(
                sharedPref.getString("mode", LockscreenManager$LockMode.NONE.name()));
        // A missing key yields 0, not the 1-minute default the manager's constructor sets.
        int delay = sharedPref.getInt("delay", 0);
        boolean showExButton = sharedPref.getBoolean("show_ex_button", false);
        boolean showEnteredPattern = sharedPref.getBoolean("show_entered_pattern", false);
        boolean lockWhenScreenTurnsOff = sharedPref.getBoolean("lock_when_screen_turns_off", false);
        boolean quickUnlock = sharedPref.getBoolean("quick_unlock", false);
        boolean privateNotifs = sharedPref.getBoolean("private_notifs", false);
        boolean forcedLockscreen = sharedPref.getBoolean("forced_lockscreen", false);
        boolean suppressLockscreen = sharedPref.getBoolean("suppress_lockscreen", false);
        // A missing key gives null, which hasPassword and checkPassword treat as no password.
        String password = sharedPref.getString("pass", null);

        lockscreenManager.lockMode = mode;
        lockscreenManager.delay = delay;
        lockscreenManager.showExButton = showExButton;
        lockscreenManager.showEnteredPattern = showEnteredPattern;
        lockscreenManager.lockWhenScreenTurnsOff = lockWhenScreenTurnsOff;
        lockscreenManager.quickUnlock = quickUnlock;
        lockscreenManager.privateNotifs = privateNotifs;
        lockscreenManager.forcedLockscreen = forcedLockscreen;
        lockscreenManager.suppressLockscreen = suppressLockscreen;
        lockscreenManager.password = password;
        MLog.debug(LockscreenManager.TAG, "loading done");
    }

    public void saveSettings(LockscreenManager lockscreenManager) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                "pin_access", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();
        // getLockMode() must be non-null here; setLockMode refuses null for this reason.
        editor.putString("mode", lockscreenManager.getLockMode().name());
        editor.putInt("delay", lockscreenManager.delay);
        editor.putBoolean("show_ex_button", lockscreenManager.isShowExButton());
        editor.putBoolean("show_entered_pattern", lockscreenManager.isShowEnteredPattern());
        editor.putBoolean("lock_when_screen_turns_off", lockscreenManager.isLockWhenScreenTurnsOff());
        editor.putBoolean("quick_unlock", lockscreenManager.isQuickUnlock());
        // Writes the getter's value, so a true flag is saved as false while the mode is NONE.
        editor.putBoolean("private_notifs", lockscreenManager.isPrivateNotifs());
        editor.putBoolean("forced_lockscreen", lockscreenManager.isForcedLockscreen());
        editor.putBoolean("suppress_lockscreen", lockscreenManager.isSuppressLockscreen());
        //only put pass when non-empty string
        if (!TextUtils.isEmpty(lockscreenManager.password)) {
            // The manager keeps this field null except while setPassword saves a new hash, so
            // ordinary saves skip the key and the stored hash stays; this method never removes the
            // key.
            editor.putString("pass", lockscreenManager.password);
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
        MLog.debug(LockscreenManager.TAG, "saving done");
    }
}
