/*
 * Enumerates device-identifier sources, and DeviceIDGenerator tries them in declaration order,
 * asking canBeInvoked before generateID. Each source receives varargs whose first element is
 * expected to be an Android Context. getContext extracts that Context or returns null, and
 * checkPermission gates the sources that need a runtime permission.
 */
package pl.meldetro.securephone.android.license;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;

public enum DeviceIDGenerator$Provider {

    IMEI {
        // Returns AndroidConfigurationProvider's version string; the Context is only checked for
        // presence.
        public String generateID(final Object... pref) {
            final Context ctx = this.getContext(pref);
            if (ctx == null) {
                return null;
            }
            return AndroidConfigurationProvider.getInstance().getVersion();
        }

        public String providerName() {
            return "imei";
        }

        public boolean canBeInvoked(final Object... pref) {
            // Requires a Context first argument holding READ_PHONE_STATE; a null argument array
            // gives false before any indexing.
            return pref != null && pref[0] instanceof Context && this.checkPermission((Context)pref[0], "android.permission.READ_PHONE_STATE");
        }
    },
    ANDROID_ID {
        public String generateID(final Object... pref) {
            final Context ctx = this.getContext(pref);
            if (ctx == null) {
                return null;
            }
            // Reads the secure setting under the "android_id" key; with no override, canBeInvoked
            // is the base true.
            return Settings.Secure.getString(ctx.getContentResolver(), "android_id");
        }

        public String providerName() {
            return "android_id";
        }
    },
    WIFI_MAC {
        public String generateID(final Object... pref) {
            final Context ctx = this.getContext(pref);
            if (ctx == null) {
                return null;
            }
            // Gets WifiManager through the "wifi" service name and returns the MAC address from
            // the current connection info.
            return ((WifiManager)ctx.getSystemService("wifi")).getConnectionInfo().getMacAddress();
        }

        public String providerName() {
            return "mac";
        }

        public boolean canBeInvoked(final Object... pref) {
            final Context ctx = this.getContext(pref);
            return ctx != null && this.checkPermission(ctx, "android.permission.ACCESS_WIFI_STATE");
        }
    },
    BT_MAC {
        public String generateID(final Object... pref) {
            // Ignores its arguments; the Context matters only to canBeInvoked's BLUETOOTH
            // permission check.
            final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter.getAddress();
        }

        public String providerName() {
            return "bt_mac";
        }

        public boolean canBeInvoked(final Object... pref) {
            final Context ctx = this.getContext(pref);
            return ctx != null && this.checkPermission(ctx, "android.permission.BLUETOOTH");
        }
    },
    BUILD_SERIAL {
        public String generateID(final Object... pref) {
            // Needs neither a Context nor a permission.
            return Build.SERIAL;
        }

        public String providerName() {
            return "build_serial";
        }
    };

    public abstract String generateID(final Object... p0);

    public abstract String providerName();

    public boolean canBeInvoked(final Object... pref) {
        return true;
    }

    protected boolean checkPermission(final Context ctx, final String permission) {
        // Zero is PackageManager.PERMISSION_GRANTED; the check passes when either the IPC caller
        // or this process holds the permission.
        return ctx.checkCallingOrSelfPermission(permission) == 0;
    }

    protected Context getContext(final Object[] pref) {
        // Only the first element is looked at; a non-Context or null value yields null, and
        // generateID then returns null.
        return (pref != null && pref[0] instanceof Context) ? ((Context)pref[0]) : null;
    }
}
