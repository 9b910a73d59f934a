package lib.org.bouncycastle.asn1.j;

import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;

import lib.org.bouncycastle.asn1.k_2;

/**
 * Replacement for Bouncy Castle's GeneralNames, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.j.g: static a(Object) = getInstance, e() = getNames.
 */
public class g extends k_2 {
    private final GeneralNames names;

    g(GeneralNames names) {
        this.names = names;
    }

    public GeneralNames real() {
        return names;
    }

    public static g a(Object o) {
        return new g(GeneralNames.getInstance(unwrap(o)));
    }

    public f[] e() {
        GeneralName[] all = names.getNames();
        f[] out = new f[all.length];
        for (int i = 0; i < all.length; i++) {
            out[i] = new f(all[i]);
        }
        return out;
    }
}
