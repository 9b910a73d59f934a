package lib.org.bouncycastle.asn1;

import org.bouncycastle.asn1.ASN1TaggedObject;

/**
 * Replacement for Bouncy Castle's ASN1TaggedObject, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.bn.
 */
public class bn extends bb {
    bn(ASN1TaggedObject tagged) {
        super(tagged);
    }
}
