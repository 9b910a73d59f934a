/*
 * Static relay between the billing service code and the current PurchaseObserver. It holds one
 * observer at a time and forwards billing-support answers, intent starts, purchase state changes,
 * and request and restore responses to it. Each call is dropped when no observer is registered.
 * Setting replaces the observer, while clearing takes effect only when the given observer is still
 * the current one, so an older observer cannot unregister a newer one.
 */
package pl.meldetro.securephone.inapp.googleplay_v2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import pl.meldetro.securephone.inapp.googleplay_v2.BillingService.RequestPurchase;
import pl.meldetro.securephone.inapp.googleplay_v2.BillingService.RestoreTransactions;
import pl.meldetro.securephone.inapp.googleplay_v2.Consts.GPPurchaseState;
import pl.meldetro.securephone.inapp.googleplay_v2.Consts.ResponseCode;

public class ResponseHandler {
    /**
     * GPv2Shop sets this when starting a billing service and clears it on dispose or when
     * switching to another activity.
     */
    static PurchaseObserver purchaseObserver;

    public static synchronized void setPurchaseObserver(PurchaseObserver observer) {
        purchaseObserver = observer;
    }

    public static synchronized void clearPurchaseObserver(PurchaseObserver observer) {
        if (purchaseObserver == observer) {
            purchaseObserver = null;
        }
    }

    public static void onBillingSupported(boolean supported, String type) {
        if (purchaseObserver != null) {
            purchaseObserver.onBillingSupported(supported, type);
        }
    }

    public static void startIntentSender(PendingIntent intent, Intent request) {
        if (purchaseObserver != null) {
            purchaseObserver.startIntent(intent, request);
        }
    }

    // The context and signature arguments are not used here.
    public static void postPurchaseStateChange(final Context context,
                                               final GPPurchaseState purchaseState, final String itemId, final String signature, final long purchaseTime, final String orderId
            , final String developerPayload, final String rawData, final String receivedSignature) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Takes the same class lock as the synchronized setter and clearer, so the
                // observer cannot be swapped between the null check and the call; the observer
                // then posts to its own Handler.
                synchronized (ResponseHandler.class) {
                    if (purchaseObserver != null) {
                        purchaseObserver.postPurchaseStateChange(purchaseState, itemId, purchaseTime, orderId, developerPayload, rawData, receivedSignature);
                    }
                }
            }
        }).start();
    }

    public static void onRequestPurchaseResponse(Context context, RequestPurchase request,
                                                 ResponseCode responseCode) {
        // The null check drops responses that arrive after dispose has unregistered the observer.
        if (purchaseObserver != null) {
            purchaseObserver.onRequestPurchaseResponse(request, responseCode);
        }
    }

    public static void onRestoreTransactionsResponse(Context context,
                                                     RestoreTransactions request, ResponseCode responseCode) {
        if (purchaseObserver != null) {
            purchaseObserver.onRestoreTransactionsResponse(request, responseCode);
        }
    }
}
