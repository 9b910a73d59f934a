package lib.org.bouncycastle.asn1.e;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import lib.org.bouncycastle.asn1.bj;
import lib.org.bouncycastle.asn1.i.c;
import lib.org.bouncycastle.asn1.j.m;
import lib.org.bouncycastle.asn1.k_2;

/**
 * Replacement for Bouncy Castle's CertificationRequestInfo, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.e.d.
 */
public class d extends k_2 {
    private final CertificationRequestInfo info;

    public d(c subject, m publicKeyInfo, bj attributes) {
        info = new CertificationRequestInfo((X500Name) subject.real(), (SubjectPublicKeyInfo) publicKeyInfo.real(),
                (ASN1Set) attributes.real());
    }

    public CertificationRequestInfo real() {
        return info;
    }
}
