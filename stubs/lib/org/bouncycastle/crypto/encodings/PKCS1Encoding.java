package lib.org.bouncycastle.crypto.encodings;

import lib.org.bouncycastle.crypto.AsymmetricBlockCipher;

/**
 * Replacement for Bouncy Castle's PKCS1Encoding under its kept name, the same type as
 * lib.org.bouncycastle.crypto.b.a.
 */
public class PKCS1Encoding extends lib.org.bouncycastle.crypto.b.a {
    public PKCS1Encoding(AsymmetricBlockCipher cipher) {
        super(cipher);
    }
}
