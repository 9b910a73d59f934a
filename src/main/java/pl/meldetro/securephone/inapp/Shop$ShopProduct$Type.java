package pl.meldetro.securephone.inapp;

/**
 * Type of purchase, can be "inapp" or "subs".
 */
public enum Shop$ShopProduct$Type {
      /** in-app product type */
      INAPP("inapp"),
      /** subscription product type */
      SUBSCRIPTION("subs");


      private final String name;
      Shop$ShopProduct$Type(String name)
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
      public static Shop$ShopProduct$Type from(String type) {
        for (Shop$ShopProduct$Type elem: Shop$ShopProduct$Type.values()) {
        if (elem.name.equalsIgnoreCase(type))
          return elem;
        }
        return INAPP;
      } 
    }
