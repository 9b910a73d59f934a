/*
 * Orders certificates by an array length read from each one, so the longer one compares greater.
 */
package pl.meldetro.securephone.android.util;

import java.util.Comparator;

import lib.org.bouncycastle.cert.b;

/**
 * Compares certificates according to their key length.
 */
public class CertificateKeyLengthComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareKeyLengths((b)lhs, (b)rhs);
    }

    public int compareKeyLengths(b cert1, b cert2) {
        // Array lengths are non-negative, so the difference cannot overflow; 256 against 128 gives
        // 128.
        return getKeyLength(cert1) - getKeyLength(cert2);
    }

    private int getKeyLength(b cert) {
        return cert.i().g().e().length;
    }
}
