/*
 * Chooses, per store backend, which Shop implementation and which purchase handlers get built;
 * ShoppingMall holds one constant and calls these methods on it. Each constant overrides all three
 * abstract methods, and every handler it creates receives ShoppingMall.getShop(), so the handler
 * works with the mall's shared shop, which is created on that first call if needed. The boolean
 * passed to the v2 and Amazon handlers picks license activation with false or prolongation with
 * true.
 */
package pl.meldetro.securephone.inapp;

import android.app.Activity;

import pl.meldetro.securephone.inapp.amazon.AmazonAppstoreLicensePurchaseHandler;
import pl.meldetro.securephone.inapp.amazon.AmazonAppstoreShop;
import pl.meldetro.securephone.inapp.googleplay.GPLicensePurchaseHandler;
import pl.meldetro.securephone.inapp.googleplay.GPShop;
import pl.meldetro.securephone.inapp.googleplay_v2.GPv2LicensePurchaseHandler;
import pl.meldetro.securephone.inapp.googleplay_v2.GPv2Shop;

/*
 * Used to instantiate appropriate Shop and PurchaseHandler objects.
 * See: createShop()
 */
enum ShoppingMall$ShopFactory {
    GOOGLE_PLAY {
      @Override
      Shop createShop() {
        return new GPShop();
      }

      @Override
      PurchaseHandler createLicensePurchaseHandler(Activity activity) {
        return new GPLicensePurchaseHandler(activity, ShoppingMall.getShop());
      }
      
      @Override
      PurchaseHandler createProlongationPurchaseHandler(Activity activity) {
        // Only this constant offers no prolongation handler, so a caller using GOOGLE_PLAY must
        // not ask for one or it gets an unchecked exception.
        throw new RuntimeException("Not supported here");
      }
    },
  
    GOOGLE_PLAY_v2 {
      @Override
      Shop createShop() {
        return new GPv2Shop();
      }

      @Override
      PurchaseHandler createLicensePurchaseHandler(Activity activity) {
        return new GPv2LicensePurchaseHandler(activity, ShoppingMall.getShop(), false);
      }
      
      @Override
      PurchaseHandler createProlongationPurchaseHandler(Activity activity) {
        return new GPv2LicensePurchaseHandler(activity, ShoppingMall.getShop(), true);
      }
      
    },
    
    AMAZON_APPSTORE {
      @Override
      Shop createShop() {
        return new AmazonAppstoreShop();
      }

      @Override
      PurchaseHandler createLicensePurchaseHandler(Activity activity) {
        return new AmazonAppstoreLicensePurchaseHandler(activity, ShoppingMall.getShop(), false);
      }
      
      @Override
      PurchaseHandler createProlongationPurchaseHandler(Activity activity) {
        return new AmazonAppstoreLicensePurchaseHandler(activity, ShoppingMall.getShop(), true);
      }
      
    };

    /**
     * Each call builds a new handler, passing the activity to its constructor; unlike the shop in
     * ShoppingMall, handlers are never cached.
     */
    abstract PurchaseHandler createLicensePurchaseHandler(Activity activity);

    abstract Shop createShop();
    
    abstract PurchaseHandler createProlongationPurchaseHandler(Activity activity);

  }
