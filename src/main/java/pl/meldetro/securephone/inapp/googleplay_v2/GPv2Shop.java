/*
 * Google Play in-app billing version 2 implementation of the Shop interface. A purchase or restore
 * takes an observer bound to the calling activity, recreating it when the activity changes, and
 * gives it the purchase handler. It then replaces any running BillingService, registers the
 * observer with ResponseHandler and stores the caller's listener keyed by product before sending
 * the request. Listeners live in a static map shared with ProductPurchaseObserver, which looks
 * them up by sku when Play replies and removes them after handling. dispose drops the observer
 * registration and unbinds the service, and it also runs at the start of every new purchase or
 * restore.
 */
package pl.meldetro.securephone.inapp.googleplay_v2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.inapp.PurchaseHandler;
import pl.meldetro.securephone.inapp.PurchaseListener;
import pl.meldetro.securephone.inapp.PurchaseListener.NullPurchaseListener;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.Shop.PurchaseState;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;

public class GPv2Shop implements Shop {
    final static String TAG = MLog.tagFor(GPv2Shop.class);

    /**
     * Boxed so it stays null until ProductPurchaseObserver.onBillingSupported records an answer.
     */
    static Boolean billingSupported;
    /**
     * Keyed by ShopProduct, but every lookup scans the keys and compares sku; registerListener
     * keeps at most one entry per sku.
     */
    static HashMap<ShopProduct, PurchaseListener> purchaseListeners = new HashMap<ShopProduct, PurchaseListener>();

    private BillingService billingService;
    private ProductPurchaseObserver purchaseObserver;

    public GPv2Shop() {

    }

    @Override
    public int getApiVersion() {
        // Returns the id of a string resource, not a numeric version.
        return R.string.inapp_gp_name;
    }

    @Override
    public boolean isBillingSupported(Activity activity) {
        return false;
    }

    @Override
    public void bindActivity(Activity activity) {
        isBillingSupported(activity);
    }

    @Override
    public String getSkuInfo(String sku) {
        // Builds a Play store details URI by appending the sku to a fixed scheme prefix.
        return "market://details?id=" + sku;
    }

    @Override
    @Deprecated
    public void initialize(Context context) {
        // no initialization...
    }

    @Override
    public void purchaseProduct(Activity activity, ShopProduct product, PurchaseHandler handler, PurchaseListener listener) {
        if (MLog.infoFlag) MLog.info(MLog.tagFor(this), "Starting purchase of " + product);
        // The observer must carry the handler and be registered through startBillingService before
        // the request is sent, so Play's replies reach it.
        ProductPurchaseObserver purchaseObserver = getPurchaseObserver(activity);
        purchaseObserver.setPurchaseHandler(handler);
        startBillingService(activity, purchaseObserver);
        
        // Replaces any earlier listener registered for the same sku.
        registerListener(product, listener);
        
        // A payload supplied by the caller is kept; only a missing one is filled in.
        if (product.developerPayload == null) {
            product.developerPayload = createDeveloperPayload();
        }   

        // A false return is only logged; no listener callback is made here.
        if (!billingService.requestPurchase(product.sku, "inapp", product.developerPayload)) {
            if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Buy request failed");
        }
    }

    @Override
    public void purchaseProducts(Activity activity, Collection<ShopProduct> products, PurchaseHandler handler, PurchaseListener listener) {
        if (MLog.infoFlag) MLog.info(MLog.tagFor(this), "Restoring transactions at Google Play ");
        ProductPurchaseObserver purchaseObserver = getPurchaseObserver(activity);
        purchaseObserver.setPurchaseHandler(handler);
        startBillingService(activity, purchaseObserver);

        ResponseHandler.setPurchaseObserver(purchaseObserver);
        // Every product gets the same listener, which is why onRestoreTransactionsResponse
        // notifies each distinct listener once.
        for(ShopProduct product: products) {
            registerListener(product, listener);
            
            if (product.developerPayload == null) {
                product.developerPayload = createDeveloperPayload();
            }
        }
        
        // An empty collection sends no restore request.
        if (products != null && products.size() > 0) {
            boolean ok = billingService.new RestoreTransactions().runRequest();
            if (!ok && MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Restore transaction request failed");
        }
    }

    private String createDeveloperPayload() {
        // The payload is the app version name cut to at most 64 characters; e.g. a 10-character
        // name is kept whole, and a 70-character one keeps its first 64.
        String developerPayload = AndroidConfigurationProvider.getInstance().getVersionName();
        int max = 64;
        return developerPayload.substring(0, Math.min(developerPayload.length(), max));
    }

    @Override
    public boolean finishPurchase(ShopProduct product) {
        if (MLog.infoFlag) MLog.info(MLog.tagFor(this), "Confirming at Google Play " + product);
        try {
            // Confirms the one notification id stored on the product; any exception, including the
            // one from a null billingService before any purchase started, is logged and reported
            // as false.
            return billingService.new ConfirmNotifications(0, new String[] { product.notificationId })
                    .runRequest();
        } catch (Exception e) {
            if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Exception while confirming notification", e);
        }
        return false;
    }

    @Override
    public ShopProduct queryPurchase(ShopProduct product) {
        // Always throws, so callers cannot query product data through this shop.
        throw new UnsupportedOperationException("API v2 does not support fetching product information");
    }

    @Override
    public void dispose() {
        if (MLog.infoFlag) MLog.info(MLog.tagFor(this), "Closing shop");
        // The observer is unregistered only if ResponseHandler still holds this exact instance.
        if (purchaseObserver != null) {
            ResponseHandler.clearPurchaseObserver(purchaseObserver);
            purchaseObserver = null;
        }
        if (billingService != null) {
            billingService.unbind();
            billingService = null;
        }
    }

    /**
     * dispose runs first so a previous service is unbound and its observer unregistered; since
     * dispose nulls purchaseObserver, the field is set again from the argument below.
     */
    private synchronized void startBillingService(Context context, ProductPurchaseObserver purchaseObserver) {
        dispose();
        billingService = new BillingService();
        billingService.setContext(context);
        this.purchaseObserver = purchaseObserver;
        ResponseHandler.setPurchaseObserver(purchaseObserver);
    }

    private ProductPurchaseObserver getPurchaseObserver(Activity activity) {
        // An observer is reused only for the same activity instance; a different activity gets a
        // new observer with a Handler created on the calling thread, and the old one is
        // unregistered so it stops receiving callbacks.
        if (purchaseObserver == null) {
            purchaseObserver = new ProductPurchaseObserver(activity, new Handler());
        }
        if (purchaseObserver.getActivity() != activity) {
            ResponseHandler.clearPurchaseObserver(purchaseObserver);
            purchaseObserver = new ProductPurchaseObserver(activity, new Handler());
        }
        return purchaseObserver;
    }

    static PurchaseState toPurchaseState(Consts.GPPurchaseState GPPurchaseState) {
        PurchaseState purchaseState;
        // Only PURCHASED, REFUNDED and CANCELED map to same-named states; any other value becomes
        // ERROR.
        switch (GPPurchaseState) {
        case PURCHASED:
            purchaseState = PurchaseState.PURCHASED;
            break;
        case REFUNDED:
            purchaseState = PurchaseState.REFUNDED;
            break;
        case CANCELED:
            purchaseState = PurchaseState.CANCELED;
            break;
        default:
            purchaseState = PurchaseState.ERROR;
            break;
        }
        return purchaseState;
    }

    private static void registerListener(ShopProduct product, PurchaseListener listener){
        // Removing by sku first keeps one entry per sku even when the new product differs from the
        // old key in other fields.
        removePendingPurchase(product);
        purchaseListeners.put(product, listener);
    }

    static void removePendingPurchase(ShopProduct product) {
        ShopProduct hashedProduct = findPendingProduct(product);
        if (hashedProduct != null) purchaseListeners.remove(hashedProduct);
    }

    private static ShopProduct findPendingProduct(ShopProduct product){
        for(ShopProduct hashedProduct: purchaseListeners.keySet()){
            // The probe's sku must be non-null, since equals is called on it; the first key with
            // an equal sku wins.
            if(product.sku.equals(hashedProduct.sku)){
                return hashedProduct;
            }
        }
        return null;
    }

    static PurchaseListener findListener(ShopProduct product) {
        for(ShopProduct hashedProduct: purchaseListeners.keySet()){
            if(product.sku.equals(hashedProduct.sku)){
                return GPv2Shop.purchaseListeners.get(hashedProduct);
            }
        }
        // Returns a no-op listener rather than null when no sku matches.
        return new NullPurchaseListener();
    }

}
