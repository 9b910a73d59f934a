/*
 * License screen for the PC adapter. It supplies the adapter's layout, application type and name
 * to ClientLicenseManagementActivity, and fills in the logos, product name and about text when
 * license info arrives. The app click and the go-to-page menu item both open the adapter's web
 * page in a browser, and the settings item opens PcAdapterSettingsActivity.
 */
package pl.meldetro.securephone.lic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.pcadapter.PcAdapterSettingsActivity;
import pl.meldetro.securephone.remote.LicenseInfo;

public class PcAdapterLicenseManagementActivity extends ClientLicenseManagementActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.pc_adapter_license_manager;
    }

    @Override
    protected ApplicationType getApplicationType() {
        return ApplicationType.USB_ADAPTER;
    }

    @Override
    protected String getAppName() {
        return getString(2131297402);
    }

    @Override
    protected void updateLicenseInfo(LicenseInfo licenseInfo, Distributor distributor) throws PackageManager.NameNotFoundException {

        ImageView appLogo = (ImageView) findViewById(R.id.pcadapterLogoImage);
        appLogo.setImageResource(R.drawable.pc_adapter_big);
        ImageView manufacturerLogo = (ImageView) findViewById(R.id.manufacturerLogoImage);
        manufacturerLogo.setImageResource(R.drawable.logo_outline);

        TextView label = (TextView) findViewById(R.id.nameView);
        label.setText(getString(R.string.pc_adapter_name));

        // The expiry date is added only for a valid license not distributed through Google Play.
        // Otherwise the text starts with the two line breaks and then the product info. For
        // example, an invalid license, or a Google Play one, shows a leading blank gap followed by
        // the info text.
        StringBuilder infoText = new StringBuilder();
        if (licenseInfo.isValid()) {
            if (distributor != Distributor.GOOGLE_PLAY) {
                infoText.append(formatExpiryDate(licenseInfo));
            }
        }
        infoText.append("\n\n");

        infoText.append(getString(R.string.pc_adapter_info));

        TextView aboutText = (TextView) findViewById(R.id.aboutView);
        aboutText.setText(infoText.toString());
    }

    @Override
    public void onAppClick(View v) {
        // Opens the adapter's web page through whichever app handles ACTION_VIEW for that address.
        Intent updateLink = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/adapter/"));
        startActivity(updateLink);
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        getSupportMenuInflater().inflate(R.menu.pc_adapter_license_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {

        switch (item.getItemId()) {
            case R.id.mi_output_go_to_page:
                Intent updateLink = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/adapter/"));
                startActivity(updateLink);
                return true;
            case R.id.mi_output_settings:
                Intent settingsIntent = new Intent(this, PcAdapterSettingsActivity.class);
                startActivity(settingsIntent);
                return true;
            default:
                // Items not listed above go to the parent's handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
