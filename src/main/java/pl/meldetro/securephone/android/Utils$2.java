/*
 * Runnable posted to the UI thread that shows ready-made text as a toast for the given duration,
 * using the context captured at construction.
 */
package pl.meldetro.securephone.android;

import android.content.Context;
import android.widget.Toast;

final class Utils$2 implements Runnable {
    final Context context;
    final String text;
    final int duration;
    
    Utils$2(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }
    
    @Override
    public void run() {
        Toast.makeText(context, text, duration).show();
    }
}
