package pl.meldetro.securephone.android.license;

import android.content.Context;
import android.text.TextUtils;

/**
 * Makes a device identifier from the first source in DeviceIDGenerator$Provider that can be asked
 * and gives one.
 */
public class DeviceIDGenerator {

    /**
     * Returns null when no source gives an identifier.
     */
    public static String generateID(Context context) {
        for (DeviceIDGenerator$Provider provider : DeviceIDGenerator$Provider.values()) {
            if (provider.canBeInvoked(context)) {
                String id = provider.generateID(context);
                if (!TextUtils.isEmpty(id)) {
                    return id;
                }
            }
        }
        return null;
    }
}
