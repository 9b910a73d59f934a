/*
 * Returning false from both onInterceptTouchEvent and onTouchEvent keeps every touch away from the
 * pager's drag handling, so no swipe can start or continue. Child views still get their touches
 * because nothing is intercepted.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose touch swipe behavior can be disabled.
 * When swiping disabled, it only scrolls through pages
 * programmatically
 */
public class LockableViewPager extends ViewPager {

    /**
     * Starts true, so the pager acts as a plain ViewPager until setSwipeEnabled(false).
     */
    private boolean swipeEnabled;

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled ? super.onTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled ? super.onInterceptTouchEvent(ev) : false;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
