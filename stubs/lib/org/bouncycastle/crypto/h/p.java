package lib.org.bouncycastle.crypto.h;

import org.bouncycastle.crypto.params.KeyParameter;

import lib.org.bouncycastle.crypto.CipherParameters;

/**
 * Replacement for Bouncy Castle's KeyParameter, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.h.p.
 */
public class p implements CipherParameters {
    private final KeyParameter key;

    public p(byte[] key) {
        this.key = new KeyParameter(key);
    }

    public KeyParameter real() {
        return key;
    }
}
