package pl.meldetro.securephone.inapp;

import android.app.Activity;
import android.content.Context;

import java.util.Collection;

/**
 * Interface for separation logic of purchases.
 */
public interface Shop
{
  /**
   * Get information about SKU.
   * 
   * @param sku SKU name
   * @return SKU information
   */
  String getSkuInfo(String sku);

  /**
   * Checks whether billing is supported.
   * 
   * @param activity Activity
   * @return true if billing is supported, false otherwise
   */
  boolean isBillingSupported(Activity activity);

  /**
   * Binds the shop to an activity.
   * @param activity
   */
  void bindActivity(Activity activity);

  /**
   * Initialize shop with a non activity context (Application).
   * @param context Application
   */
  @Deprecated
  void initialize(Context context);

  /**
   * Unbind activity.
   */
  void dispose();

  /**
   * Purchases SKU.
   * 
   * @param activity Activity
   * @param product SKU information
   * @param handler callback handler for handling purchase
   * @param listener callback for notifying about purchase state change
   */
  void purchaseProduct(Activity activity, Shop$ShopProduct product, PurchaseHandler handler, PurchaseListener listener);

  /**
   * Purchases set of SKUs.
   * 
   * @param activity Activity
   * @param productCollection Collection of SKUs with information
   * @param handler callback handler for handling purchase
   * @param listener callback for notifying about purchase state change
   */
  void purchaseProducts(Activity activity, Collection<Shop$ShopProduct> productCollection, PurchaseHandler handler, PurchaseListener listener);

  /**
   * Finishes purchase.
   * 
   * @param product SKU information
   * @return true if success, false otherwise
   */
  boolean finishPurchase(Shop$ShopProduct product);

  /**
   * Returns version of API supported by the shop.
   */
  int getApiVersion();

  /**
   * Query purchases for given product type.
   * 
   * @param product ShopProduct instance with defined product type, so it can be used as filter
   * @return last known ShopProduct instance for a given product
   */
  Shop$ShopProduct queryPurchase(Shop$ShopProduct product);
}
