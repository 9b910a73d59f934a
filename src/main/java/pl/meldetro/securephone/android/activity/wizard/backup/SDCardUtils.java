package pl.meldetro.securephone.android.activity.wizard.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import pl.meldetro.securephone.sdcardmonitor.SDCardMonitor;

/**
 * The SD card (external storage) state, as the keystore backup screens follow it.
 */
public class SDCardUtils {

    public interface SDCardStateListener {
        void onStateChanged(boolean isMounted);
    }

    public static boolean isMediaMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static IntentFilter getMediaStateIntentFilter() {
        return SDCardMonitor.createFilter();
    }

    /**
     * The receiver tells the listener the state read when a media broadcast arrives.
     */
    public static BroadcastReceiver createMediaStateReceiver(final SDCardStateListener listener) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onStateChanged(isMediaMounted());
            }
        };
    }
}
