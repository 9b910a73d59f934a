package lib.org.bouncycastle.asn1;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;

/**
 * Replacement for Bouncy Castle's ASN1Primitive, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.bb. wrap() gives each real primitive the stub of its kind; sequences
 * and sets read from an encoding are DER ones (bh, bj): EncodedKeyHolder tells a sequence by bh.
 */
public class bb extends ASN1Object {
    private final ASN1Primitive primitive;

    bb(ASN1Primitive primitive) {
        this.primitive = primitive;
    }

    public ASN1Primitive real() {
        return primitive;
    }

    public static bb wrap(ASN1Primitive p) {
        if (p == null) return null;
        if (p instanceof ASN1ObjectIdentifier) return new l((ASN1ObjectIdentifier) p);
        if (p instanceof ASN1Sequence) return new bh((ASN1Sequence) p);
        if (p instanceof ASN1Set) return new bj((ASN1Set) p);
        if (p instanceof ASN1OctetString) return new bd((ASN1OctetString) p);
        if (p instanceof ASN1BitString) return new an((ASN1BitString) p);
        if (p instanceof ASN1TaggedObject) return new bn((ASN1TaggedObject) p);
        return new bb(p);
    }
}
