/*
 * Base for purchase handlers that keep a purchase's raw data and signature in private
 * SharedPreferences until it is confirmed. preservePurchase writes both values under keys suffixed
 * with the SKU. confirmPurchase tells the shop to finish the purchase and then deletes those keys.
 */
package pl.meldetro.securephone.inapp.googleplay_v2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import pl.meldetro.securephone.inapp.PurchaseHandler;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;

public abstract class GPv2PreservingPurchaseHandler extends PurchaseHandler {
	protected Activity activity;
	protected Shop shop;

	public GPv2PreservingPurchaseHandler(Activity activity, Shop shop) {
		super();
		this.activity = activity;
		this.shop = shop;
	}
	
	/**
	 * Does nothing; the nonce is ignored.
	 */
	@Override
	public void notifyNewPurchases(int nonce){	
		
	}

  @Override
  protected void preservePurchase(ShopProduct shopProduct) {
    // Both strings are written in one commit, and a later purchase of the same SKU overwrites
    // them.
    activity.getSharedPreferences("In-app_purchases",
        Context.MODE_PRIVATE)
        .edit()
        .putString("purchased_data_" + shopProduct.sku,
            shopProduct.rawData)
        .putString("purchased_sign_" + shopProduct.sku,
            shopProduct.rawSignature)
        .commit();
  }

	@Override
  protected void confirmPurchase(ShopProduct shopProduct) {
		// The shop is told first; each key is then removed in its own commit.
		shop.finishPurchase(shopProduct);

    SharedPreferences prefs =
        activity.getSharedPreferences("In-app_purchases",
            Context.MODE_PRIVATE);
    prefs.edit().remove("purchased_data_" + shopProduct.sku).commit();
    prefs.edit().remove("purchased_sign_" + shopProduct.sku).commit();
  }
}
