/*
 * Installs a license from a raw license-server response body without going through a shop. The
 * body is parsed, and its signature bytes, when present, become the profile's certificate. The
 * license is then stored and the review context is told to activate it. A parse failure maps to
 * ERR_LICENCE and any other exception to ERR_UNKNOWN, each thrown as a ShoppingException.
 */
package pl.meldetro.securephone.inapp.googleplay_v2;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.inapp.ActivationResult;
import pl.meldetro.securephone.inapp.Shop.ShopProduct;
import pl.meldetro.securephone.inapp.ShoppingException;
import pl.meldetro.securephone.review.ReviewContext;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.license.InvalidLicenseServerResponseException;
import pl.meldetro.smimelib.license.LicenseParser;
import pl.meldetro.smimelib.license.LicenseResponse;

public class InternalActivator {
    public static void activate(byte[] body, ShopProduct product) throws ShoppingException {
        if(MLog.infoFlag) MLog.info(MLog.tagFor((Object) "inapp_Activator"), "Internal activation of product " + product.sku);
        try {
            LicenseResponse licenseResponse = LicenseParser.parse(body);
            byte[] cert = licenseResponse.getSignature();
            // A null signature leaves the profile's certificate untouched.
            if (cert != null)
                AndroidConfigurationProvider.getInstance().getProfile().setCertificate(cert);
            SmimeLib.getLicenseController().storeLicense(licenseResponse);
            ReviewContext.getInstance().activateLicense();

        } catch (InvalidLicenseServerResponseException e) {
            // Caught before the general Exception so a bad body reports ERR_LICENCE rather than
            // ERR_UNKNOWN.
            if (MLog.verboseFlag) MLog.error(MLog.tagFor((Object) "inapp_Activator"), "Invalid license server response", e);
            throw new ShoppingException(ActivationResult.ERR_LICENCE);
        } catch (Exception e) {
            if (MLog.verboseFlag) MLog.error(MLog.tagFor((Object) "inapp_Activator"), "Exception while activaty internally.", e);
            throw new ShoppingException(ActivationResult.ERR_UNKNOWN);
        }
    }
}
