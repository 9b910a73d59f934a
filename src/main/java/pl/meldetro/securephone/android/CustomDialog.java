/*
 * Defines a dialog whose Builder keeps positive and negative click listeners, plus two view
 * listeners that forward a button press to them.
 */
package pl.meldetro.securephone.android;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class CustomDialog extends Dialog {

    public static class Builder {
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        static class PositiveClickListener implements View.OnClickListener {
            CustomDialog dialog;
            Builder builder;

            @Override
            public void onClick(View view) {
                // Forwards with -1, the value of DialogInterface.BUTTON_POSITIVE. dialog and
                // builder must be assigned before a click arrives, since nothing here sets them.
                builder.positiveListener.onClick(dialog, -1);
            }
        }

        static class NegativeClickListener implements View.OnClickListener {
            CustomDialog dialog;
            Builder builder;

            @Override
            public void onClick(View view) {
                // Uses -2, the value of DialogInterface.BUTTON_NEGATIVE, so a listener shared by
                // both buttons can tell them apart.
                builder.negativeListener.onClick(dialog, -2);
            }
        }
    }

    protected CustomDialog() {
        super(null);
    }

}
