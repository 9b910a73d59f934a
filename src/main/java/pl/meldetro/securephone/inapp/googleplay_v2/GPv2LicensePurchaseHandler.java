/*
 * Handles a purchase-state callback for a license or prolongation product. On PURCHASED it first
 * stores the signed purchase data, then posts that data to a license server along with the
 * profile's public key and a Google account email. It passes the returned bytes to
 * InternalActivator and finally confirms the purchase. The prolong flag chosen at construction
 * picks both the endpoint and how a 421 reply is reported. Failures surface as ShoppingException
 * with an ActivationResult code.
 */
package pl.meldetro.securephone.inapp.googleplay_v2;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.util.Patterns;

import java.util.Hashtable;
import java.util.regex.Pattern;

import lib.org.bouncycastle.util.a.a;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.inapp.ActivationResult;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.securephone.inapp.Shop.PurchaseState;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;
import pl.meldetro.securephone.inapp.ShoppingException;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.http.HttpResponse2;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.crypto.csr.RequestException;

/**
 * This object handles purchases of licenses and prolongations.
 */
public class GPv2LicensePurchaseHandler extends GPv2PreservingPurchaseHandler {
	/**
	 * Fixed per handler; it selects the prolong or activate URL and the 421 handling.
	 */
	private final boolean prolong;
	
	public GPv2LicensePurchaseHandler(Activity activity, Shop shop, boolean prolong) {
		super(activity, shop);
		this.prolong = prolong;
	}

  /**
   * Synchronized so that two callbacks on one handler cannot interleave their writes and removals
   * of the same SKU's preference keys.
   */
  @Override
  public synchronized void onPurchaseStateChanged(ShopProduct product) throws ShoppingException {
    if (MLog.debugFlag) MLog.debug(MLog.tagFor(this), "onPurchaseStateChanged: " + product);
    if(product.purchaseState == PurchaseState.PURCHASED) {
      // Stored before the network call, so the signed data stays saved if the request throws; in
      // that case confirmPurchase is never reached.
      preservePurchase(product);
      
      // request and install code
    	byte []licence;
    	if(prolong)
    		licence = requestProlongation(product);
    	else
    		licence = requestLicense(product);
      // A null body skips activation, but the purchase is still confirmed below.
      if(licence != null)
      	InternalActivator.activate(licence, product);
      
      confirmPurchase(product);
    }
    else if(product.purchaseState == PurchaseState.REFUNDED || product.purchaseState == PurchaseState.CANCELED) {
    	confirmPurchase(product);
    }
    else {
    	// Confirmed before throwing, so the shop still finishes a purchase in an unexpected state.
    	confirmPurchase(product);
      MLog.e(MLog.tagFor(this), "onPurchaseStateChanged wrong purchase state: " + product);
    	throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
    }
  }

  private byte[] requestLicense(ShopProduct product) throws ShoppingException {
    if (MLog.debugFlag) MLog.debug(MLog.tagFor(this), "Asking for licence code... " + product.developerPayload);
    try {
      HttpResponse2 response = sendLicenseRequest(product);
      // Only 200 counts as success; for example, 500 becomes ERR_NETWORK.
      if (response.getStatusCode() != 200) {
        if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Response code while asking for licence code: " + response.getStatusCode());
        throw new ShoppingException(ActivationResult.ERR_NETWORK);
      } else {
        return response.getBody();
      }
    } catch (ShoppingException e) {
      throw e;
    } catch (RequestException e) {
      if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Request error while asking for licence code", e);
      throw new ShoppingException(ActivationResult.ERR_NETWORK);
    } catch (Exception e) {
      if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Unknown exception", e);
      throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
    }
  }
  
  private byte[] requestProlongation(ShopProduct product) throws ShoppingException {
    if (MLog.debugFlag) MLog.debug(MLog.tagFor(this), "Asking for prolongation... " + product.developerPayload);
    try {
      HttpResponse2 response = sendLicenseRequest(product);
      if (response.getStatusCode() != 200) {
        if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Response code while asking for licence code: " + response.getStatusCode());
        // 421 becomes ERR_PROLONG_NO_LICENSE; every other non-200 status becomes ERR_NETWORK.
        if(response.getStatusCode() == 421)
        	throw new ShoppingException(ActivationResult.ERR_PROLONG_NO_LICENSE);
        else
        	throw new ShoppingException(ActivationResult.ERR_NETWORK);
      } else {
        return response.getBody();
      }
    } catch (ShoppingException e) {
      throw e;
    } catch (RequestException e) {
      if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Request error while asking for prolongation", e);
      throw new ShoppingException(ActivationResult.ERR_NETWORK);
    } catch (Exception e) {
      if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Unknown exception", e);
      throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
    }
  }

  /**
   * Any exception here, including from building parameters, propagates to the caller's mapping
   * into ShoppingException.
   */
  private HttpResponse2 sendLicenseRequest(ShopProduct product) throws Exception {
    Hashtable<String, String> params = new Hashtable<String, String>();
    AppKeyState profile = AndroidConfigurationProvider.getInstance().getProfile();
    if (!profile.isReady()) {
      profile.reset();
    }

    // Hashtable rejects null values, so a null sku, rawData or rawSignature throws
    // NullPointerException, which the caller reports as ERR_UNKNOWN.
    params.put("applicationKey", new String(a.a(profile.getPublicKey())));
    params.put("sku", product.sku);
    params.put("email", findAccountEmail());
    params.put("rawData", product.rawData);
    params.put("signature", product.rawSignature);

    String host  = "license-server.example";
    String url = prolong ? "/LicenseService2/android/prolong" : "/LicenseService2/android/activate";
    int port = 8444;
    return SmimeLib.getOptions().postHashtable(host, url, params, true, port);
  }

  /**
   * Returns the first "com.google" account whose name matches the email pattern, in the order
   * AccountManager lists them.
   */
  private String findAccountEmail() throws Exception {
    AccountManager manager = AccountManager.get(activity);
    Account[] accounts = manager.getAccountsByType("com.google"); //$NON-NLS-1$
    final Pattern EMAIL_ADDRESS = Patterns.EMAIL_ADDRESS;

    for (Account account : accounts) {
      if (EMAIL_ADDRESS.matcher(account.name).matches()) {
        return account.name;
      }
    }

    throw new Exception("No primary address found!"); //$NON-NLS-1$
  }
}
