package lib.org.bouncycastle.asn1.j;

import java.io.IOException;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import lib.org.bouncycastle.asn1.ASN1Object;
import lib.org.bouncycastle.asn1.an;
import lib.org.bouncycastle.asn1.bb;
import lib.org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Replacement for Bouncy Castle's SubjectPublicKeyInfo, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.j.m: e() = getAlgorithm, f() = parsePublicKey, g() =
 * getPublicKeyData.
 */
public class m extends ASN1Object {
    private final SubjectPublicKeyInfo info;

    public m(AlgorithmIdentifier algorithm, ASN1Object publicKey) {
        // Bouncy Castle's SubjectPublicKeyInfo constructor throws a checked IOException; this stub
        // rethrows it wrapped in an unchecked IllegalArgumentException.
        try {
            info = new SubjectPublicKeyInfo(algorithm.real(), publicKey.real());
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public m(SubjectPublicKeyInfo info) {
        this.info = info;
    }

    public SubjectPublicKeyInfo real() {
        return info;
    }

    public a e() {
        return a.a(info.getAlgorithm());
    }

    public bb f() throws IOException {
        return bb.wrap(info.parsePublicKey());
    }

    public an g() {
        return (an) bb.wrap(info.getPublicKeyData());
    }
}
