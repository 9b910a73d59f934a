package lib.org.bouncycastle.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Replacement for Bouncy Castle's DERObjectIdentifier, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.bc; every one is an ASN1ObjectIdentifier (l).
 */
public abstract class bc extends bb {
    bc(ASN1ObjectIdentifier oid) {
        super(oid);
    }

    public ASN1ObjectIdentifier real() {
        return (ASN1ObjectIdentifier) super.real();
    }
}
