package pl.meldetro.securephone.android.activity;

import android.os.Bundle;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MEPreferenceActivity;

/**
 * The S/MIME settings (which trust stores are used), opened by the action
 * pl.meldetro.securephone.SMIME_SETTINGS.
 */
public class SmimeSettingsActivity extends MEPreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
