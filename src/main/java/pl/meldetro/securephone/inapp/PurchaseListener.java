/*
 * Events a Shop reports to a listener: a purchase starting with its PurchaseState, handling of a
 * product starting and ending with an ActivationResult, and a restore starting with a success
 * flag. NullPurchaseListener only logs each event at info level when MLog info logging is on.
 */
package pl.meldetro.securephone.inapp;

import pl.meldetro.securephone.android.MLog;

/**
 * Listener interface for events from the {@link Shop}.
 */
public interface PurchaseListener {
    void onPurchaseStarted(Shop.ShopProduct document, Shop.PurchaseState ok);

    void onHandlingStarted(Shop.ShopProduct document);

    void onHandlingEnded(Shop.ShopProduct shopProduct, ActivationResult activationResult);

    void onRestoreStarted(boolean ok);

    class NullPurchaseListener implements PurchaseListener {
        @Override
        public void onPurchaseStarted(Shop.ShopProduct document, Shop.PurchaseState ok) {
            if (MLog.infoFlag) {
                MLog.info(MLog.tagFor(this), "onPurchaseStarted: ok=" + ok + " " + document);
            }
        }

        @Override
        public void onHandlingStarted(Shop.ShopProduct document) {
            if (MLog.infoFlag) {
                MLog.info(MLog.tagFor(this), "onHandlingStarted: " + document);
            }
        }

        @Override
        public void onHandlingEnded(Shop.ShopProduct shopProduct, ActivationResult activationResult) {
            if (MLog.infoFlag) {
                // shopProduct is dereferenced for its sku, so a null product throws
                // NullPointerException here when info logging is on. The other methods concatenate
                // the object, which prints "null".
                MLog.info(MLog.tagFor(this), "onHandlingEnded: activationResult:" + activationResult + " " + shopProduct.sku);
            }
        }

        @Override
        public void onRestoreStarted(boolean ok) {
            if (MLog.infoFlag) {
                MLog.info(MLog.tagFor(this), "onRestoreStarted: ok=" + ok);
            }
        }
    }
}
