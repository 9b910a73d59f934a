package lib.org.bouncycastle.asn1;

import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERSet;

/**
 * Replacement for Bouncy Castle's DERSet, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.bj: e() = getObjects, as stubs.
 */
public class bj extends bb {
    public bj() {
        super(new DERSet());
    }

    bj(ASN1Set set) {
        super(set);
    }

    public Enumeration e() {
        Vector<bb> items = new Vector<bb>();
        for (ASN1Encodable item : ((ASN1Set) real()).toArray()) {
            items.addElement(wrap(item.toASN1Primitive()));
        }
        return items.elements();
    }
}
