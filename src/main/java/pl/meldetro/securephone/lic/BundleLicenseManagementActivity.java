/*
 * Supplies the bundle layout, application type, app name and subscription and renewal strings to
 * the inherited client license screen, and fills the bundle activation label from the license info
 * and distributor.
 */
package pl.meldetro.securephone.lic;

import android.content.pm.PackageManager;
import android.widget.TextView;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.remote.LicenseInfo;

public class BundleLicenseManagementActivity extends ClientLicenseManagementActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.license_management_activity_bundle;
    }

    @Override
    protected ApplicationType getApplicationType() {
        return ApplicationType.BUNDLE;
    }

    @Override
    protected String getAppName() {
        return getString(R.string.security_bundle);
    }

    @Override
    protected void updateLicenseInfo(LicenseInfo licenseInfo, Distributor distributor) throws PackageManager.NameNotFoundException {
        // The view is looked up on each call, so the layout from getLayoutId must contain
        // bundle_activation_state.
        final TextView activationState = (TextView) findViewById(R.id.bundle_activation_state);
        // When the license is not valid, or the distributor is Google Play, the label shows only
        // the activated-bundle string with no expiry line.
        if (!licenseInfo.isValid() || distributor == Distributor.GOOGLE_PLAY) {
            String state = getString(R.string.activated_bundle);
            activationState.setText(state);
        } else {
            String state = formatExpiryDate(licenseInfo);
            // Otherwise the expiry text from formatExpiryDate goes on a second line below the
            // activated-bundle string.
            activationState.setText(getString(R.string.activated_bundle) + "\n" + state);
        }
    }

    @Override
    protected String getMonthDescription() {
        return getString(R.string.one_year_in_bundle);
    }

    @Override
    protected String getSubscriptionText() {
        return getString(R.string.version_1year_text);
    }

    @Override
    protected String getRenewalText() {
        return getString(R.string.renew_license_period_for_bundle);
    }
}
