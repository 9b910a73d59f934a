/*
 * Image view that sizes itself from the screen height and ignores the measure specs its parent
 * passes.
 */
package pl.meldetro.securephone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

/** Image view as tall as the screen minus a 75dp margin, with a fixed width to height ratio. */
public class VerticalBannerView extends ImageView {

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the display height less 75dp, rounded up to whole pixels, and width is that
        // height times the fixed ratio, truncated; e.g. a 1920px screen at density 3 gives padding
        // 225, height 1695 and width 670.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenHeightPixels = metrics.heightPixels;
        int heightPadding = (int) Math.ceil(75.0 * getContext().getResources().getDisplayMetrics().density);
        int desiredHeight = screenHeightPixels - heightPadding;
        double aspectRatio = 0.3958333333333333;
        int desiredWidth = (int) ((float) desiredHeight * aspectRatio);
        setMeasuredDimension(desiredWidth, desiredHeight);

    }

}
