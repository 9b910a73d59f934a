package lib.org.bouncycastle.asn1.c;

import org.bouncycastle.asn1.ocsp.CertID;

import lib.org.bouncycastle.asn1.k_2;

/**
 * Replacement for Bouncy Castle's CertID (OCSP), relocated and obfuscated as
 * lib.org.bouncycastle.asn1.c.a: static a(Object) = getInstance.
 */
public class a extends k_2 {
    private final CertID id;

    public a(CertID id) {
        this.id = id;
    }

    public CertID real() {
        return id;
    }

    public static a a(Object o) {
        return new a(CertID.getInstance(unwrap(o)));
    }
}
