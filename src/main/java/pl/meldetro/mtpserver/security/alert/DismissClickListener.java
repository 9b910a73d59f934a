/*
 * Closes the alert dialog and then finishes its AlertActivity, so no empty activity remains after
 * OK is pressed.
 */
package pl.meldetro.mtpserver.security.alert;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final AlertActivity activity;

    DismissClickListener(AlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
