/*
 * Amazon Appstore shop whose methods do nothing and return fixed values: null for SKU info and
 * purchase queries, false for billing support and finishPurchase, and 0 for the API version.
 * Purchases started through it never reach the given handler or listener, because both purchase
 * methods are empty.
 */
package pl.meldetro.securephone.inapp.amazon;

import android.app.Activity;
import android.content.Context;

import java.util.Collection;

import pl.meldetro.securephone.inapp.PurchaseHandler;
import pl.meldetro.securephone.inapp.PurchaseListener;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;

public class AmazonAppstoreShop implements Shop {
  @Override
  public String getSkuInfo(String sku) {
    
    return null;
  }

  @Override
  public boolean isBillingSupported(Activity activity) {
    
    return false;
  }

  @Override
  public void bindActivity(Activity activity) {
    

  }

  @Override
  @Deprecated
  public void initialize(Context context) {
    

  }

  @Override
  public void dispose() {
    

  }

  @Override
  public void purchaseProduct(Activity activity, ShopProduct product,
          PurchaseHandler observer, PurchaseListener listener) {
    

  }

  @Override
  public void purchaseProducts(Activity activity,
          Collection<ShopProduct> productCollection,
          PurchaseHandler observer, PurchaseListener listener) {
    

  }

  /**
   * The false result does not stop AmazonAppstorePreservingPurchaseHandler.confirmPurchase, which
   * ignores it and still removes the stored purchase.
   */
  @Override
  public boolean finishPurchase(ShopProduct product) {
    
    return false;
  }

  @Override
  public int getApiVersion() {
    
    return 0;
  }

  /**
   * Returns null rather than ShopProduct.nullProduct(), so callers must check for null.
   */
  @Override
  public ShopProduct queryPurchase(ShopProduct product) {
    
    return null;
  }
}
