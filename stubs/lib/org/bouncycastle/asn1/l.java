package lib.org.bouncycastle.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Replacement for Bouncy Castle's ASN1ObjectIdentifier, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.l.
 */
public class l extends bc {
    public l(ASN1ObjectIdentifier oid) {
        super(oid);
    }
}
