package lib.org.bouncycastle.crypto;

/**
 * Replacement for Bouncy Castle's BlockCipher, relocated and obfuscated as c_2, over the real
 * cipher real(): b() = getBlockSize.
 */
public interface c_2 {
    org.bouncycastle.crypto.BlockCipher real();

    default int b() {
        return real().getBlockSize();
    }
}
