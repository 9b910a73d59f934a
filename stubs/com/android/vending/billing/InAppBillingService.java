package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for Google Play's in-app billing service (the Play Store can't be had here). It
 * answers in the service's form, a Bundle with RESPONSE_CODE and the purchases as JSON order data,
 * as a store where nothing is paid: billing is offered, but a purchase is not taken (the buyer
 * can't pay: RESULT_USER_CANCELED) and nothing is owned. Only a test may record a product as paid
 * (setPurchased); it is then owned, listed by getPurchases, and a new purchase of it answers
 * RESULT_ITEM_ALREADY_OWNED, until it is consumed. Orders carry no signature.
 */
public final class InAppBillingService {

    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    /** Owned products: purchase token to type, product and order data. */
    private static final Map<String, String[]> owned = new LinkedHashMap<String, String[]>();

    private InAppBillingService() {
    }

    /** For a test only: records a paid order of the product of that type ("inapp" or "subs"). */
    public static synchronized String setPurchased(String packageName, String sku, String type, String developerPayload) {
        String token = "token." + sku + "." + owned.size();
        try {
            JSONObject order = new JSONObject()
                    .put("orderId", "order." + owned.size())
                    .put("packageName", packageName)
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("developerPayload", developerPayload)
                    .put("purchaseToken", token);
            owned.put(token, new String[] {type, sku, order.toString()});
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return token;
    }

    /** For a test only: forgets every order. */
    public static synchronized void clear() {
        owned.clear();
    }

    public static int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    public static synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", isOwned(sku) ? RESULT_ITEM_ALREADY_OWNED : RESULT_USER_CANCELED);
        return result;
    }

    public static synchronized Bundle getPurchases(int apiVersion, String packageName, String type,
            String continuationToken) {
        ArrayList<String> skus = new ArrayList<String>();
        ArrayList<String> orders = new ArrayList<String>();
        ArrayList<String> signatures = new ArrayList<String>();
        for (String[] order : owned.values()) {
            if (order[0].equals(type)) {
                skus.add(order[1]);
                orders.add(order[2]);
                signatures.add("");
            }
        }
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", RESULT_OK);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", orders);
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return result;
    }

    public static synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return owned.remove(purchaseToken) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }

    private static boolean isOwned(String sku) {
        for (String[] order : owned.values()) {
            if (order[1].equals(sku)) {
                return true;
            }
        }
        return false;
    }
}
