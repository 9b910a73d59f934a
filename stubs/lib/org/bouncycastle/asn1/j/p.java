package lib.org.bouncycastle.asn1.j;

import org.bouncycastle.asn1.x509.Certificate;

import lib.org.bouncycastle.asn1.k_2;

/**
 * Replacement for Bouncy Castle's Certificate (X509CertificateStructure), relocated and
 * obfuscated as lib.org.bouncycastle.asn1.j.p: static a(Object) = getInstance.
 */
public class p extends k_2 {
    private final Certificate certificate;

    p(Certificate certificate) {
        this.certificate = certificate;
    }

    public Certificate real() {
        return certificate;
    }

    public static p a(Object o) {
        return new p(Certificate.getInstance(unwrap(o)));
    }
}
