package lib.org.bouncycastle.crypto.signers;

import lib.org.bouncycastle.crypto.Digest;
import lib.org.bouncycastle.crypto.Signer;

/**
 * Replacement for Bouncy Castle's RSADigestSigner under its kept name, the same type as
 * lib.org.bouncycastle.crypto.j.d.
 */
public class RSADigestSigner extends lib.org.bouncycastle.crypto.j.d implements Signer {
    public RSADigestSigner(Digest digest) {
        super(digest);
    }
}
