package lib.org.bouncycastle.asn1.e;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;

import lib.org.bouncycastle.asn1.ASN1Object;
import lib.org.bouncycastle.asn1.bj;
import lib.org.bouncycastle.asn1.i.c;
import lib.org.bouncycastle.asn1.j.m;

/**
 * Replacement for Bouncy Castle's CertificationRequestInfo, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.e.d.
 */
public class d extends ASN1Object {
    private final CertificationRequestInfo info;

    public d(c subject, m publicKeyInfo, bj attributes) {
        info = new CertificationRequestInfo(subject.real(), publicKeyInfo.real(),
                (ASN1Set) attributes.real());
    }

    public CertificationRequestInfo real() {
        return info;
    }
}
