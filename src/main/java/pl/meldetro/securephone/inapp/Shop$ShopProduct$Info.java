package pl.meldetro.securephone.inapp;

import pl.meldetro.securephone.android.Utils;

/**
 * Details about the in-app item.
 */
public class Shop$ShopProduct$Info {  
      private final String productId;
      private final String title;
      private final String description;

      public Shop$ShopProduct$Info(String productId, String title, String description) {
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
