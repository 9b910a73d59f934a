package lib.org.bouncycastle.asn1.i;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;

import lib.org.bouncycastle.asn1.k_2;
import lib.org.bouncycastle.asn1.l;

/**
 * Replacement for Bouncy Castle's X500Name, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.i.c: static a(Object) = getInstance, a(OID) = getRDNs.
 */
public class c extends k_2 {
    private final X500Name name;

    public c(String name) {
        this.name = new X500Name(name);
    }

    public c(X500Name name) {
        this.name = name;
    }

    public X500Name real() {
        return name;
    }

    public static c a(Object o) {
        return new c(X500Name.getInstance(unwrap(o)));
    }

    public b[] a(l attributeType) {
        RDN[] rdns = name.getRDNs(attributeType.real());
        b[] out = new b[rdns.length];
        for (int i = 0; i < rdns.length; i++) {
            out[i] = new b(rdns[i]);
        }
        return out;
    }
}
