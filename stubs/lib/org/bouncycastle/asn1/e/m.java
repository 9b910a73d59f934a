package lib.org.bouncycastle.asn1.e;

import java.io.IOException;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import lib.org.bouncycastle.asn1.ASN1Object;
import lib.org.bouncycastle.asn1.bb;
import lib.org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Replacement for Bouncy Castle's PrivateKeyInfo, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.e.m: static a(Object) = getInstance, f() = getPrivateKey (parsePrivateKey, unchecked).
 */
public class m extends ASN1Object {
    private final PrivateKeyInfo info;

    public m(AlgorithmIdentifier algorithm, ASN1Object privateKey) {
        // Bouncy Castle's PrivateKeyInfo constructor throws a checked IOException; this stub
        // rethrows it wrapped in an unchecked IllegalArgumentException.
        try {
            info = new PrivateKeyInfo(algorithm.real(), privateKey.real());
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    m(PrivateKeyInfo info) {
        this.info = info;
    }

    public PrivateKeyInfo real() {
        return info;
    }

    public static m a(Object o) {
        return new m(PrivateKeyInfo.getInstance(unwrap(o)));
    }

    public bb f() {
        try {
            return bb.wrap(info.parsePrivateKey().toASN1Primitive());
        } catch (IOException e) {
            throw new IllegalStateException("unable to parse private key", e);
        }
    }
}
