package lib.org.bouncycastle.asn1;

import org.bouncycastle.asn1.ASN1Sequence;

/**
 * Replacement for Bouncy Castle's DERSequence, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.bh.
 */
public class bh extends p {
    bh(ASN1Sequence sequence) {
        super(sequence);
    }
}
