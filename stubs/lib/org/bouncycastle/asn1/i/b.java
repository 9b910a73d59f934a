package lib.org.bouncycastle.asn1.i;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;

import lib.org.bouncycastle.asn1.k_2;

/**
 * Replacement for Bouncy Castle's RDN, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.i.b: g() = getTypesAndValues.
 */
public class b extends k_2 {
    private final RDN rdn;

    b(RDN rdn) {
        this.rdn = rdn;
    }

    public RDN real() {
        return rdn;
    }

    public a_2[] g() {
        AttributeTypeAndValue[] all = rdn.getTypesAndValues();
        a_2[] out = new a_2[all.length];
        for (int i = 0; i < all.length; i++) {
            out[i] = new a_2(all[i]);
        }
        return out;
    }
}
