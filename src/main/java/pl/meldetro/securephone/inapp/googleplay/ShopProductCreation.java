package pl.meldetro.securephone.inapp.googleplay;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import pl.meldetro.securephone.inapp.ActivationResult;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.Shop.PurchaseState;
import pl.meldetro.securephone.inapp.ShoppingException;

/**
 * Turns Google Play's answers (the order data and its signature) into ShopProducts.
 */
public class ShopProductCreation {

    /** Google Play's purchase states 0, 1 and 2. */
    private static final PurchaseState[] STATES = {PurchaseState.PURCHASED, PurchaseState.CANCELED, PurchaseState.REFUNDED};

    /**
     * The purchase that the store's buy flow (GPShop) returns to an activity, or null for a result
     * of another request.
     *
     * @throws ShoppingException ERR_NOT_PURCHASED when nothing was bought
     */
    public static Shop.ShopProduct createFromActivityResult(int requestCode, int resultCode, Intent data, Activity activity)
            throws ShoppingException {
        if (requestCode != GPShop.REQUEST_PURCHASE) {
            return null;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getIntExtra("RESPONSE_CODE", 0) != 0) {
            throw new ShoppingException(ActivationResult.ERR_NOT_PURCHASED);
        }
        return fromOrder(data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE"));
    }

    static Shop.ShopProduct fromOrder(String order, String signature) throws ShoppingException {
        try {
            JSONObject json = new JSONObject(order);
            Shop.ShopProduct product = new Shop.ShopProduct();
            product.sku = json.getString("productId");
            product.orderId = json.optString("orderId");
            product.purchaseTime = json.optLong("purchaseTime");
            product.purchaseState = STATES[json.optInt("purchaseState")];
            product.developerPayload = json.optString("developerPayload");
            product.purchaseToken = json.optString("purchaseToken");
            product.rawData = order;
            product.rawSignature = signature;
            return product;
        } catch (JSONException e) {
            throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
        }
    }
}
