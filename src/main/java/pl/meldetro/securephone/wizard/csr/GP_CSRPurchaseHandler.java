/*
 * Reacts to purchase state changes from the store: a completed purchase opens the CSR wizard
 * preset to PROVIDER_STARTCOM as a new, non-renewal request. Refunds and cancellations go to
 * confirmPurchase, and any other state is logged and rejected with a ShoppingException.
 */
package pl.meldetro.securephone.wizard.csr;

import android.app.Activity;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.inapp.ActivationResult;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;
import pl.meldetro.securephone.inapp.ShoppingException;
import pl.meldetro.securephone.inapp.googleplay_v2.GPv2PreservingPurchaseHandler;
import pl.meldetro.securephone.wizard.csr.CsrScreensAdapter.CertificateProviders;

public class GP_CSRPurchaseHandler extends GPv2PreservingPurchaseHandler {

    public GP_CSRPurchaseHandler(Activity activity, Shop shop) {
        super(activity, shop);
    }

    @Override
    public void onPurchaseStateChanged(ShopProduct product) throws ShoppingException {
        MLog.logDebug(MLog.getLogTagForObject(this), "onPurchaseStateChanged " + product);

        if (product.purchaseState == Shop.PurchaseState.PURCHASED) {
            // The inherited activity launches the wizard, so the result comes back to that
            // activity under request code 1001.
            CsrWizardActivity.startWizard(activity, CsrWizardActivity.class, false, CertificateProviders.PROVIDER_STARTCOM);
        } else if (product.purchaseState == Shop.PurchaseState.REFUNDED || product.purchaseState == Shop.PurchaseState.CANCELED) {
            confirmPurchase(product);
        } else {
            MLog.logWarning(MLog.getLogTagForObject(this), "onPurchaseStateChanged wrong purchase state: " + product);
            throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
        }
    }
}
