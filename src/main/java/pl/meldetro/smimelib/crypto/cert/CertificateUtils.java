/*
 * Reads display text from a certificate. getCommonName and getOrganization each look up one
 * attribute type through the certificate's f() name and return the first non-null value that
 * firstValue finds. getKeyUsageText turns the key-usage bits into a comma-separated list of
 * localized names.
 */
package pl.meldetro.smimelib.crypto.cert;

import android.content.Context;

import lib.org.bouncycastle.asn1.i.a_2;

public class CertificateUtils {

    public static String getCommonName(lib.org.bouncycastle.cert.b cert) {
        return firstValue(cert.f().a(lib.org.bouncycastle.asn1.i.a.c.m));
    }

    public static String getOrganization(lib.org.bouncycastle.cert.b cert) {
        return firstValue(cert.f().a(lib.org.bouncycastle.asn1.i.a.c.G));
    }

    /**
     * Scans the entries in order and returns the string of the first non-null value; an empty
     * array, or entries holding only null values, gives null.
     */
    public static String firstValue(lib.org.bouncycastle.asn1.i.b[] rdn) {
        for (int i = 0; i < rdn.length; i++) {
            a_2[] atvs = rdn[i].g();
            for (int j = 0; j < atvs.length; j++) {
                if (atvs[j].f() != null) {
                    return atvs[j].f().toString();
                }
            }
        }
        return null;
    }

    /**
     * Convert X.509 v3 key usage field into a human-readable string
     *
     * @param cert
     * @param context required to fetch StringResources
     * @return human-readable comma-separated list of key usage settings for this certificate
     */
    public static String getKeyUsageText(lib.org.bouncycastle.cert.b cert, Context context) {
        StringBuilder sb = new StringBuilder();
        lib.org.bouncycastle.asn1.j.q ku = cert.a(lib.org.bouncycastle.asn1.j.q.c);
        // The extension value is decoded into an int mask that is then tested against each
        // KeyUsage value.
        int keyUsage = new lib.org.bouncycastle.asn1.j.i(lib.org.bouncycastle.asn1.j.i.b(ku)).g();
        // Names come out in USAGES order: a mask of 0xA0 gives the DIGITAL_SIGNATURE text, a comma
        // and the KEY_ENCIPHERMENT text, and a mask with none of the listed bits gives an empty
        // string.
        for (KeyUsage usage : KeyUsage.USAGES) {
            if ((usage.value & keyUsage) != 0) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(context.getString(usage.name));
            }
        }
        return sb.toString();
    }
}
