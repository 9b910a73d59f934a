package lib.org.bouncycastle.crypto;

/**
 * Replacement for Bouncy Castle's Signer, relocated and obfuscated as l.
 */
public interface l {
    void init(boolean forSigning, e_2 params);

    void update(byte[] in, int off, int len);

    byte[] generateSignature() throws CryptoException;
}
