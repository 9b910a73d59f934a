/*
 * Runnable posted to the UI thread that resolves a string resource through the context and shows
 * it as a toast for the given duration.
 */
package pl.meldetro.securephone.android;

import android.content.Context;
import android.widget.Toast;

final class Utils$1 implements Runnable {
    final Context context;
    final int resourceId;
    final int duration;
    
    Utils$1(Context context, int resourceId, int duration) {
        this.context = context;
        this.resourceId = resourceId;
        this.duration = duration;
    }
    
    @Override
    public void run() {
        String msg = context.getString(resourceId);
        Toast.makeText(context, msg, duration).show();
    }
}
