/*
 * Enumerations for purchase states, product kinds and response codes. Each enum with an int lookup
 * maps an out-of-range index to a fallback constant.
 */
package pl.meldetro.securephone.inapp.googleplay_v2;

public class Consts {
  public static long UNSET_VALUE = -1;

  /**
   * Declaration order sets the integer codes, so reordering the constants changes how incoming
   * numbers map.
   */
  public enum GPPurchaseState {
    PURCHASED, 		// 0
    CANCELED, 		// 1
    REFUNDED;			// 2
    
    /**
     * Maps an ordinal back to its constant; for example 2 gives REFUNDED, while -1 or 3 gives
     * CANCELED.
     */
    public static Consts.GPPurchaseState valueOf(int index) {
  	  Consts.GPPurchaseState values[] = values();
  	  return (index >= 0 && index < values.length) ? values[index] : CANCELED;
  	}

  }

  public enum Managed {
    MANAGED,
    UNMANAGED,
    SUBSCRIPTION;
  }

  public enum ResponseCode {
    RESULT_OK, 			// 0
    RESULT_USER_CANCELED, 		// 1
    RESULT_SERVICE_UNAVAILABLE, 	// 2
    RESULT_BILLING_UNAVAILABLE, 	// 3
    RESULT_ITEM_UNAVAILABLE, 		// 4
    RESULT_DEVELOPER_ERROR, 		// 5
    RESULT_ERROR;					// 6
    
    /**
     * For example, 6, -1 and 7 all yield RESULT_ERROR.
     */
    public static Consts.ResponseCode valueOf(int index) {
  	  Consts.ResponseCode values[] = values();
  	  return (index >= 0 && index < values.length) ? values[index] : RESULT_ERROR;
    }
  }
}
