package pl.meldetro.securephone.inapp;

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
   * The class represents information about purchased item.
   */
  public class Shop$ShopProduct implements Serializable {

    public Shop$ShopProduct$Info details;

    /**
     * All fields start as null or zero, except type, which defaults to INAPP.
     */
    public Shop$ShopProduct() { }   

    /**
     * SKU name
     */
    public String sku;
    /**
     * Type of purchase
     */
    public Shop$ShopProduct$Type type = Shop$ShopProduct$Type.INAPP;
    /**
     * Purchase time
     */
    public long purchaseTime;
    /**
     * Purchase state
     */
    public Shop$PurchaseState purchaseState;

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
    public static String serialize(Shop$ShopProduct object) throws IOException {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(new Base64OutputStream(baos, Base64.DEFAULT));
      oos.writeObject(object);
      oos.close();
      return new String(baos.toByteArray());      
    }
    
    /**
     * Reverse of serialize. The cast throws ClassCastException if the stream holds another type.
     */
    public static Shop$ShopProduct deserialize(String serializedObject) throws StreamCorruptedException, IOException, ClassNotFoundException {
      ObjectInputStream ois = new ObjectInputStream(new Base64InputStream(new ByteArrayInputStream(serializedObject.getBytes()), Base64.DEFAULT));
      Shop$ShopProduct product = (Shop$ShopProduct) ois.readObject();
      ois.close();
      return product;      
    }

    /**
     * Creates internal, null object instance. Null objects are used instead of nulls to avoid
     * NullPointerException in classes that have no idea that particular Shop implementation
     * could not determine product details.
     * @return PRODUCT with purchaseState set as ERROR
     */
    public static Shop$ShopProduct nullProduct() {
      Shop$ShopProduct product = new Shop$ShopProduct();
      // Empty rather than null, so preference keys and log strings built from sku still work.
      product.sku = "";
      product.purchaseState = Shop$PurchaseState.ERROR;
      return product;
    }
  }
