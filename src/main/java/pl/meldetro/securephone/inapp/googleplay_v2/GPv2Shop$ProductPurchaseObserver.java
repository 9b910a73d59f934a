/*
 * Turns Google Play billing callbacks into shop-level events for the GPv2Shop listeners and
 * purchase handler. Each purchase state change is copied into a new ShopProduct. The listener
 * registered for the same sku is told handling began, and the purchase handler then runs on a new
 * background thread. Afterwards the listener gets the activation result and the pending entry for
 * that sku is dropped. Purchase request and restore responses only notify listeners, and the
 * billing-support answer is written into the shared static flag on GPv2Shop.
 */
package pl.meldetro.securephone.inapp.googleplay_v2;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.inapp.ActivationResult;
import pl.meldetro.securephone.inapp.PurchaseHandler;
import pl.meldetro.securephone.inapp.PurchaseHandler.NullPurchaseHandler;
import pl.meldetro.securephone.inapp.PurchaseListener;
import pl.meldetro.securephone.inapp.Shop.IsBillingSupportedCallback;
import pl.meldetro.securephone.inapp.Shop.PurchaseState;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;
import pl.meldetro.securephone.inapp.ShoppingException;
import pl.meldetro.securephone.inapp.googleplay_v2.Consts.ResponseCode;

class ProductPurchaseObserver extends PurchaseObserver {
    private Activity activity;
    private PurchaseHandler purchaseHandler;
    private IsBillingSupportedCallback billingSupportedCallback;

    public ProductPurchaseObserver(Activity activity, Handler handler) {
        super(activity, handler);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public PurchaseHandler getPurchaseHandler() {
        // Lazily substitutes a NullPurchaseHandler, so the background thread in
        // onPurchaseStateChanged can call the handler without a null check even if none was set.
        if (purchaseHandler == null) purchaseHandler = new NullPurchaseHandler();
        return purchaseHandler;
    }

    public void setPurchaseHandler(PurchaseHandler purchaseHandler) {
        this.purchaseHandler = purchaseHandler;
    }

    @Override
    public void onBillingSupported(boolean supported, String type) {
        // Shared static flag read by the shop; the optional callback is told the same answer right
        // after.
        GPv2Shop.billingSupported = supported;
        if(billingSupportedCallback != null) billingSupportedCallback.onBillingSupportChecked(supported);

        if (MLog.infoFlag) MLog.info(GPv2Shop.TAG, "billing supported: " + supported + " type: " + type);
    }

    @Override
    public void onPurchaseStateChanged(Consts.GPPurchaseState purchaseState, String productId,
                                       long purchaseTimeMillis, String orderId, final String developerPayload, String rawData, String signature) {
        // A fresh product is built for each callback; only its sku matters for the listener lookup
        // below, the other fields are for the handler.
        final ShopProduct product = new ShopProduct();
        product.purchaseState = GPv2Shop.toPurchaseState(purchaseState);
        product.sku = productId;
        product.purchaseTime = purchaseTimeMillis;
        product.notificationId = orderId;
        product.developerPayload = developerPayload;
        product.rawData = rawData;
        product.rawSignature = signature;

        if (MLog.infoFlag) MLog.info(GPv2Shop.TAG, "onPurchaseStateChange: " + product);
        // findListener returns a NullPurchaseListener when no listener is registered for this sku,
        // so the calls below need no null check.
        final PurchaseListener listener = GPv2Shop.findListener(product);
        listener.onHandlingStarted(product);
        // onHandlingStarted fires on the calling thread before this thread starts; the handler
        // work and onHandlingEnded both happen on the new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    getPurchaseHandler().onPurchaseStateChanged(product);
                    listener.onHandlingEnded(product, ActivationResult.OK);
                } catch (ShoppingException e) {
                    // Only ShoppingException is caught; its activationResult is forwarded so the
                    // listener learns why activation failed, e.g. ERR_LICENCE for an unparsable
                    // license body.
                    ActivationResult result = e.activationResult;
                    MLog.error(GPv2Shop.TAG, "Failed to handle purchase with result: " + result.name(), e);
                    listener.onHandlingEnded(product, result);
                }
                // Runs after success or a caught ShoppingException, so later callbacks for the
                // same sku fall back to NullPurchaseListener.
                GPv2Shop.removePendingPurchase(product);
            }
        }).start();
    }

    @Override
    public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
                                          ResponseCode responseCode) {
        ShopProduct product = new ShopProduct();
        product.sku = request.productId;
        product.developerPayload = request.developerPayload;
        // PURCHASED here only affects the logged product; the listener receives the state computed
        // from the response code below.
        product.purchaseState = PurchaseState.PURCHASED;

        if (MLog.infoFlag)
            MLog.info(GPv2Shop.TAG, "onRequestPurchaseResponse " + responseCode.name() + " " + product);

        // RESULT_OK maps to PURCHASE_STARTED and every other response code to ERROR.
        PurchaseState state = responseCode == ResponseCode.RESULT_OK ? PurchaseState.PURCHASE_STARTED : PurchaseState.ERROR;
        GPv2Shop.findListener(product).onPurchaseStarted(product, state);
    }

    @Override
    public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
                                              ResponseCode responseCode) {
        if (MLog.infoFlag)
            MLog.info(GPv2Shop.TAG, "onRestoreTransactionsResponse " + responseCode.name());
        // purchaseProducts registers one listener under several products, so this list makes each
        // distinct listener get onRestoreStarted once; e.g. three products sharing one listener
        // yield a single call.
        ArrayList<PurchaseListener> restoreNotified = new ArrayList<>();
        for(PurchaseListener listener: GPv2Shop.purchaseListeners.values()){
            if(!restoreNotified.contains(listener)){
                listener.onRestoreStarted(responseCode == ResponseCode.RESULT_OK);
                restoreNotified.add(listener);
            }
        }
    }
}
