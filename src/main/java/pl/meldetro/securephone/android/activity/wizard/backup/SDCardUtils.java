package pl.meldetro.securephone.android.activity.wizard.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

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
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addDataScheme("file");
        return filter;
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
