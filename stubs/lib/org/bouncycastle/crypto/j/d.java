package lib.org.bouncycastle.crypto.j;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;

import lib.org.bouncycastle.crypto.CryptoException;
import lib.org.bouncycastle.crypto.a_2;
import lib.org.bouncycastle.crypto.e_2;
import lib.org.bouncycastle.crypto.g_2;
import lib.org.bouncycastle.crypto.l;

/**
 * Replacement for Bouncy Castle's RSADigestSigner, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.j.d: the digest's DigestInfo goes through the cipher in field a,
 * PKCS#1 over raw RSA unless a subclass puts its own there.
 */
public class d implements l {
    protected a_2 a;
    private final g_2 digest;
    private final AlgorithmIdentifier digestId;

    public d(g_2 digest) {
        this.digest = digest;
        this.a = new lib.org.bouncycastle.crypto.b.a(new lib.org.bouncycastle.crypto.c.h());
        AlgorithmIdentifier found = new DefaultDigestAlgorithmIdentifierFinder().find(digest.real().getAlgorithmName());
        digestId = new AlgorithmIdentifier(found.getAlgorithm(), DERNull.INSTANCE);
    }

    /**
     * Unlike Bouncy Castle's RSADigestSigner, init does not check that signing gets a private key
     * and verifying a public one; the key goes straight to the cipher.
     */
    public void init(boolean forSigning, e_2 params) {
        digest.real().reset();
        a.a(forSigning, params);
    }

    public void update(byte[] in, int off, int len) {
        digest.a(in, off, len);
    }

    public byte[] generateSignature() throws CryptoException {
        byte[] hash = new byte[digest.b()];
        digest.a(hash, 0);
        try {
            byte[] info = new DigestInfo(digestId, hash).getEncoded(ASN1Encoding.DER);
            return a.a(info, 0, info.length);
        } catch (IOException e) {
            throw new CryptoException("unable to encode signature: " + e.getMessage(), e);
        }
    }
}
