/*
 * Declares the callbacks used to process purchases: a product's state change, which may fail with
 * ShoppingException, a count of new purchases, and protected hooks to save and to confirm a
 * purchase. NullPurchaseHandler implements all four as no-ops. Each of its methods only logs its
 * name when MLog debug logging is on.
 */
package pl.meldetro.securephone.inapp;

import pl.meldetro.securephone.android.MLog;

public abstract class PurchaseHandler {
    /**
     * Invoked when purchase transaction changed his state.
     */
    public abstract void onPurchaseStateChanged(Shop.ShopProduct document) throws ShoppingException;

    /**
     * Notifies about new purchases.
     */
    public abstract void notifyNewPurchases(int count);


    /**
     * Save properties from purchase.
     */
    protected abstract void preservePurchase(Shop.ShopProduct product);

    /**
     * Invoked to confirm the given purchase.
     */
    protected abstract void confirmPurchase(Shop.ShopProduct document);

    /**
     * Its onPurchaseStateChanged drops the throws clause, so code holding this concrete type needs
     * no catch.
     */
    public static class NullPurchaseHandler extends PurchaseHandler {
        @Override
        public void onPurchaseStateChanged(Shop.ShopProduct document) {
            if (MLog.debugFlag) {
                MLog.debug(MLog.tagFor(this), "onPurchaseStateChanged");
            }

        }

        @Override
        public void notifyNewPurchases(int count) {
            if (MLog.debugFlag) {
                // The logged name differs from the method name, so search logs for
                // "onNewPurchases".
                MLog.debug(MLog.tagFor(this), "onNewPurchases");
            }

        }

        @Override
        protected void preservePurchase(Shop.ShopProduct product) {
            if (MLog.debugFlag) {
                MLog.debug(MLog.tagFor(this), "preservePurchase");
            }

        }

        @Override
        protected void confirmPurchase(Shop.ShopProduct document) {
            if (MLog.debugFlag) {
                MLog.debug(MLog.tagFor(this), "confirmPurchase");
            }
        }
    }
}
