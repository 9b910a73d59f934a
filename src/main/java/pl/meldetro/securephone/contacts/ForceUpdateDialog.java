package pl.meldetro.securephone.contacts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;

import java.util.HashMap;

import pl.meldetro.securemail.drawable.StringResources;
import pl.meldetro.securemail.utils.DialogBuilder;

/**
 * Asks the user to update the package named by the "app_package_name" argument. The dialog is not
 * cancelable, so back or an outside tap cannot close it; the user has to pick one of the two
 * buttons.
 */
public class ForceUpdateDialog extends SherlockDialogFragment {

    enum UpdateMode{
        SECURE_PHONE_NEEDS_UPDATE,
        SECURE_PACKAGE_NEEDS_UPDATE,
        NO_NEED_UPDATE
    }

    // version code per package
    private static final HashMap<String, Integer> minVersionCodes = new HashMap<String, Integer>() {{
        put("pl.meldetro.securephone", 8442);
        put("pl.meldetro.securemail", 8441);
        put("pl.meldetro.securesms", 8441);
        put("pl.meldetro.securevoice", 1137);
        put("pl.meldetro.securebrowser", 1);
    }};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This package name is used both to load the label shown in the message and to open the
        // store page.
        final String packageName = getArguments().getString("app_package_name");
        // The fragment passes its own flag on to the dialog, so both must refuse cancelling.
        setCancelable(false);
        String label = packageName;
        try{
            PackageManager pm = getActivity().getPackageManager();
            // Flags 0 are enough because only applicationInfo is used, to load the label. If the
            // package is not installed, this throws and the message names the package instead.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            label = packageInfo.applicationInfo.loadLabel(getActivity().getPackageManager()).toString();
        }
        catch (Exception e){}
        AlertDialog dialog = DialogBuilder.newBuilder(getActivity())
                    .setTitleResource(StringResources.force_update_title)
                    .setMessageText(String.format(getString(StringResources.force_update_message), label))
                    .setPositiveButtonText(getString(android.R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openMarketPage(packageName);
                            ForceUpdateDialog.this.dismiss();
                        }
                    })
                    .setNegativeButtonResource(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel finishes the hosting activity as well as the dialog, so
                            // declining the update leaves the screen.
                            getActivity().finish();
                            ForceUpdateDialog.this.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create();
        return dialog;
    }

    /**
     * Opens Google Play with given applications details.
     * If Google Play is not installed it opens applications details site in default browser.
     * @param applicationPackageName Full package name of application.
     */
    final void openMarketPage(String applicationPackageName){
        try
        {
            // Tries the store app first through the market: scheme. If no activity handles that
            // scheme, the same details page is opened over http instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationPackageName));
            startActivity(intent);
        }
        catch (ActivityNotFoundException anfe)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + applicationPackageName));
            startActivity(intent);
        }
    }
}
