package lib.org.bouncycastle.crypto.a;

import org.bouncycastle.crypto.digests.SHA1Digest;

import lib.org.bouncycastle.crypto.Digest;

/**
 * Replacement for Bouncy Castle's SHA1Digest, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.a.g.
 */
public class g implements Digest {
    private final SHA1Digest digest = new SHA1Digest();

    public SHA1Digest real() {
        return digest;
    }
}
