/*
 * Static access point that lazily builds one Shop from a fixed factory, set to GOOGLE_PLAY, and
 * builds a new license handler through that same factory on every request.
 */
package pl.meldetro.securephone.inapp;

import android.app.Activity;

public class ShoppingMall {

  private static Shop shop = null;

  private static ShoppingMall$ShopFactory shopFactory = ShoppingMall$ShopFactory.GOOGLE_PLAY;

  public static Shop getShop() {
    if (shop == null) {
      shop = shopFactory.createShop();
    }
    return shop;
  }

  public static PurchaseHandler getLicensePurchaseHandler(Activity activity) {
    return shopFactory.createLicensePurchaseHandler(activity);
  }
}
