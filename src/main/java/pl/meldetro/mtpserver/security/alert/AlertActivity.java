/*
 * Displays the intent's "message" extra in a dialog that back presses and outside taps cannot
 * cancel, so it closes only through the OK button, whose DismissClickListener also finishes this
 * activity; the "level" extra is not read.
 */
package pl.meldetro.mtpserver.security.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

public class AlertActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String message = intent.getStringExtra("message");
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DismissClickListener(this))
                .setCancelable(false)
                .create()
                .show();
    }
}
