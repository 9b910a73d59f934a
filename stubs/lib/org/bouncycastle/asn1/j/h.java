package lib.org.bouncycastle.asn1.j;

import org.bouncycastle.asn1.x509.GeneralSubtree;

import lib.org.bouncycastle.asn1.k_2;

/**
 * Replacement for Bouncy Castle's GeneralSubtree, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.j.h: static a(Object) = getInstance.
 */
public class h extends k_2 {
    private final GeneralSubtree subtree;

    h(GeneralSubtree subtree) {
        this.subtree = subtree;
    }

    public GeneralSubtree real() {
        return subtree;
    }

    public static h a(Object o) {
        return new h(GeneralSubtree.getInstance(unwrap(o)));
    }
}
