/*
 * Base for Amazon purchase handlers that keeps a serialized copy of a purchase in private
 * SharedPreferences until the purchase is confirmed. preservePurchase writes the copy under a key
 * built from the SKU; confirmPurchase asks the shop to finish the purchase, then deletes that key
 * whatever finishPurchase returns.
 */
package pl.meldetro.securephone.inapp.amazon;

import android.content.Context;
import android.content.SharedPreferences;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.inapp.PurchaseHandler;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;

public abstract class AmazonAppstorePreservingPurchaseHandler extends PurchaseHandler {
  protected Context context;
  protected Shop shop;

  public AmazonAppstorePreservingPurchaseHandler(Context context, Shop shop) {
    this.context = context;
    this.shop = shop;
  }

  @Override
  public void notifyNewPurchases(int purchaseState)
  {
    // no support for that
  }

  @Override
  protected void preservePurchase(ShopProduct product)
  {
    SharedPreferences prefs = context.getSharedPreferences("In-app_purchases", Context.MODE_PRIVATE);

    // For sku "pro" the key is purchased_data_amazon_pro, so a second purchase of the same SKU
    // overwrites the first copy; a serialization failure is only logged and the method returns
    // normally.
    try {
      String serializedObject = ShopProduct.serialize(product);
      prefs.edit().putString("purchased_data_amazon_" + product.sku, 
          serializedObject).commit();
    } catch (Exception e) {
      if (MLog.verboseFlag)
        MLog.warn(MLog.tagFor(this), "Failed to preserve purchase of: "+product, e);
    }
  }

  @Override
  protected void confirmPurchase(ShopProduct product)
  {
    shop.finishPurchase(product);

    SharedPreferences prefs = context.getSharedPreferences("In-app_purchases", Context.MODE_PRIVATE);
    prefs.edit().remove("purchased_data_amazon_" + product.sku).commit();
  }

}
