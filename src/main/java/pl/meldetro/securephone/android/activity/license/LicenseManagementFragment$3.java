/*
 * Purchase listener used by launchPurchase that acts only when the store reports the certificate
 * product as already owned. Every other purchase state is passed to the inherited
 * NullPurchaseListener behaviour.
 */
package pl.meldetro.securephone.android.activity.license;

import android.app.Activity;
import android.widget.Toast;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.inapp.PurchaseListener.NullPurchaseListener;
import pl.meldetro.securephone.inapp.Shop.PurchaseState;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;

final class LicenseManagementFragment$3 extends NullPurchaseListener {
    final Activity activity;

    LicenseManagementFragment$3(final Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPurchaseStarted(ShopProduct product, PurchaseState purchaseState) {
        if (purchaseState == PurchaseState.ALREADY_ENTITLED) {
            MLog.debug(MLog.tagFor(this), "seems like there's no certs left but Google Play claims " +
                    "that there's unconsumed certificate product");
            // The license check runs on a new thread. The toast below is shown at once, without
            // waiting for that check to finish.
            new Thread(new LicenseManagementFragment$3$1(this)).start();


            Toast.makeText(activity, R.string.cert_wizard_failed_to_start_purchase, Toast.LENGTH_LONG).show();
        } else {
            // Any state other than ALREADY_ENTITLED gets the default handling from the parent
            // listener.
            super.onPurchaseStarted(product, purchaseState);
        }
    }
}
