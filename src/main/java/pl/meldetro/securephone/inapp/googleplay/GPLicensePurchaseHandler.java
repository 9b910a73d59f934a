package pl.meldetro.securephone.inapp.googleplay;

import android.app.Activity;

import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.googleplay_v2.GPv2LicensePurchaseHandler;

/**
 * Handles the Google Play shop's licence purchases as the v2 handler does: the licence server
 * activates the purchase.
 */
public class GPLicensePurchaseHandler extends GPv2LicensePurchaseHandler {

    public GPLicensePurchaseHandler(Activity activity, Shop shop) {
        super(activity, shop, false);
    }
}
