package org.holoeverywhere.widget;

import android.content.Context;

/**
 * Small replacement of HoloEverywhere's Toast over android.widget.Toast: makeText, show and the
 * LENGTH_ constants are the platform's.
 */
public class Toast extends android.widget.Toast {

    public Toast(Context context) {
        super(context);
    }
}
