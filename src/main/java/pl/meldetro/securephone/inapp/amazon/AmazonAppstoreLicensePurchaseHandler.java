/*
 * Turns an Amazon Appstore purchase into a license activation or prolongation by posting purchase
 * and device data to a licensing service and handing the returned bytes to InternalActivator.
 * onPurchaseStateChanged drives the flow: it preserves the purchase through the base class, sends
 * the request chosen by the prolongation flag, activates, then confirms, which removes the
 * preserved copy. Because confirmation comes last, a failure at any earlier step leaves the
 * preserved copy in place.
 */
package pl.meldetro.securephone.inapp.amazon;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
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
import pl.meldetro.securephone.inapp.googleplay_v2.InternalActivator;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.http.HttpResponse2;
import pl.meldetro.smimelib.crypto.csr.RequestException;

public class AmazonAppstoreLicensePurchaseHandler extends
        AmazonAppstorePreservingPurchaseHandler {

    /**
     * Fixed at construction; it selects the prolong path, the transactionCode field and the
     * prolongation request method instead of first activation.
     */
    private final boolean prolongation;

    public AmazonAppstoreLicensePurchaseHandler(Context context, Shop shop,
            boolean prolongation) {
        super(context, shop);
        this.prolongation = prolongation;
    }

    @Override
    public void onPurchaseStateChanged(ShopProduct product)
            throws ShoppingException {
        if (MLog.debugFlag)
            MLog.debug(MLog.tagFor(this), "onPurchaseStateChanged " + product);

        // Only PURCHASED triggers a server request; ALREADY_ENTITLED just confirms, ERROR and
        // CANCELED throw ERR_UNKNOWN, and any other state, such as REFUNDED, PURCHASE_STARTED or
        // null, returns without doing anything.
        if (product.purchaseState == PurchaseState.PURCHASED) {
            // Stored before the network call so the purchase is kept if the request or activation
            // throws, since confirmPurchase is then never reached.
            preservePurchase(product);
            byte[] csr = prolongation ? requestProlongation(product)
                    : requestLicense(product);

            // A null body skips activation, yet the purchase is still confirmed.
            if (csr != null) {
                InternalActivator.activate(csr, product);
            }
            confirmPurchase(product);
        } else if (product.purchaseState == PurchaseState.ALREADY_ENTITLED) {
            confirmPurchase(product);
        } else if (product.purchaseState == PurchaseState.ERROR
                || product.purchaseState == PurchaseState.CANCELED) {
            MLog.error(MLog.tagFor(this),
                    "onPurchaseStateChanged wrong purchase state: " + product);
            throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
        }
    }

    /**
     * Returns the response body for a 200 status; a RequestException from the post becomes
     * ERR_NETWORK, and failures while building the request, such as no matching email account or a
     * null field, end in ERR_UNKNOWN.
     */
    private byte[] requestLicense(ShopProduct product)
            throws ShoppingException {
        if (MLog.debugFlag)
            MLog.debug(MLog.tagFor(this), "Asking for licence code... "
                    + product);
        try {
            HttpResponse2 response = sendLicenseRequest(product);
            if (response.getStatusCode() != 200) {
                if (MLog.verboseFlag)
                    MLog.info(MLog.tagFor(this),
                            "Response code while asking for licence code: "
                                    + response.getStatusCode());
                throw new ShoppingException(ActivationResult.ERR_NETWORK);
            }
            return response.getBody();
        } catch (RequestException e) {
            if (MLog.verboseFlag)
                MLog.warn(MLog.tagFor(this),
                        "Request error while asking for licence code", e);
            throw new ShoppingException(ActivationResult.ERR_NETWORK);
        } catch (Exception e) {
            if (MLog.verboseFlag)
                MLog.warn(MLog.tagFor(this), "Unknown exception", e);
            throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
        }
    }

    /**
     * Shares sendLicenseRequest with requestLicense; since the prolongation flag is set here, that
     * method uses the prolong path and adds transactionCode, and a RequestException again becomes
     * ERR_NETWORK.
     */
    private byte[] requestProlongation(ShopProduct product)
            throws ShoppingException {
        if (MLog.debugFlag)
            MLog.debug(MLog.tagFor(this), "Asking for prolongation... "
                    + product);
        try {
            HttpResponse2 response = sendLicenseRequest(product);
            if (response.getStatusCode() != 200) {
                if (MLog.verboseFlag)
                    MLog.info(MLog.tagFor(this),
                            "Response code while asking for licence code: "
                                    + response.getStatusCode());
                if (response.getStatusCode() == 421)
                    throw new ShoppingException(
                            ActivationResult.ERR_PROLONG_NO_LICENSE);
                else
                    throw new ShoppingException(ActivationResult.ERR_NETWORK);
            }
            return response.getBody();
        } catch (RequestException e) {
            if (MLog.verboseFlag)
                MLog.warn(MLog.tagFor(this),
                        "Request error while asking for prolongation", e);
            throw new ShoppingException(ActivationResult.ERR_NETWORK);
        } catch (Exception e) {
            if (MLog.verboseFlag)
                MLog.warn(MLog.tagFor(this), "Unknown exception", e);
            throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
        }
    }

    /**
     * Hashtable rejects null values, so userId, requestId, sku, purchaseToken and, when
     * prolonging, transactionCode must all be non-null, or put throws NullPointerException, which
     * the callers turn into ERR_UNKNOWN.
     */
    private HttpResponse2 sendLicenseRequest(ShopProduct product)
            throws Exception {
        Hashtable<String, String> table = new Hashtable<String, String>();

        AppKeyState appKeyState = AndroidConfigurationProvider.getInstance()
                .getProfile();

        if (!appKeyState.isReady()) {
            appKeyState.reset();
        }

        table.put("applicationKey",
                new String(a.a(appKeyState.getPublicKey())));
        table.put("imei", AndroidConfigurationProvider.getInstance()
                .getVersionName());
        table.put("email", getPrimaryEmail());
        table.put("userId", product.userId);
        table.put("requestId", product.requestId);
        table.put("sku", product.sku);
        table.put("purchaseToken", product.purchaseToken);
        // Only the prolongation request carries transactionCode; the activation request leaves
        // that key out entirely.
        if (prolongation) {
            table.put("transactionCode", product.transactionCode);
        }

        // The path is the only argument that differs between activation and prolongation; the rest
        // are passed to postHashtable unchanged.
        return SmimeLib.getOptions().postHashtable(
                "licensing.example",
                prolongation ? "/LicenseService2/amazon/prolong"
                        : "/LicenseService2/amazon/activate", table, true,
                8444);
    }

    /**
     * Scans the device's accounts of type com.google in the order AccountManager returns them and
     * takes the first name matching Android's email pattern, so a name without an @ sign is
     * skipped in favour of a later one. With no match or no such accounts it throws, and the
     * request methods map that to ERR_UNKNOWN.
     */
    private String getPrimaryEmail() throws Exception {
        String possibleEmail;
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        AccountManager accManager = AccountManager.get(context);
        Account account;
        for (Account a : accManager.getAccountsByType("com.google")) {
            account = a;
            possibleEmail = account.name;
            if (emailPattern.matcher(possibleEmail).matches()) {
                return possibleEmail;
            }
        }
        throw new Exception("No primary address found!");
    }
}
