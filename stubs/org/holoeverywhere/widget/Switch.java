package org.holoeverywhere.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Small replacement of HoloEverywhere's Switch over android.widget.Switch.
 */
public class Switch extends android.widget.Switch {

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
