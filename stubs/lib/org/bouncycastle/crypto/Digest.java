package lib.org.bouncycastle.crypto;

/**
 * Replacement for Bouncy Castle's Digest under its kept name, the same type as g_2.
 */
public interface Digest extends g_2 {
    static Digest of(final org.bouncycastle.crypto.Digest digest) {
        return new Digest() {
            public org.bouncycastle.crypto.Digest real() {
                return digest;
            }
        };
    }
}
