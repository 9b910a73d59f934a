package lib.org.bouncycastle.asn1.j;

import org.bouncycastle.asn1.x509.GeneralName;

import lib.org.bouncycastle.asn1.ASN1Object;
import lib.org.bouncycastle.asn1.bb;

/**
 * Replacement for Bouncy Castle's GeneralName, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.j.f: static a(Object) = getInstance, e() = getTagNo, f() = getName.
 */
public class f extends ASN1Object {
    private final GeneralName name;

    f(GeneralName name) {
        this.name = name;
    }

    public GeneralName real() {
        return name;
    }

    public static f a(Object o) {
        return new f(GeneralName.getInstance(unwrap(o)));
    }

    public int e() {
        return name.getTagNo();
    }

    public bb f() {
        return bb.wrap(name.getName().toASN1Primitive());
    }
}
