package lib.org.bouncycastle.asn1;

import org.bouncycastle.asn1.ASN1OctetString;

/**
 * Replacement for Bouncy Castle's ASN1OctetString, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.m: f() = getOctets.
 */
public class m extends bb {
    m(ASN1OctetString octets) {
        super(octets);
    }

    public byte[] f() {
        return ((ASN1OctetString) real()).getOctets();
    }
}
