/*
 * Implements the shop on Google Play's in-app billing, and every store call passes version 3 and
 * the app's package name. purchaseProduct asks the store for a buy intent and tells the listener
 * how the request went. purchaseProducts and queryPurchase read the store's list of owned
 * purchases to find products already bought. getPackageName takes the name from the app-wide
 * configuration context, so the calls that get no activity can still reach the store.
 */
package pl.meldetro.securephone.inapp.googleplay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.android.vending.billing.InAppBillingService;

import java.util.ArrayList;
import java.util.Collection;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.inapp.ActivationResult;
import pl.meldetro.securephone.inapp.CertProduct;
import pl.meldetro.securephone.inapp.PurchaseHandler;
import pl.meldetro.securephone.inapp.PurchaseListener;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.Shop.PurchaseState;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;
import pl.meldetro.securephone.inapp.ShoppingException;

/**
 * Shop backed by Google Play's in-app billing (version 3). A purchase runs in the store's buy
 * flow, started for a result: the activity hands the result to ShopProductCreation and the
 * purchase to its handler. Bought certificate products are consumed when the purchase is finished.
 */
public class GPShop implements Shop {

    /**
     * This billing version goes with every store call here; isBillingSupported asks the store
     * about this same version.
     */
    static final int API_VERSION = 3;
    /** Request code of the buy flow. */
    static final int REQUEST_PURCHASE = 10001;

    @Override
    public String getSkuInfo(String sku) {
        return "market://details?id=" + sku;
    }

    @Override
    public boolean isBillingSupported(Activity activity) {
        // True only when the store answers RESULT_OK for in-app products ("inapp") at this
        // version; any other code counts as unsupported.
        return InAppBillingService.isBillingSupported(API_VERSION, activity.getPackageName(), "inapp")
                == InAppBillingService.RESULT_OK;
    }

    @Override
    public void bindActivity(Activity activity) {
        // The answer is not kept; the call only queries the store.
        isBillingSupported(activity);
    }

    @Override
    @Deprecated
    public void initialize(Context context) {
    }

    @Override
    public void dispose() {
    }

    /**
     * Reports how the store took the request: started, already owned, canceled or failed.
     */
    @Override
    public void purchaseProduct(Activity activity, ShopProduct product, PurchaseHandler handler, PurchaseListener listener) {
        if (MLog.infoFlag) MLog.info(MLog.tagFor(this), "Starting purchase of " + product);
        Bundle buy = InAppBillingService.getBuyIntent(API_VERSION, activity.getPackageName(), product.sku,
                product.type.getName(), product.developerPayload);
        PurchaseState state;
        // The state follows the store's RESPONSE_CODE: RESULT_OK starts the buy flow, "already
        // owned" and "user canceled" each map to their own state, and any other code gives ERROR.
        switch (buy.getInt("RESPONSE_CODE")) {
        case InAppBillingService.RESULT_OK:
            PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
            try {
                // The flow's result comes back to the activity's onActivityResult under
                // REQUEST_PURCHASE, which is the request code ShopProductCreation checks.
                activity.startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_PURCHASE, new Intent(), 0, 0, 0);
                state = PurchaseState.PURCHASE_STARTED;
            } catch (IntentSender.SendIntentException e) {
                // If the intent cannot be sent, the request counts as an error even though the
                // store answered OK.
                state = PurchaseState.ERROR;
            }
            break;
        case InAppBillingService.RESULT_ITEM_ALREADY_OWNED:
            state = PurchaseState.ALREADY_ENTITLED;
            break;
        case InAppBillingService.RESULT_USER_CANCELED:
            state = PurchaseState.CANCELED;
            break;
        default:
            state = PurchaseState.ERROR;
            break;
        }
        // The listener is told once per call, whatever the outcome. PURCHASE_STARTED only means
        // the flow was shown, not that anything was bought.
        listener.onPurchaseStarted(product, state);
    }

    /**
     * Hands each of the products that the store lists as bought to the handler.
     */
    @Override
    public void purchaseProducts(Activity activity, Collection<ShopProduct> products, PurchaseHandler handler, PurchaseListener listener) {
        // The restore is reported as started before any product is queried; each product then
        // costs one getPurchases call to the store.
        listener.onRestoreStarted(true);
        for (ShopProduct product : products) {
            ShopProduct purchase = queryPurchase(product);
            // A product whose returned state is not PURCHASED is skipped without telling the
            // listener.
            if (purchase.purchaseState == PurchaseState.PURCHASED) {
                listener.onHandlingStarted(purchase);
                try {
                    handler.onPurchaseStateChanged(purchase);
                    listener.onHandlingEnded(purchase, ActivationResult.OK);
                } catch (ShoppingException e) {
                    // A handler failure is reported with the activation result that the exception
                    // carries, and the loop goes on to the next product.
                    listener.onHandlingEnded(purchase, e.activationResult);
                }
            }
        }
    }

    @Override
    public boolean finishPurchase(ShopProduct product) {
        if (MLog.infoFlag) MLog.info(MLog.tagFor(this), "Finishing at Google Play " + product);
        // Only SKUs that CertProduct recognises are consumed; any other SKU counts as finished at
        // once. A certificate product counts as finished only when consumePurchase returns
        // RESULT_OK for its purchase token.
        return CertProduct.fromSKU(product.sku) == null
                || InAppBillingService.consumePurchase(API_VERSION, getPackageName(), product.purchaseToken)
                == InAppBillingService.RESULT_OK;
    }

    @Override
    public int getApiVersion() {
        return R.string.inapp_gp_name;
    }

    /**
     * The store's purchase of the product, or the null product when it is not bought. The store
     * gives no product details.
     */
    @Override
    public ShopProduct queryPurchase(ShopProduct product) {
        // Asks the store for owned purchases of the product's type, passing null as the last
        // argument.
        Bundle owned = InAppBillingService.getPurchases(API_VERSION, getPackageName(), product.type.getName(), null);
        ArrayList<String> orders = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        // A missing order list is treated as empty. Order i is paired with signature i.
        for (int i = 0; orders != null && i < orders.size(); i++) {
            try {
                ShopProduct purchase = ShopProductCreation.fromOrder(orders.get(i), signatures.get(i));
                if (purchase.sku.equals(product.sku)) {
                    // The first order with the same SKU is returned. The requested type is copied
                    // onto it because fromOrder sets no type.
                    purchase.type = product.type;
                    return purchase;
                }
            } catch (ShoppingException e) {
                // An unreadable order is logged and skipped, so the remaining orders are still
                // checked.
                MLog.error(MLog.tagFor(this), "Unreadable order " + orders.get(i), e);
            }
        }
        return ShopProduct.nullProduct();
    }

    private static String getPackageName() {
        // Uses the app-wide context from the configuration provider, so these calls need no
        // activity.
        return AndroidConfigurationProvider.getInstance().getContext().getPackageName();
    }
}
