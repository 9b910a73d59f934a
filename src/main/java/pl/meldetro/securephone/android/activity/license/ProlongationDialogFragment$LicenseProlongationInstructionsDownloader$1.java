/*
 * Handles a PROLONG_LINK response on the downloader's background thread. It takes the code out of
 * the payload, builds the instruction text around the current shop's name, and posts a Runnable
 * that swaps the dialog content on the UI thread. The downloader has already removed the key and
 * the first bar before this method sees the payload.
 */
package pl.meldetro.securephone.android.activity.license;

import lib.org.bouncycastle.util.h;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.inapp.ShoppingMall;

/**
 * Custom response handler for process response with prolong link
 *  - creates view for show prolongation license code
 *  - set custom content view in Dialog
 *  
 */
class ProlongationDialogFragment$LicenseProlongationInstructionsDownloader$1 implements IProlongationResponseHandler  {
    ProlongationDialogFragment$LicenseProlongationInstructionsDownloader$1(final ProlongationDialogFragment$LicenseProlongationInstructionsDownloader fr,
            final ProlongationDialogFragment fragment) {
        downloader = fr;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String result) {
        String code;
        // The code is element 1 of the array that h.a returns; when that array has fewer than two
        // elements, the code shown is an empty string.
        String[] split = h.a(result, '|');
        if (split.length > 1) {
            code = split[1];
        } else {
            code = "";
        }
        // getString takes a resource id, so the shop's getApiVersion value is used here as a
        // string resource id for the shop name.
        final String shopName = downloader.fragment.getString(ShoppingMall.getShop().getApiVersion());
        final String howToProlong = downloader.fragment.getString(R.string.license_how_to_prolong, shopName);

        // onResponse is called from doInBackground, so views cannot be touched here; the work is
        // posted to the activity's UI thread instead.
        downloader.fragment.getActivity().runOnUiThread(
                new ProlongationDialogFragment$LicenseProlongationInstructionsDownloader$1$1(this, code, howToProlong));
        if (MLog.errorFlag) {
            MLog.e(MLog.tagFor(this), LicenseNotificationActivity.class.toString() + " " + code);
        }
    }

    /**
     * This reference gives access to the owning fragment, its activity and its dialogController.
     */
    final ProlongationDialogFragment$LicenseProlongationInstructionsDownloader downloader;

    /** OUTER CLASS INSTANCE */
    final ProlongationDialogFragment fragment;
}
