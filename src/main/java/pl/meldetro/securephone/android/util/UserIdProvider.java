/*
 * Keeps one shared provider of the licensed user id. Building it starts a Google Play license
 * check, and the checker later hands an id to isDeviceAllowed, which stores it. Until then
 * getUserId returns defaultUserId. requestUserId answers at once when a real id is stored;
 * otherwise it parks one callback and starts another check, and isDeviceAllowed fires and clears
 * that callback. The callback given to the checker only logs the outcome.
 */
package pl.meldetro.securephone.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.DeviceLimiter;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.s;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;

public class UserIdProvider implements DeviceLimiter {
    private static UserIdProvider instance = null;
    public static String logTag = "UserIdProvider";
    private LicenseChecker licenseChecker;

    // google license key
    private String publicKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";

    // salt for the license response obfuscator
    private static final byte[] salt = new byte[]{
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    public static String defaultUserId = "pirate_user_arr!";
    private String userId = defaultUserId;

    private UserIdProvider(Context context) {
        MLog.debug(logTag, "init user provider");
        // This must come before startLicenseCheck, which builds the checker from this context.
        this.context = context;
        // The resource key overrides the field's placeholder before the check starts, because
        // startLicenseCheck reads publicKey.
        this.publicKey = context.getString(R.string.google_play_app_key);

        MLog.debug(logTag, "mApplicationKeyBase64: " + publicKey);
        startLicenseCheck();
    }


    /**
     * The context from the first call is kept for the life of the instance, and later arguments
     * are ignored.
     */
    public static UserIdProvider getInstance(Context context) {
        if (instance == null) {
            instance = new UserIdProvider(context);
        }
        return instance;
    }

    private Context context;

    private void startLicenseCheck() {
        String deviceId = DeviceInformationHelper.getInstance(context).getHashedImei();

        // Each call replaces licenseChecker with a new checker, so a repeated requestUserId starts
        // a fresh check instead of reusing the old one.
        licenseChecker = new LicenseChecker(context,
                new s(context, new AESObfuscator(salt, context.getPackageName(), deviceId)),
                publicKey
        );

        licenseChecker.a(new MyLicenseCheckerCallback(this), this);
    }

    /**
     * Results here are only logged. The user id reaches this class through isDeviceAllowed, not
     * through this callback.
     */
    private static class MyLicenseCheckerCallback implements LicenseCheckerCallback {

        final UserIdProvider provider;

        MyLicenseCheckerCallback(UserIdProvider provider) {
            this.provider = provider;
        }

        @Override
        public void dontAllow(int reason) {
            MLog.debug(logTag, "dontAllow =-- > " + reason);
        }

        @Override
        public void applicationError(int errorCode) {
            MLog.debug(logTag, "applicationError =-- > " + errorCode);
        }

        @Override
        public void allow(int reason) {
            MLog.debug(logTag, "allow =-- > " + reason);
        }
    }


    /**
     * This returns defaultUserId until isDeviceAllowed has run. It never blocks and never starts a
     * check.
     */
    public String getUserId() {
        return userId;
    }



    // called by the license checker with the licensed user id
    @Override
    public int isDeviceAllowed(String userId) {
        MLog.info(logTag, "isDeviceAllowed " + userId);
        // The id is stored before the callback runs, so a callback that calls getUserId sees the
        // new id.
        this.userId = userId;
        if (pendingCallback != null) {
            pendingCallback.onUserIdReceived(userId);
            pendingCallback = null;
        }
        return 1 << 8;
    }


    public interface UserIdCallback {
        public void onUserIdReceived(String userId);
    }

    /**
     * Only one waiting callback is held. A second requestUserId before a result replaces the
     * first, and the first is then never called.
     */
    private UserIdCallback pendingCallback = null;

    public synchronized void requestUserId(UserIdCallback callback) {
        if (callback != null) {
            // An empty or null id, or the default, counts as no id yet. For example, with userId
            // still "pirate_user_arr!" the callback is parked and a new check starts.
            if (!TextUtils.isEmpty(userId) && !defaultUserId.equals(userId)) {
                callback.onUserIdReceived(userId);
            } else {
                pendingCallback = callback;
                startLicenseCheck();
            }
        }
    }
}
