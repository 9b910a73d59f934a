package pl.meldetro.securephone.inapp;

/**
 * The handlers here act on PURCHASED, ALREADY_ENTITLED, ERROR and CANCELED; REFUNDED and
 * PURCHASE_STARTED cause no action.
 */
public enum Shop$PurchaseState {
    PURCHASED,
    REFUNDED,
    CANCELED,
    ALREADY_ENTITLED,
    ERROR,
    PURCHASE_STARTED
  }
