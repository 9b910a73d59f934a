package pl.meldetro.securephone;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pl.meldetro.securephone.help.LicenseActivity;

public class AboutActivity$AboutWebViewClient extends WebViewClient
{
	final AboutActivity activity;

	public AboutActivity$AboutWebViewClient(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Starts as handled; only URLs with neither prefix return false.
		boolean handled = true;

		if (url.startsWith("raw://")) {
			if (url.endsWith("mysecuremail_license"))
				LicenseActivity.launch(activity, activity.getString(R.string.private_license_title, activity.getString(R.string.app_name)), R.raw.mysecuremail_license);
			else if (url.endsWith("open_source_licenses"))
				LicenseActivity.launch(activity, activity.getString(R.string.open_source_licenses_title), R.raw.licenses);
		}
		else if (url.startsWith("http://"))
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		else
			handled = false;

		return handled;
	}
}
