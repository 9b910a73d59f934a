package lib.org.bouncycastle.crypto.a;

import org.bouncycastle.crypto.digests.SHA256Digest;

import lib.org.bouncycastle.crypto.Digest;

/**
 * Replacement for Bouncy Castle's SHA256Digest, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.a.i.
 */
public class i implements Digest {
    private final SHA256Digest digest = new SHA256Digest();

    public SHA256Digest real() {
        return digest;
    }
}
