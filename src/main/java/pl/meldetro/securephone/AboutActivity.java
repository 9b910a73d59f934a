/*
 * Shows the app's About screen. onCreate builds an HTML page from string resources, the version
 * name, the current year and the hashed IMEI, and loads it into a WebView added to the layout at
 * runtime. Links in that page go to AboutActivity$AboutWebViewClient, which opens license screens
 * or an external browser. onDestroy hands the WebView to Utils for delayed teardown, and the
 * action bar's home button closes the activity.
 */
package pl.meldetro.securephone;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.view.MenuItem;

import java.util.Calendar;

import pl.meldetro.securephone.activity.base.MESDSherlockActivity;
import pl.meldetro.securephone.android.Utils;
import pl.meldetro.securephone.android.util.DeviceInformationHelper;

public class AboutActivity extends MESDSherlockActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(this.getString(R.string.app_name));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setContentView(R.layout.about);
        LinearLayout layout = (LinearLayout) this.findViewById(R.id.ll_about);
        // The view is built on the application context, while the client receives the activity
        // itself so it can start other screens.
        webView = new WebView(this.getApplicationContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webView.setWebViewClient(new AboutActivity$AboutWebViewClient(this));
        // The drawable base URL makes any relative reference in the page resolve against the app's
        // drawable resources, and the charset matches the page's meta tag.
        webView.loadDataWithBaseURL("file:///android_res/drawable/", buildAboutHtml(), "text/html", "utf-8", null);

        // Index 1 places the WebView after the layout's first child, so R.layout.about must
        // already put at least one view inside ll_about or addView throws.
        layout.addView(webView, 1);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(). The new Handler is bound to the calling main thread's
        // looper and is passed to Utils together with the view.
        Utils.destroyWebViewDelayed(new Handler(), webView);

        super.onDestroy();
    }

    private String buildAboutHtml() {
        String imei = DeviceInformationHelper.getInstance(this).getHashedImei();
        // The year is read each time the page is built, so the rights notice shows the device's
        // current calendar year.
        String currentYear = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));

        StringBuilder html = new StringBuilder();

        html.append("<meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />");
        html.append("<center>");
        html.append("<p>");
        html.append(this.getString(R.string.copyright_application_version_info, getVersionName()));
        html.append("<br/>");
        html.append(this.getString(R.string.copyright_application_imei_info, imei));
        html.append("<br/><br/>");
        html.append(this.getString(R.string.copyright_application_rights_reserved, currentYear, this.getString(R.string.copyright_company_info)));
        html.append("<br/>");
        html.append(this.getString(R.string.copyright_application_thanks_info));
        html.append("<br/>");
        html.append("<a href=\"").append(this.getString(R.string.copyright_email_info)).append("\">");
        html.append(this.getString(R.string.copyright_email_info));
        html.append("</a>");
        html.append("</p>");
        html.append("<p>");
        html.append("<a href=\"http://www.product.example\">www.product.example</a>");
        html.append("</p>");
        html.append("</center>");
        html.append("<hr/>");
        html.append("<center>");
        html.append("<p>");
        html.append("<a href=\"raw://mysecuremail_license\">");
        html.append(this.getString(R.string.copyright_application_license, this.getString(R.string.app_name)));
        html.append("</a>");
        html.append("</p>");
        html.append("</center>");
        html.append("<left>");
        html.append(this.getString(R.string.copyright_application_arm2xd_message, this.getString(R.string.app_name)));
        html.append("</left>");
        html.append("<center>");
        html.append("<p>");
        html.append("<a href=\"raw://open_source_licenses\">");
        html.append(this.getString(R.string.copyright_open_source_licenses));
        html.append("</a>");
        html.append("</p>");
        html.append("</center>");

        return html.toString();
    }

    private String getVersionName(){
        // Falls back to "?" when the package manager cannot find this package.
        String versionName = "?";
        try{
            versionName =getPackageManager().getPackageInfo(getPackageName(),0).versionName;
        }catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Only the up/home item is consumed; returning false leaves every other item to other
        // handlers.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return false;
        }
    }

}
