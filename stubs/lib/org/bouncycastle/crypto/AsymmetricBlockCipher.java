package lib.org.bouncycastle.crypto;

/**
 * Replacement for Bouncy Castle's AsymmetricBlockCipher under its kept name, the same type as a_2:
 * the short names call the real ones.
 */
public interface AsymmetricBlockCipher extends a_2 {
    void init(boolean forEncryption, CipherParameters params);

    int getInputBlockSize();

    int getOutputBlockSize();

    byte[] processBlock(byte[] in, int inOff, int inLen) throws InvalidCipherTextException;

    default void a(boolean forEncryption, e_2 params) {
        init(forEncryption, (CipherParameters) params);
    }

    default int a() {
        return getInputBlockSize();
    }

    default int b() {
        return getOutputBlockSize();
    }

    default byte[] a(byte[] in, int inOff, int inLen) throws InvalidCipherTextException {
        return processBlock(in, inOff, inLen);
    }
}
