package lib.org.bouncycastle.util;

/**
 * Replacement for Bouncy Castle's Arrays under its kept name: a(byte[], byte[]) = areEqual.
 */
public class Arrays {
    public static boolean a(byte[] a, byte[] b) {
        return org.bouncycastle.util.Arrays.areEqual(a, b);
    }
}
