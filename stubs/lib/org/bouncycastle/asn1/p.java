package lib.org.bouncycastle.asn1;

import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * Replacement for Bouncy Castle's ASN1Sequence, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.p: static a(Object) = getInstance, a(int) = getObjectAt,
 * e() = getObjects, f() = size. Elements come out as stubs.
 */
public class p extends bb {
    p(ASN1Sequence sequence) {
        super(sequence);
    }

    public ASN1Sequence real() {
        return (ASN1Sequence) super.real();
    }

    public static p a(Object o) {
        return new bh(ASN1Sequence.getInstance(unwrap(o)));
    }

    public bb a(int index) {
        return wrap(real().getObjectAt(index).toASN1Primitive());
    }

    public Enumeration e() {
        Vector<bb> items = new Vector<bb>();
        for (ASN1Encodable item : real().toArray()) {
            items.addElement(wrap(item.toASN1Primitive()));
        }
        return items.elements();
    }

    public int f() {
        return real().size();
    }
}
