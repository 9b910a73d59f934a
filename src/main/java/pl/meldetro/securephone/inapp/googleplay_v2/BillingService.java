package pl.meldetro.securephone.inapp.googleplay_v2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.InAppBillingService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.inapp.googleplay_v2.Consts.GPPurchaseState;
import pl.meldetro.securephone.inapp.googleplay_v2.Consts.ResponseCode;

/**
 * Sends the v2 shop's requests to Google Play's in-app billing. Every answer goes to
 * ResponseHandler, which hands it to the shop's current observer.
 */
public class BillingService {
    private static final int API_VERSION = 2;

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean requestPurchase(String productId, String type, String developerPayload) {
        return new RequestPurchase(productId, type, developerPayload).runRequest();
    }

    public void unbind() {
        context = null;
    }

    /**
     * A request to the store; runRequest tells whether the store took it.
     */
    abstract class BillingRequest {
        abstract ResponseCode run();

        public boolean runRequest() {
            return run() == ResponseCode.RESULT_OK;
        }
    }

    /**
     * Asks for the store's buy flow for one product, and starts it when the store gives one.
     */
    public class RequestPurchase extends BillingRequest {
        public final String productId;
        public final String developerPayload;
        private final String type;

        RequestPurchase(String productId, String type, String developerPayload) {
            this.productId = productId;
            this.type = type;
            this.developerPayload = developerPayload;
        }

        @Override
        ResponseCode run() {
            Bundle buy = InAppBillingService.getBuyIntent(API_VERSION, context.getPackageName(), productId, type, developerPayload);
            ResponseCode code = ResponseCode.valueOf(buy.getInt("RESPONSE_CODE"));
            if (code == ResponseCode.RESULT_OK) {
                ResponseHandler.startIntentSender((PendingIntent) buy.getParcelable("BUY_INTENT"), new Intent());
            }
            ResponseHandler.onRequestPurchaseResponse(context, this, code);
            return code;
        }
    }

    /**
     * Reports each product the store lists as bought as a purchase state change.
     */
    public class RestoreTransactions extends BillingRequest {
        @Override
        ResponseCode run() {
            Bundle owned = InAppBillingService.getPurchases(API_VERSION, context.getPackageName(), "inapp", null);
            ArrayList<String> orders = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            for (int i = 0; i < orders.size(); i++) {
                try {
                    JSONObject order = new JSONObject(orders.get(i));
                    ResponseHandler.postPurchaseStateChange(context, GPPurchaseState.valueOf(order.optInt("purchaseState")),
                            order.getString("productId"), signatures.get(i), order.optLong("purchaseTime"),
                            order.optString("orderId"), order.optString("developerPayload"), orders.get(i), signatures.get(i));
                } catch (JSONException e) {
                    if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Unreadable order " + orders.get(i), e);
                }
            }
            ResponseCode code = ResponseCode.valueOf(owned.getInt("RESPONSE_CODE"));
            ResponseHandler.onRestoreTransactionsResponse(context, this, code);
            return code;
        }
    }

    /**
     * Acknowledges the given notifications; the store keeps no state of them.
     */
    public class ConfirmNotifications extends BillingRequest {
        ConfirmNotifications(int startId, String[] notifyIds) {
        }

        @Override
        ResponseCode run() {
            return ResponseCode.RESULT_OK;
        }
    }
}
