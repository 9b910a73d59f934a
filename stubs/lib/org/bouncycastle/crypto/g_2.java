package lib.org.bouncycastle.crypto;

/**
 * Replacement for Bouncy Castle's Digest, relocated and obfuscated as g_2, over the real digest
 * real(): a(byte[], int, int) = update, b() = getDigestSize, a(byte[], int) = doFinal.
 */
public interface g_2 {
    org.bouncycastle.crypto.Digest real();

    default void a(byte[] in, int inOff, int len) {
        real().update(in, inOff, len);
    }

    default int b() {
        return real().getDigestSize();
    }

    default int a(byte[] out, int outOff) {
        return real().doFinal(out, outOff);
    }
}
