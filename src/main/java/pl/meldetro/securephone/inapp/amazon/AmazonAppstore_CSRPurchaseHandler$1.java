/*
 * Runnable that replays one purchase through the CSR purchase handler and reports start and end to
 * an optional listener. The handler and product fields must be set before run; the listener may
 * stay null. Success reports OK, a ShoppingException reports its own result, and any other
 * exception leaves run without calling onHandlingEnded.
 */
package pl.meldetro.securephone.inapp.amazon;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.inapp.ActivationResult;
import pl.meldetro.securephone.inapp.PurchaseListener;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;
import pl.meldetro.securephone.inapp.ShoppingException;

/**
 * Handler for previously unhandled purchases.
 */
class AmazonAppstore_CSRPurchaseHandler$1 implements
    Runnable {

  PurchaseListener listener;
  AmazonAppstore_CSRPurchaseHandler handler;
  ShopProduct product;

  @Override
  public void run() {
    if (listener != null) {
      listener.onHandlingStarted(product);
    }
    try {
      handler.onPurchaseStateChanged(product);
      if (listener != null) {
        listener.onHandlingEnded(product, ActivationResult.OK);
      }
    } catch (ShoppingException e) {
      ActivationResult result = e.activationResult;
      MLog.warn(MLog.tagFor(this), "Failed to resume unhandled purchase with result: " +
          result.name(), e);
      if (listener != null) {
        listener.onHandlingEnded(product, result);
      }
    }
  }

}
