package pl.meldetro.securephone.remote.smimelib.bc;

import lib.org.bouncycastle.crypto.Digest;
import lib.org.bouncycastle.crypto.encodings.PKCS1Encoding;
import lib.org.bouncycastle.crypto.signers.RSADigestSigner;

import pl.meldetro.securephone.remote.client.RemoteKeySlot;

/**
 * PKCS#1 padding still happens locally; only the raw RSA operation goes to the key slot.
 */
public class RemoteRSADigestSigner extends RSADigestSigner {
    public RemoteRSADigestSigner(Digest digest, RemoteKeySlot keySlot) {
        super(digest);
        // replace the signer's RSA engine with one backed by the remote key slot
        PKCS1Encoding engine = new PKCS1Encoding(new RemoteRSAEngine(true, keySlot));
        this.a = engine;
    }
}
