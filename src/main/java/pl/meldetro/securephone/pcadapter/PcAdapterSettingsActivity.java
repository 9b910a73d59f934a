/*
 * Shows the PC adapter preferences, loaded from an XML resource, on a settings screen whose action
 * bar has an up button. Pressing up closes the screen, and every other menu item goes to the base
 * class.
 */
package pl.meldetro.securephone.pcadapter;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;

import pl.meldetro.securephone.R;

public class PcAdapterSettingsActivity extends SherlockPreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title joins the app name and the PC adapter header with " - " between them.
        actionBar.setTitle(getString(R.string.app_name) + " - " + getString(R.string.pref_pc_adapter_header));

        addPreferencesFromResource(R.xml.pref_security_key_adapter);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Up just finishes this activity, which returns to whatever screen started it.
            case android.R.id.home:
                finish();
                result =  true;
                break;
            default:
                result = super.onMenuItemSelected(featureId, item);
        }
        return result;
    }
}
