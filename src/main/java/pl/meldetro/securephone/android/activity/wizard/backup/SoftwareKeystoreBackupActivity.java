/*
 * Wizard screen that asks whether to back up the software keystore and, if so, for a password
 * typed twice. The checkbox writes backupEnabled and the media receiver writes sdCardAvailable;
 * this activity observes both and re-runs refreshViews to show the options or an SD card warning.
 * Next saves the settings, starts a background backup when enabled, then opens whatsNextIntent and
 * finishes; Back returns to the restore screen.
 */
package pl.meldetro.securephone.android.activity.wizard.backup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.util.Observable;
import java.util.Observer;

import pl.meldetro.securephone.android.R;

public class SoftwareKeystoreBackupActivity extends AbstractSoftwareKeystoreSettingsActivity implements View.OnClickListener, Observer {
    // backup is enabled iff backupEnabled==true and SD card is available.
    final ObservableField<Boolean> backupEnabled = new ObservableField<Boolean>(true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.software_keystore_backup_activity);
        setTitle("Software Keystore backup");
        // Set by startBackupActivity when fromRestoreActivity is true; it decides whether Back is
        // shown.
        boolean fromRestore = getIntent().getBooleanExtra("fromRestoreActivity", false);
        backupEnabled.addObserver(this);
        sdCardAvailable.addObserver(this);

        // Assigned before super.onCreate so the base onResume has a receiver to register; mount
        // changes feed sdCardAvailable, whose observer refreshes the warning.
        mediaStateReceiver = SDCardUtils.createMediaStateReceiver(new SDCardUtils.SDCardStateListener() {
            @Override
            public void onStateChanged(boolean isMounted) {
                sdCardAvailable.setValue(isMounted);
            }
        });

        final CheckBox createBackups = (CheckBox) findViewById(R.id.checkBox1);
        createBackups.setChecked(backupEnabled.getValue());
        createBackups.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                backupEnabled.setValue(isChecked);
            }
        });

        findViewById(R.id.next).setOnClickListener(this);
        findViewById(R.id.back).setVisibility(fromRestore ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.back).setOnClickListener(this);
        refreshViews();

        // Runs last; the base reads whatsNextIntent here, and onClick starts it later.
        super.onCreate(savedInstanceState);
    }

    private void refreshViews() {
        findViewById(R.id.software_keystore_backup_options_wrapper).setVisibility(backupEnabled.getValue() ? View.VISIBLE : View.GONE);
        // The warning appears only when backups are wanted and no card is mounted, for example
        // with the box ticked and the card removed.
        findViewById(R.id.software_keystore_backup_sdcard_warning_wrapper).setVisibility(backupEnabled.getValue() && !sdCardAvailable.getValue() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void update(Observable observable, Object data) {
        refreshViews();
    }

    public static void startBackupActivity(Context context, Intent whatsNextIntent, boolean fromRestoreActivity) {
        Intent it = new Intent().setClass(context, SoftwareKeystoreBackupActivity.class).putExtra("whatsNextIntent", whatsNextIntent);
        if (fromRestoreActivity) {
            it.putExtra("fromRestoreActivity", true);
        }
        context.startActivity(it);
    }

    public static void startBackupActivity(Context context, Intent whatsNextIntent) {
        startBackupActivity(context, whatsNextIntent, false);
    }

    @Override
    public void onClick(View v) {
        if (R.id.next == v.getId()) {

            if (backupEnabled.getValue()) {
                String pass1 = ((EditText) findViewById(R.id.editText1)).getText().toString();
                String pass2 = ((EditText) findViewById(R.id.editText2)).getText().toString();
                // Both fields must match and be longer than six characters, so seven is the
                // shortest accepted length; otherwise the click does nothing and shows no message.
                if (!pass1.equals(pass2) || pass1.length() <= 6) {
                    return;
                }
                SoftwareKeystoreBackupHelper.saveBackupSettings(this, true, pass1);
                // Settings are committed first because createBackup reads the stored key; with no
                // mounted card the backup writes nothing.
                SoftwareKeystoreBackupHelper.backupInBackground(this);
                startActivity(whatsNextIntent);
                finish();
            } else {
                // Marks the wizard as configured with backups off; any stored key is left
                // untouched.
                SoftwareKeystoreBackupHelper.saveBackupSettings(this, false, null);
                startActivity(whatsNextIntent);
                finish();
            }

        } else if (R.id.back == v.getId()) {
            finish();
            // Back reopens the restore screen with the same next-step intent.
            SoftwareKeystoreRestoreActivity.startRestoreActivity(this, whatsNextIntent);
        }
    }
}
