package lib.org.bouncycastle.asn1.e;

import org.bouncycastle.asn1.pkcs.SignedData;

import lib.org.bouncycastle.asn1.ASN1Object;
import lib.org.bouncycastle.asn1.bb;
import lib.org.bouncycastle.asn1.bj;

/**
 * Replacement for Bouncy Castle's SignedData (PKCS#7), relocated and obfuscated as
 * lib.org.bouncycastle.asn1.e.q: static a(Object) = getInstance, e() = getCertificates.
 */
public class q extends ASN1Object {
    private final SignedData data;

    q(SignedData data) {
        this.data = data;
    }

    public SignedData real() {
        return data;
    }

    public static q a(Object o) {
        return new q(SignedData.getInstance(unwrap(o)));
    }

    public bj e() {
        return (bj) bb.wrap(data.getCertificates());
    }
}
