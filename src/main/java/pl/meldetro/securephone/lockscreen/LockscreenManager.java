/*
 * Holds the app-wide lock state and lock settings behind a lazily created singleton. Settings live
 * in the pin_access preferences through LockscreenManager$Persister, and setPassword and
 * setLockMode each write all settings back through save(). The password field carries a stored
 * hash only between a loadSettings call and the line that clears it. Failed unlock attempts count
 * down from five, and startLockoutTimer runs a 20-second countdown whose end restores them. Timed
 * locking goes through AlarmManager: scheduleLock replaces any pending alarm, and
 * LockscreenManager$LockscreenManagerReceiver calls lock() when the alarm fires.
 */
package pl.meldetro.securephone.lockscreen;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;

public class LockscreenManager {
    static final String TAG = MLog.tagFor(LockscreenManager.class);

    /**
     * Created by the first getInstance call and kept from then on.
     */
    private static LockscreenManager instance;

    //persisted fields
    LockscreenManager$LockMode lockMode;
    int delay;          //minutes to wait
    boolean showExButton;
    boolean showEnteredPattern;
    boolean lockWhenScreenTurnsOff;
    boolean quickUnlock;
    boolean privateNotifs;
    boolean forcedLockscreen;
    boolean suppressLockscreen;
    /**
     * Normally null. It holds the stored hash only inside checkPassword and hasPassword, and the
     * new hash only inside setPassword.
     */
    volatile String password;

    //runtime only
    private ScheduledThreadPoolExecutor executor;
    private boolean unlocked;
    LockscreenManager$OnTickListener tickListener;
    int remainingAttempts; //how much attempts is left?
    /**
     * Non-null while a lockout countdown runs; LockscreenManager$1.onFinish sets it back to null.
     */
    CountDownTimer timer;

    /**
     * The first call runs the constructor, which reads settings and registers a receiver through
     * AndroidConfigurationProvider's context, so that provider must be set up first.
     */
    public static LockscreenManager getInstance() {
        if (instance == null) {
            instance = new LockscreenManager();
        }
        return instance;
    }

    private LockscreenManager() {
        MLog.debug(TAG, "new LockscreenManager");
        unlocked = false;
        lockMode = LockscreenManager$LockMode.NONE;
        remainingAttempts = 5;
        // The one-minute default holds only until saved settings load; loadSettings uses 0 when
        // the delay key is missing.
        delay = 1;
        executor = new ScheduledThreadPoolExecutor(1);
        privateNotifs = false;
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        persister = new LockscreenManager$Persister(context);
        // Settings saved by an earlier run apply from the first use on; before the first save the
        // defaults above stay.
        if (context.getSharedPreferences("pin_access", Context.MODE_PRIVATE).contains("mode")) {
            persister.loadSettings(this);
            // Clears the hash that loadSettings copied in, so the field stays null until a call
            // reloads it.
            password = null;
        }
        // Screen-off broadcasts reach only receivers registered in code, not in the manifest, so
        // the receiver is registered here.
        context.registerReceiver(new LockOnScreenOffBroadcastReceiver(), new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    /**
     * Writes all settings. The password is written only when the field holds a hash, which outside
     * setPassword it does not, so the stored hash survives.
     */
    private void save() {
        persister.saveSettings(this);
    }

    /**
     * Reloads settings to fetch the stored hash, compares it with the hash of the candidate, then
     * clears it. With no stored password the field is null and the result is false. The reload
     * also replaces any unsaved in-memory setting with its stored value.
     */
    public boolean checkPassword(String password) {
        persister.loadSettings(this);
        boolean ret = hashPassword(password).equals(this.password);
        this.password = null;
        return ret;
    }

    /**
     * Clears suppressLockscreen before saving, so a new password always turns that flag off in
     * storage. An empty string still hashes to 44 characters, so it is saved like any other.
     */
    public void setPassword(String password) {
        suppressLockscreen = false;
        this.password = hashPassword(password);
        save();
        this.password = null;
    }

    /**
     * There is no lower bound here; only unlock() or the end of the lockout timer brings the count
     * back to 5. Example: starting from 5, three calls return 4, 3, 2.
     */
    public int decrementRemainingAttempts() {
        remainingAttempts--;

        return getRemainingAttempts();
    }

    public int getRemainingAttempts() {
        return remainingAttempts;
    }

    public void setOnTickListener(LockscreenManager$OnTickListener onTickListener) {
        this.tickListener = onTickListener;
    }

    /**
     * Compares by identity, so a listener that was already replaced cannot clear its successor.
     */
    public void removeOnTickListener(LockscreenManager$OnTickListener onTickListener) {
        if (onTickListener == tickListener) {
            tickListener = null;
        }
    }

    /**
     * Starts at most one countdown; while timer is set, calls do nothing. The countdown lasts
     * 20000 ms and ticks every 1000 ms.
     */
    public synchronized void startLockoutTimer() {
        if (timer == null) {
            timer = new LockscreenManager$1(this, 20000, 1000);
            timer.start();
        }
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    //lock the screen right now
    public void lock() {
        // Only clears the flag; a pending alarm and the attempt count are left as they are.
        unlocked = false;

        MLog.debug(TAG, "locked");
    }

    public void unlock() {
        unlocked = true;
        // A successful unlock also restores the full five attempts.
        remainingAttempts = 5;

        MLog.debug(TAG, "unlocked");
    }

    //schedule the screen lock for some time later
    public synchronized void scheduleLock(Context context) {
        // Cancelling first means repeated calls leave a single pending alarm, timed from the
        // latest call.
        this.cancelScheduledLock(context); //remove previous scheduled lock

        int delay = getDelay();
        // A delay of 0 or less only cancels; no alarm is set.
        if (delay > 0) {
            // Request code 0 and the same explicit intent make this PendingIntent match the one
            // cancelScheduledLock builds.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, LockscreenManager$LockscreenManagerReceiver.class), PendingIntent.FLAG_ONE_SHOT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // From API 19 set() may be deferred so that alarms can be batched, so setExact keeps
            // the lock on time. RTC_WAKEUP fires even while the device sleeps.
            if (Build.VERSION.SDK_INT < 19) {
                // Example: a delay of 5 gives the current time plus 300000 ms.
                am.set(AlarmManager.RTC_WAKEUP,
                       new Date().getTime() + delay * 60 * 1000, //after delay minutes
                       alarmIntent);
            } else {
                am.setExact(AlarmManager.RTC_WAKEUP,
                            new Date().getTime() + delay * 60 * 1000, //after delay minutes
                            alarmIntent);
            }

            MLog.debug(TAG, "Lock has been scheduled (" + delay + "min)");
        }
    }

    /**
     * Builds a PendingIntent equal to scheduleLock's (same request code, same target), so
     * AlarmManager.cancel removes that alarm. With nothing pending, the call has no effect.
     */
    public synchronized void cancelScheduledLock(Context context) {
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, LockscreenManager$LockscreenManagerReceiver.class), PendingIntent.FLAG_ONE_SHOT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(alarmIntent);
    }

    public void setLockMode(LockscreenManager$LockMode mode) {
        // Null is rejected before assignment because saveSettings calls name() on the mode.
        if (mode == null) {
            MLog.error(MLog.tagFor(this), "Mode cannot be set to null");
            throw new NullPointerException();
        }

        this.lockMode = mode;
        MLog.debug(TAG, "Lock mode set to" + mode);
        save();
    }

    public LockscreenManager$LockMode getLockMode() {
        return lockMode;
    }

    public int getDelay() {
        return delay;
    }

    public boolean isShowExButton() {
        return showExButton;
    }

    public boolean isShowEnteredPattern() {
        return showEnteredPattern;
    }

    public boolean isLockWhenScreenTurnsOff() {
        return lockWhenScreenTurnsOff;
    }

    public boolean isQuickUnlock() {
        return quickUnlock;
    }

    public boolean isPrivateNotifs() {
        // The stored flag counts only when a lock mode is on; with NONE this returns false.
        return privateNotifs && getLockMode() != LockscreenManager$LockMode.NONE;
    }

    public boolean isForcedLockscreen() {
        return forcedLockscreen;
    }

    public boolean isSuppressLockscreen() {
        return suppressLockscreen;
    }

    /**
     * Text placed before and after the password before hashing; changing either constant makes
     * every stored hash stop matching.
     */
    private static final String PEPPER_PREFIX = "5C8uR2+$+|MJ<+gir:V-d>J|6KI.(f9!,^3U-#(o1Q8V&8tSUD(j#}jU@FBIaI"; //for hashing
    private static final String PEPPER_SUFFIX = "5C8uR2+$+|MJ<+gir:V-d>J|6KI.(f9!,^3U-#(o1Q8V&8tSUD(j#}jU@FBIaI";

    private static String hashPassword(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getBytes uses the platform default charset, and a null password is concatenated as
            // the text null.
            digest.update((PEPPER_PREFIX + password + PEPPER_SUFFIX).getBytes());
            // A SHA-256 digest is 32 bytes, which Base64 without line breaks turns into 44
            // characters, the form saved under pass.
            return Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            MLog.error(MLog.tagFor(LockscreenManager.class), "Failed to hash password", e);
            // SHA-256 is a required MessageDigest algorithm on Java platforms; this wraps the
            // checked exception in an unchecked one.
            throw new RuntimeException("Failed to hash password");
        }
    }

    /**
     * Uses the same reload-and-clear steps as checkPassword and returns true when a hash is stored
     * under pass. It also resets unsaved in-memory settings to their stored values.
     */
    public boolean hasPassword() {
        persister.loadSettings(this);
        boolean ret = password != null;
        password = null;
        return ret;
    }

    /**
     * Assigned in the constructor before its first use.
     */
    private LockscreenManager$Persister persister;

}
