package lib.org.bouncycastle.asn1.j;

import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;

import lib.org.bouncycastle.asn1.k_2;

/**
 * Replacement for Bouncy Castle's SubjectKeyIdentifier, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.j.l: e() = getKeyIdentifier.
 */
public class l extends k_2 {
    private final SubjectKeyIdentifier ski;

    public l(SubjectKeyIdentifier ski) {
        this.ski = ski;
    }

    public SubjectKeyIdentifier real() {
        return ski;
    }

    public byte[] e() {
        return ski.getKeyIdentifier();
    }
}
