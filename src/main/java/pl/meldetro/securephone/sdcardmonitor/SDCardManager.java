/*
 * MOUNTED only when external storage reports exactly MEDIA_MOUNTED; every other state, read-only
 * too, gives UNMOUNTED.
 */
package pl.meldetro.securephone.sdcardmonitor;

import android.os.Environment;

public class SDCardManager {

    public static CardState getCardState() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? CardState.MOUNTED : CardState.UNMOUNTED;
    }
}
