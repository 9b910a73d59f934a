/*
 * Amazon purchase handler that, for a completed purchase, asks the licensing service for one new
 * CSR slot for this installation instead of activating a license. It preserves the purchase first,
 * confirms it only after a 200 response, and maps request errors and non-200 statuses to
 * ERR_NETWORK.
 */
package pl.meldetro.securephone.inapp.amazon;

import android.util.Base64;

import java.util.Hashtable;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.inapp.ActivationResult;
import pl.meldetro.securephone.inapp.Shop.PurchaseState;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;
import pl.meldetro.securephone.inapp.ShoppingException;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.http.HttpResponse2;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.license.LicenseParams;

public class AmazonAppstore_CSRPurchaseHandler extends AmazonAppstorePreservingPurchaseHandler {

  protected AmazonAppstore_CSRPurchaseHandler() {
    super(null, null);
  }

  @Override
  public void onPurchaseStateChanged(ShopProduct product) throws ShoppingException {
    if (MLog.debugFlag)
      MLog.debug(MLog.tagFor(this), "onPurchaseStateChanged "+product);

    // As in the license handler, only PURCHASED contacts the server; REFUNDED, PURCHASE_STARTED
    // and a null state fall through without any action.
    if (product.purchaseState == PurchaseState.PURCHASED) {
      preservePurchase(product);
      HttpResponse2 response = requestNewCsrSlot(product);
      // A non-200 status throws before confirmPurchase, so the preserved copy stays stored.
      if (response.getStatusCode() != 200) {
        if (MLog.verboseFlag)
          MLog.info(MLog.tagFor(this), "Response code while asking for a new csr: " + response.getStatusCode());
        throw new ShoppingException(ActivationResult.ERR_NETWORK);
      }
      confirmPurchase(product);
    } else if (product.purchaseState == PurchaseState.ALREADY_ENTITLED) {
      confirmPurchase(product);
    } else if (product.purchaseState == PurchaseState.ERROR || product.purchaseState == PurchaseState.CANCELED) {
      MLog.error(MLog.tagFor(this), "onPurchaseStateChanged wrong purchase state: " + product);
      throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
    }
  }

  private HttpResponse2 requestNewCsrSlot(ShopProduct product) throws ShoppingException {
    AndroidConfigurationProvider provider = AndroidConfigurationProvider.getInstance();

    AppKeyState appKeyState = provider.getProfile();
    Hashtable<String, String> table = new Hashtable<String, String>();
    // Android's DEFAULT flags wrap the Base64 text with line breaks, and the resulting string
    // keeps them.
    table.put("applicationKey", new String(Base64.encode(appKeyState.getPublicKey(), Base64.DEFAULT)));
    LicenseParams.putLicenseParams(table, SmimeLib.getVersionName(), true);
    table.put("installationId", SmimeLib.getLicenseController().getInstallationId());
    // Requests exactly one slot per purchase.
    table.put("count", "1");

    try {
      return SmimeLib.getOptions().postHashtable(
              "licensing.example",
              "/LicenseService2/amazon/addcsr",
              table, 
              true,
              8444);
    }
    catch (RequestException e) {
      if (MLog.verboseFlag)
        MLog.warn(MLog.tagFor(this), "Request error while asking for new cert slot", e);
      throw new ShoppingException(ActivationResult.ERR_NETWORK);
    }

  }

}
