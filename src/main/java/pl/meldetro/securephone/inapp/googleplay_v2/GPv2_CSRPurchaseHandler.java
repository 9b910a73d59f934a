/*
 * Handles Google Play purchase callbacks by fetching a license from a licensing server and
 * installing it. For a PURCHASED product it preserves the purchase and posts the app public key,
 * license parameters, sku, a Google account e-mail and Play's signed data to the server. It then
 * parses the reply, stores it as the license and confirms the purchase; ALREADY_ENTITLED is only
 * confirmed. Each failure on this path becomes a ShoppingException carrying an ActivationResult,
 * which ProductPurchaseObserver reports to the listener.
 */
package pl.meldetro.securephone.inapp.googleplay_v2;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.util.Base64;
import android.util.Patterns;

import java.util.Hashtable;
import java.util.regex.Pattern;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.license.LicenseResponseError;
import pl.meldetro.securephone.inapp.ActivationResult;
import pl.meldetro.securephone.inapp.Shop.PurchaseState;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;
import pl.meldetro.securephone.inapp.ShoppingException;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.http.HttpResponse2;
import pl.meldetro.smimelib.license.InvalidLicenseServerResponseException;
import pl.meldetro.smimelib.license.LicenseParams;
import pl.meldetro.smimelib.license.LicenseParser;
import pl.meldetro.smimelib.license.LicenseResponse;

public class GPv2_CSRPurchaseHandler extends GPv2PreservingPurchaseHandler {

    @Override
    public void onPurchaseStateChanged(ShopProduct purchase) throws ShoppingException {
        if (MLog.debugFlag) MLog.debug(MLog.tagFor(this), "onPurchaseStateChanged " + purchase);
        if (purchase.purchaseState == PurchaseState.PURCHASED) { //PURCHASE INAPP ITEM

            // preservePurchase is called before the network request, so it happens even when
            // fetching the license fails.
            preservePurchase(purchase);
            byte[] licenseBytes = requestLicenseBytes(purchase);

            try {
                LicenseResponse response = LicenseParser.parse(licenseBytes);
                SmimeLib.getLicenseController().setLicenseFlag(false);
                SmimeLib.getLicenseController().storeLicense(response);
            } catch (InvalidLicenseServerResponseException e) {
                if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Invalid License Server Response", e);
                throw new ShoppingException(ActivationResult.ERR_LICENCE);
            }

            // Reached only after the license is stored; any exception above skips confirmation.
            confirmPurchase(purchase);

        } else if (purchase.purchaseState == PurchaseState.ALREADY_ENTITLED) { //ALREADY BOUGHT INAPP ITEM
            confirmPurchase(purchase);
        } else if (purchase.purchaseState == PurchaseState.ERROR
                || purchase.purchaseState == PurchaseState.CANCELED) {
            // ERROR and CANCELED fail with ERR_UNKNOWN; a state matching no branch, such as
            // REFUNDED, returns without doing anything.
            MLog.log(MLog.tagFor(this), "onPurchaseStateChanged wrong purchase state: " + purchase);
            throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
        }
    }

    private byte[] requestLicenseBytes(ShopProduct purchase) throws ShoppingException {
        try {
            HttpResponse2 response = requestLicenseResponse(purchase);
            // Only status 200 returns the body; any other status first hands the body text to
            // LicenseResponseError.match, then ends in ERR_UNKNOWN if that call returns.
            if(response.getStatusCode() == 200) return response.getBody();
            LicenseResponseError.match(new String(response.getBody()));
            if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Invalid response code " + response.getStatusCode());
            throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
        } catch (ShoppingException e) {
            // Rethrown unchanged so a result chosen deeper, such as ERR_NETWORK from
            // requestLicenseResponse, is not turned into ERR_UNKNOWN by the general catch below.
            throw e;
        } catch (Exception e) {
            if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Unknown exception", e);
            throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
        }
    }

    private HttpResponse2 requestLicenseResponse(ShopProduct purchase) throws Exception {
        AppKeyState asr = AndroidConfigurationProvider.getInstance().getProfile();
        Hashtable<String, String> additionalParameters = new Hashtable<String, String>();
        // Flag 0 is Base64.DEFAULT, which wraps long output into lines.
        additionalParameters.put("applicationKey", new String(Base64.encode(asr.getPublicKey(), 0)));
        LicenseParams.putLicenseParams(additionalParameters, SmimeLib.getVersionName(), true);
        additionalParameters.put("sku", purchase.sku);
        // getAccountEmail throws when no Google account name looks like an e-mail address, and
        // requestLicenseBytes turns that into ERR_UNKNOWN.
        additionalParameters.put("email", getAccountEmail());
        additionalParameters.put("rawData", purchase.rawData);
        additionalParameters.put("signature", purchase.rawSignature);
        try {
            // Only RequestException maps to ERR_NETWORK; any other exception propagates and
            // becomes ERR_UNKNOWN in requestLicenseBytes.
            return SmimeLib.getOptions().postHashtable("licensing.example", "/LicenseService2/android/addcsr", additionalParameters,
                    true, 8444);
        } catch (RequestException e) {
            if(MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Request error while asking for new cert slot", e);
            throw new ShoppingException(ActivationResult.ERR_NETWORK);
        }
    }

    protected GPv2_CSRPurchaseHandler() {
        super(null, null);
    }
    
    private String getAccountEmail() throws Exception {
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        AccountManager accountManager = AccountManager.get(activity);
        // Returns the first account of type com.google, in the order AccountManager lists them,
        // whose name matches Android's e-mail pattern.
        Account[] accounts = accountManager.getAccountsByType("com.google");
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                return account.name;
            }
        }
        throw new Exception("No primary address found!");
    }
}
