/*
 * Runnable that shows a toast pinned to the current on-screen position of an anchor view.
 */
package pl.meldetro.securephone.android;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class Utils$3 implements Runnable {
    final View anchorView;
    final Context context;
    final String text;
    final int duration;
    
    Utils$3(View anchorView, Context context, String text, int duration) {
        this.anchorView = anchorView;
        this.context = context;
        this.text = text;
        this.duration = duration;
    }
    
    @Override
    public void run() {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        Toast toast = Toast.makeText(context, text, duration);
        // 51 = Gravity.TOP | Gravity.LEFT
        toast.setGravity(51, location[0], location[1] - 4 * anchorView.getMeasuredHeight() / 2);
        toast.show();
    }
}
