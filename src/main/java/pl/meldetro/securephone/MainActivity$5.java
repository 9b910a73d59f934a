/*
 * Negative-button handler of the SecureMail update dialog: it dismisses the dialog and then
 * finishes the activity, so declining closes the main screen.
 */
package pl.meldetro.securephone;

import android.content.DialogInterface;

class MainActivity$5 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainActivity$5(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
