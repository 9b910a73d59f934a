/*
 * Fills request parameter tables for license calls with plain device parameters, parameters signed
 * by the current SmimeLib profile, or an encrypted activation code. Each method writes into the
 * caller's Hashtable and sets lang from the default locale, so calling more than one on a table
 * overwrites lang with the same value.
 */
package pl.meldetro.smimelib.license;

import java.util.Hashtable;
import java.util.Locale;

import lib.org.bouncycastle.crypto.CryptoException;
import lib.org.bouncycastle.util.a.a;

import pl.meldetro.smimelib.SmimeLib;

public class LicenseParams {
    
    /**
     * Hashtable rejects null values, which is why imei is added only when present.
     */
    public static void putLicenseParams(Hashtable<String, String> out, String imei, boolean includeProtocolVersion) {
        if (imei != null) out.put("imei", imei);
        if (includeProtocolVersion) out.put("protocolId", ProtocolVersion.VERSION.toString());
        out.put("lang", Locale.getDefault().getLanguage());
    }

    public static void putSignedParams(Hashtable<String, String> out, byte[] msg, String protocolVersion) {
        // Converts the version string with the platform default charset before delegating.
        putSignedParams(out, msg, protocolVersion.getBytes());
    }

    public static void putSignedParams(Hashtable<String, String> out, byte[] msg, byte[] protocolVersion) {
        out.put("applicationCertificate",
                new String(a.a(SmimeLib.getProfile().getCertificate())));
        out.put("signature",
                new String(a.a(SmimeLib.getProfile().encrypt(msg, protocolVersion))));
        out.put("lang", Locale.getDefault().getLanguage());
        // Hashtable.put throws NullPointerException if getInstallationId returns null.
        out.put("installationId", SmimeLib.getLicenseController().getInstallationId());
    }

    public static String putActivationParams(Hashtable<String, String> out, String purchaseToken, String googleCertificate) throws CryptoException {
        byte[] encryptedToken = LicenseParser.encrypt(purchaseToken, googleCertificate);
        String issuerToken = new String(a.a(encryptedToken));
        out.put("activationCode", issuerToken);
        out.put("lang", Locale.getDefault().getLanguage());
        // Returns the same encoded token that was stored under activationCode, so the caller can
        // keep the value it sent.
        return issuerToken;
    }
}
