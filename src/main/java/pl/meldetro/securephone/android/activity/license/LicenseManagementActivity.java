/*
 * Hosts the license management layout in an activity with an up-enabled action bar. Static
 * starters open it or a subclass as a new task, optionally passing an account.
 */
package pl.meldetro.securephone.android.activity.license;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;

import pl.meldetro.securephone.activity.base.MESherlockFragmentActivity;
import pl.meldetro.securephone.android.R;

/**
 * Simple holder for fragment.
 */

public class LicenseManagementActivity extends MESherlockFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The license check option is switched off before the base onCreate runs.
        activityOptions.setLicenseCheck(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.license_management_activity);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.license_management_activity_title);
    }

    public static void startWithAccount(Context from, Class<? extends LicenseManagementActivity> toClass, String account) {
        // A null class falls back to this activity.
        toClass = toClass == null ? LicenseManagementActivity.class : toClass;
        Intent intent = new Intent()
                .setClass(from, toClass)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The account and isWizard=true extras are sent only together, and only when an account is
        // given.
        if (account != null) {
            intent.putExtra("account", account)
                    .putExtra("isWizard", true);
        }

        from.startActivity(intent);
    }

    /**
     * Starts without extras, so the receiver sees no account and no isWizard flag.
     */
    public static void start(Context from, Class<? extends LicenseManagementActivity> toClass) {
        startWithAccount(from, toClass, null);
    }
}
