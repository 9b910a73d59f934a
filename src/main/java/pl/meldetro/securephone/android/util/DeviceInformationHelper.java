/*
 * Supplies device identifiers and descriptions from one lazily created instance. getDeviceImei
 * resolves an identifier once and keeps it in default SharedPreferences. It first polls
 * TelephonyManager for a Luhn-valid value, then tries prefixed fallbacks, and finally uses
 * MISSING_IMEI. getHashedImei turns that stored value into a hex string.
 */
package pl.meldetro.securephone.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;

/**
 * Reads the device information e.g. IMEI in order to use it in some other part of the program.
 *
 */
public class DeviceInformationHelper {
	private static DeviceInformationHelper instance;

	/**
	 * The Context from the first call is kept for the process; later calls ignore their argument.
	 */
	public static DeviceInformationHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceInformationHelper(context);
		}
		return instance;
	}

	private Context context;

	private DeviceInformationHelper(Context context) {
		this.context = context;
	}

	public static final String MISSING_IMEI = "000000000000000";
	private static final String TAG = "DeviceInformationHelper";
	public String getDeviceImei() {
		// Preferences come from AndroidConfigurationProvider's context, while polling uses the
		// Context kept at construction.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AndroidConfigurationProvider.getInstance().getContext());
		String cached_imei = sp.getString("cached_encryption_imei", null);
		if (cached_imei == null) {
			synchronized (this) {
				// Re-read under the lock so a thread that waited behind another's poll picks up
				// the stored value instead of polling again.
				cached_imei = sp.getString("cached_encryption_imei", null);
				if (cached_imei == null) {
					cached_imei = pollDeviceId();
					if (cached_imei == null) {
						// try fallback
						cached_imei = getFallbackDeviceId();
					}
					if (cached_imei == null) {
						cached_imei = MISSING_IMEI;
					}
					if (cached_imei != null) {
						// commit() writes synchronously, so even MISSING_IMEI is stored and reused
						// by every later call, including after a restart.
						sp.edit().putString("cached_encryption_imei", cached_imei).commit();
					}
				}
			}
		}
		return cached_imei;
	}

    private static final String S_PREFIX = "S";
    private static final String I_PREFIX = "I";
	private String getFallbackDeviceId() {
		String rslt = null;
		if (rslt == null && Build.SERIAL != null && Build.SERIAL.length() >= 8) {
			rslt = S_PREFIX + Build.SERIAL;
			Log.w(TAG, "no IMEI, using Build.SERIAL");
		}
		if (rslt == null && Settings.Secure.ANDROID_ID != null && Settings.Secure.ANDROID_ID.length() >= 8) {
			rslt = I_PREFIX + Settings.Secure.ANDROID_ID;
			Log.w(TAG, "no IMEI, no Build.SERIAL, Settings.Secure.ANDROID_ID");
		}
		return rslt;
	}
	private String pollDeviceId() {
		String rslt = null;
		// Poll for a valid IMEI for up to 6 seconds, then give up silently.
		long timeoutLimit = System.currentTimeMillis() + 6*1000;
		while ((System.currentTimeMillis() < timeoutLimit)) {
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = telManager.getDeviceId();
			if (isValidImei(imei)) {
				rslt = imei;
				break;
			} else {
				try {
					// wait 250 ms for new attempt
					Thread.sleep(250);
				} catch (InterruptedException e) {
					// The interrupt is logged and swallowed, and polling continues until the
					// deadline.
					Log.w(TAG, "sleep error: "+e.getMessage(), e);
				}
			}
		}
		return rslt;
	}

	/**
	 * Checks is string with imei is valid.
	 * @param imei imei to check
	 * @return true if valid, false othervise.
	 */
	private boolean isValidImei(String imei) {
		// Luhn check: digits at odd indices are doubled and the digits of each result summed; e.g.
		// "490154203237518" sums to 60 and passes. Null fails, while an empty string sums to 0 and
		// passes.
		boolean rslt = false;
		if (imei != null) {
			int sum = 0;
			for (int i = 0; i < imei.length(); i++) {
				int digit = Character.getNumericValue(imei.charAt(i));
				if (i % 2 != 0) {
					digit = 2 * digit;
				}
				sum += digit / 10;
				sum += digit % 10;
			}
			rslt = sum % 10 == 0;
		}
		return rslt;
	}

	public String getHashedImei() {
		String imei = getDeviceImei();
		try {
			// If hashing throws, the error is logged and the unhashed identifier is returned.
			imei = hashToHexString("SALT_PLACEHOLDER" + imei);
		} catch (Exception e) {
			MLog.e(MLog.tagFor(DeviceInformationHelper.class), e.getMessage(), e);
		}
		return imei;
	}

	private static String hashToHexString(String input) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		long hash = computeHash(input);
		// Long.toHexString reads the value as unsigned, so a negative hash gives 16 hex digits and
		// no minus sign.
		return Long.toHexString(hash);
	}

	private static long computeHash(String x) {
		long h = 1125899906842597L; // prime
		int len = x.length();
		for (int i = 0; i < len; i++) {
			// A 64-bit seeded form of String.hashCode whose overflow wraps; e.g. "a" gives 31 *
			// 1125899906842597 + 97 = 34902897112120604.
			h = 31*h + x.charAt(i);
		}
		return h;
	}

	private static boolean isTablet(Context context) {
	    int normal = 2;
	    int small = 1;

	    int screenLayout = context.getResources().getConfiguration().screenLayout;
	    // The low four bits of screenLayout hold the size class, where 1 is small and 2 is normal.
	    return ((screenLayout & 0xf) == normal) || ((screenLayout & 0xf) == small);
	}

    public String getDeviceModelName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Case-sensitive prefix test: model "X1" with manufacturer "maker" gives "Maker X1", while
        // model "Maker X1" with manufacturer "Maker" stays as is.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    private String capitalize(String s) {
        // Null or empty gives an empty string; only the first character is upper-cased.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public int getDeviceType() {
        // Returns 0 when isTablet's size test holds and 1 otherwise.
        return DeviceInformationHelper.isTablet(context) ? 0 : 1;
    }

}
