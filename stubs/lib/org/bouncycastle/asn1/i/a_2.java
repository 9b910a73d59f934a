package lib.org.bouncycastle.asn1.i;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;

import lib.org.bouncycastle.asn1.ASN1Object;
import lib.org.bouncycastle.asn1.bb;

/**
 * Replacement for Bouncy Castle's AttributeTypeAndValue, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.i.a_2: f() = getValue (its text is the string value).
 */
public class a_2 extends ASN1Object {
    private final AttributeTypeAndValue atv;

    a_2(AttributeTypeAndValue atv) {
        this.atv = atv;
    }

    public AttributeTypeAndValue real() {
        return atv;
    }

    public bb f() {
        return atv.getValue() == null ? null : bb.wrap(atv.getValue().toASN1Primitive());
    }
}
