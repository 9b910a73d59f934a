package lib.org.bouncycastle.asn1.j;

import lib.org.bouncycastle.asn1.bb;
import lib.org.bouncycastle.asn1.l;
import lib.org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Replacement for Bouncy Castle's AlgorithmIdentifier, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.j.a: static a(Object) = getInstance (an OID, as the code hands it,
 * gives an identifier without parameters), e() = getAlgorithm. An identifier made from a
 * null OID has a null algorithm.
 */
public class a extends AlgorithmIdentifier {
    public a(l algorithm) {
        super(algorithm == null ? null : new org.bouncycastle.asn1.x509.AlgorithmIdentifier(algorithm.real()));
    }

    a(org.bouncycastle.asn1.x509.AlgorithmIdentifier id) {
        super(id);
    }

    public static a a(Object o) {
        if (o instanceof a) return (a) o;
        if (o instanceof l) return new a((l) o);
        return new a(org.bouncycastle.asn1.x509.AlgorithmIdentifier.getInstance(unwrap(o)));
    }

    public l e() {
        return real() == null ? null : (l) bb.wrap(real().getAlgorithm());
    }
}
