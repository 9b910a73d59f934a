/*
 * Wizard screen offering to restore the keystore from the SD card backup using its password.
 * checkBox1 drives backupEnabled and, through the pending flags, ticks or clears checkBox2, whose
 * state is restoreWithPassword; refreshViews applies them and clears the password field. Next
 * either restores and opens whatsNextIntent, or, with checkBox2 cleared, hands over to the backup
 * screen. Removing the card also hands over.
 */
package pl.meldetro.securephone.android.activity.wizard.backup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Observable;
import java.util.Observer;

import pl.meldetro.securephone.android.R;

public class SoftwareKeystoreRestoreActivity extends AbstractSoftwareKeystoreSettingsActivity implements View.OnClickListener, Observer {
    /**
     * Starts true and follows checkBox1 only after the user toggles it, since onCreate never reads
     * the box.
     */
    final ObservableField<Boolean> backupEnabled = new ObservableField<Boolean>(true);
    // wether to restore using Zip-archived keystore with password, or NOT to restore at all
    boolean restoreWithPassword = true;

    /**
     * One-shot requests set by checkBox1's listener and consumed by refreshViews, which ticks or
     * clears checkBox2 to match.
     */
    boolean pendingCheckBox2Checked = false;
    boolean pendingCheckBox2Unchecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.software_keystore_restore_activity);
        setTitle("Software Keystore restore");
        mediaStateReceiver = SDCardUtils.createMediaStateReceiver(new SDCardUtils.SDCardStateListener() {

            @Override
            public void onStateChanged(boolean isMounted) {
                // Only removal acts; a mount event is ignored.
                if (!isMounted) {
                    Toast.makeText(SoftwareKeystoreRestoreActivity.this, "Media removed, backups not available", Toast.LENGTH_LONG).show();
                    finish();
                    // This screen is finished and replaced by the backup screen with the same
                    // next-step intent.
                    SoftwareKeystoreBackupActivity.startBackupActivity(SoftwareKeystoreRestoreActivity.this, whatsNextIntent);
                }
            }
        });
        backupEnabled.addObserver(this);

        findViewById(R.id.back).setVisibility(View.INVISIBLE);

        final CheckBox restoreKeystore = (CheckBox) findViewById(R.id.checkBox1);
        restoreKeystore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With checkBox2 ticked, unchecking here runs refreshViews three times. The first
                // run comes through the observer, before the flag is set. The second is the direct
                // call, which clears checkBox2. The third comes from checkBox2's listener, which
                // also sets restoreWithPassword to false.
                backupEnabled.setValue(isChecked);
                if (isChecked) {
                    pendingCheckBox2Checked = true;
                } else {
                    pendingCheckBox2Unchecked = true;
                }

                refreshViews();
            }
        });

        final CheckBox backupPasswordProvided = (CheckBox) findViewById(R.id.checkBox2);
        backupPasswordProvided.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                restoreWithPassword = isChecked;
                refreshViews();
            }
        });

        findViewById(R.id.next).setOnClickListener(this);

        super.onCreate(savedInstanceState);

    }

    @Override
    public void update(Observable observable, Object data) {
        refreshViews();
    }

    final void refreshViews() {

        EditText passwordField = (EditText) findViewById(R.id.editText1);
        // Each refresh empties the password field, so toggling either box discards typed text.
        passwordField.setText("");
        passwordField.setEnabled(backupEnabled.getValue());

        findViewById(R.id.checkBox2).setEnabled(backupEnabled.getValue());
        if (pendingCheckBox2Unchecked) {
            ((CheckBox) findViewById(R.id.checkBox2)).setChecked(false);
            pendingCheckBox2Unchecked = false;
        } else if (pendingCheckBox2Checked) {
            ((CheckBox) findViewById(R.id.checkBox2)).setChecked(true);
            pendingCheckBox2Checked = false;
        }

    }

    public static void startRestoreActivity(Context context, Intent whatsNextIntent) {
        Intent it = new Intent().setClass(context, SoftwareKeystoreRestoreActivity.class).putExtra("whatsNextIntent", whatsNextIntent);
        context.startActivity(it);
    }

    @Override
    public void onClick(View v) {
        if (R.id.next == v.getId()) {
            if (restoreWithPassword) {
                String pass1 = ((EditText) findViewById(R.id.editText1)).getText().toString();
                try {
                    // The key derived from the typed password replaces the stored one before
                    // restore uses it, even if the restore then fails.
                    SoftwareKeystoreBackupHelper.saveBackupSettings(this, true, pass1);
                    SoftwareKeystoreBackupHelper.restoreKeystore(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.wrong_pass_or_file_corrupted, Toast.LENGTH_LONG).show();
                    // On failure the screen stays open for another try.
                    return;
                }
                // The wizard moves on only after a successful restore.
                startActivity(whatsNextIntent);
            } else {
                // Passing true makes the backup screen show Back, which returns here.
                SoftwareKeystoreBackupActivity.startBackupActivity(this, whatsNextIntent, true);
            }

            // Reached after a successful restore or the hand-over, but not after a failure.
            finish();
        }
    }
}
