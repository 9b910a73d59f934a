package lib.org.bouncycastle.crypto;

/**
 * Replacement for Bouncy Castle's AsymmetricBlockCipher, relocated and obfuscated as a_2:
 * a() = getInputBlockSize, b() = getOutputBlockSize, a(boolean, e_2) = init,
 * a(byte[], int, int) = processBlock.
 */
public interface a_2 {
    void a(boolean forEncryption, e_2 params);

    int a();

    int b();

    byte[] a(byte[] in, int inOff, int inLen) throws InvalidCipherTextException;
}
