package pl.meldetro.securephone.inapp.googleplay_v2;

public enum Consts$GPPurchaseState {
    PURCHASED, 		// 0
    CANCELED, 		// 1
    REFUNDED;			// 2
    
    /**
     * The index is the ordinal, so the declaration order matters; any index out of range gives
     * CANCELED.
     */
    public static Consts$GPPurchaseState valueOf(int index) {
  	  Consts$GPPurchaseState values[] = values();
  	  return (index >= 0 && index < values.length) ? values[index] : CANCELED;
  	}

}
