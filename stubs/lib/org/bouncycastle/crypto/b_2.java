package lib.org.bouncycastle.crypto;

import lib.org.bouncycastle.crypto.h.a;

/**
 * Replacement for Bouncy Castle's AsymmetricCipherKeyPair, relocated and obfuscated as b_2:
 * a() = getPublic, b() = getPrivate.
 */
public class b_2 {
    private final a publicKey;
    private final a privateKey;

    public b_2(a publicKey, a privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public a a() {
        return publicKey;
    }

    public a b() {
        return privateKey;
    }
}
