/*
 * Supplies localized display names for the digest and encryption choices, and maps an encryption
 * algorithm code to an object from the bouncycastle asn1 packages. Each name array is built from
 * SmimeLib.getText on the first call, and the same array instance is returned after that. Text
 * lookups therefore run only once, and a caller that changes an element changes it for every later
 * caller.
 */
package pl.meldetro.smimelib.config;

import lib.org.bouncycastle.asn1.e.k;
import lib.org.bouncycastle.asn1.l;

import pl.meldetro.smimelib.SmimeLib;

public final class CryptoAlgorithms {
    private static String[] algorithmNames = null;
    private static String[] digestNames = null;
    private static String[] encryptionNames = null;

    /**
     * Returns the display names of the digest algorithms.
     */
    public static String[] getDigestNames() {
        // Text ids are not in numeric order: index 2 uses id 23 and index 3 uses id 19.
        if (digestNames == null) {
            digestNames = new String[4];
            digestNames[0] = SmimeLib.getText(17);
            digestNames[1] = SmimeLib.getText(18);
            digestNames[2] = SmimeLib.getText(23);
            digestNames[3] = SmimeLib.getText(19);
        }
        return digestNames;
    }

    /**
     * Returns the display names of the encryption algorithms.
     */
    public static String[] getEncryptionNames() {
        if (encryptionNames == null) {
            encryptionNames = new String[4];
            encryptionNames[0] = SmimeLib.getText(24);
            encryptionNames[1] = SmimeLib.getText(20);
            encryptionNames[2] = SmimeLib.getText(21);
            encryptionNames[3] = SmimeLib.getText(22);
        }
        return encryptionNames;
    }


    /**
     * Returns the object identifier of the given encryption algorithm; unknown values get the default one.
     */
    public static final l getAlgorithmOid(int algorithm) {
        l defaultOid = k.B;

        // Codes 1, 2 and 3 select h, o and v from lib.org.bouncycastle.asn1.b.b; 0, negatives and
        // anything above 3 get k.B, so getAlgorithmOid(7) returns k.B.
        switch (algorithm) {
            case 1:
                defaultOid = lib.org.bouncycastle.asn1.b.b.h;
                break;
            case 2:
                defaultOid = lib.org.bouncycastle.asn1.b.b.o;
                break;
            case 3:
                defaultOid = lib.org.bouncycastle.asn1.b.b.v;
                break;
            default:
                defaultOid = k.B;
        }

        return defaultOid;
    }
}
