package pl.meldetro.securephone.inapp;

import android.app.Activity;
import android.content.Context;

import java.util.Collection;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import pl.meldetro.securephone.android.Utils;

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
  void purchaseProduct(Activity activity, Shop.ShopProduct product, PurchaseHandler handler, PurchaseListener listener);

  /**
   * Purchases set of SKUs.
   * 
   * @param activity Activity
   * @param productCollection Collection of SKUs with information
   * @param handler callback handler for handling purchase
   * @param listener callback for notifying about purchase state change
   */
  void purchaseProducts(Activity activity, Collection<Shop.ShopProduct> productCollection, PurchaseHandler handler, PurchaseListener listener);

  /**
   * Finishes purchase.
   * 
   * @param product SKU information
   * @return true if success, false otherwise
   */
  boolean finishPurchase(Shop.ShopProduct product);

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
  Shop.ShopProduct queryPurchase(Shop.ShopProduct product);

  /**
   * The class represents information about purchased item.
   */
  public class ShopProduct implements Serializable {

    public Shop.ShopProduct.Info details;

    /**
     * All fields start as null or zero, except type, which defaults to INAPP.
     */
    public ShopProduct() { }   

    /**
     * SKU name
     */
    public String sku;
    /**
     * Type of purchase
     */
    public Shop.ShopProduct.Type type = Shop.ShopProduct.Type.INAPP;
    /**
     * Purchase time
     */
    public long purchaseTime;
    /**
     * Purchase state
     */
    public Shop.PurchaseState purchaseState;

    /**
     * Raw purchase data
     */
    public String rawData;
    /**
     * Signature of the raw purchase data
     */
    public String rawSignature;
    /**
     * Developer payload of the purchase
     */
    public String developerPayload;

    /**
     * Token to refer purchase on the store server
     */
    public String purchaseToken;
    /**
     * Request id for the purchase
     */
    public String requestId;
    /**
     * User id of the purchase
     */
    public String userId;

    /**
     * Order id of the purchase
     */
    public String orderId;
    public String notificationId;

    /**
     * Other data to store with ShopProduct
     */
    public Object otherData;

    /**
     * used for optional prolongation purchase to store transaction code of confirmed purchase
     */
    public String transactionCode;
    /**
     * Changing this value makes products already stored as serialized strings fail to deserialize.
     */
    private static final long serialVersionUID = -7989717304586430189L;

    @Override
    public String toString() {
      String result = "";
      try {
        result = Utils.toDebugString(this);
      } catch (Exception e) {
        result = super.toString();
      }
      return result;
    }
    
    /**
     * Java-serializes, then Base64-encodes. Closing the stream flushes the last Base64 block, so
     * close must come before toByteArray. writeObject throws NotSerializableException if details
     * or otherData holds an object that is not Serializable; Info does not implement Serializable.
     */
    public static String serialize(Shop.ShopProduct object) throws IOException {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(baos, Base64.DEFAULT));
      oos.writeObject(object);
      oos.close();
      return new String(baos.toByteArray());      
    }
    
    /**
     * Reverse of serialize. The cast throws ClassCastException if the stream holds another type.
     */
    public static Shop.ShopProduct deserialize(String serializedObject) throws StreamCorruptedException, IOException, ClassNotFoundException {
      ObjectInputStream ois = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(serializedObject.getBytes()), Base64.DEFAULT));
      Shop.ShopProduct product = (Shop.ShopProduct) ois.readObject();
      ois.close();
      return product;      
    }

    /**
     * Creates internal, null object instance. Null objects are used instead of nulls to avoid
     * NullPointerException in classes that have no idea that particular Shop implementation
     * could not determine product details.
     * @return PRODUCT with purchaseState set as ERROR
     */
    public static Shop.ShopProduct nullProduct() {
      Shop.ShopProduct product = new Shop.ShopProduct();
      // Empty rather than null, so preference keys and log strings built from sku still work.
      product.sku = "";
      product.purchaseState = Shop.PurchaseState.ERROR;
      return product;
    }

    /**
     * Details about the in-app item.
     */
    public static class Info {  
      private final String productId;
      private final String title;
      private final String description;

      public Info(String productId, String title, String description) {
        this.productId = productId;
        this.title = title;
        this.description = description;
      }

      public String getDescription() {
        return description;
      }

      /**
       * If Utils.toDebugString throws, this falls back to Object.toString(), so logging an Info
       * never throws from here.
       */
      @Override
      public String toString() {
        String result = "";
        try {
          result = Utils.toDebugString(this);
        } catch (Exception e) {
          result = super.toString();
        }

        return result;
      }
    }

    /**
     * Type of purchase, can be "inapp" or "subs".
     */
    public enum Type {
      /** in-app product type */
      INAPP("inapp"),
      /** subscription product type */
      SUBSCRIPTION("subs");


      private final String name;
      Type(String name)
      {
        this.name = name;
      }
      public String getName() {
        return name;
      }
      /**
       * Matches the store name case-insensitively. An unknown or null type falls back to INAPP
       * rather than failing.
       */
      public static Shop.ShopProduct.Type from(String type) {
        for (Shop.ShopProduct.Type elem: Shop.ShopProduct.Type.values()) {
        if (elem.name.equalsIgnoreCase(type))
          return elem;
        }
        return INAPP;
      } 
    }
  }

  /**
   * The handlers here act on PURCHASED, ALREADY_ENTITLED, ERROR and CANCELED; REFUNDED and
   * PURCHASE_STARTED cause no action.
   */
  public enum PurchaseState {
    PURCHASED,
    REFUNDED,
    CANCELED,
    ALREADY_ENTITLED,
    ERROR,
    PURCHASE_STARTED
  }

  /**
   * Callback for a billing support check; receives a single boolean result.
   */
  public interface IsBillingSupportedCallback {
    public void onBillingSupportChecked(boolean isSupported);
  }
}
