package lib.org.bouncycastle.asn1.j;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.GeneralSubtree;
import org.bouncycastle.asn1.x509.NameConstraints;

import lib.org.bouncycastle.asn1.k_2;
import lib.org.bouncycastle.asn1.p;

/**
 * Replacement for Bouncy Castle's NameConstraints, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.j.j: e() = getPermittedSubtrees, f() = getExcludedSubtrees, each a
 * sequence or null.
 */
public class j extends k_2 {
    private final NameConstraints constraints;

    public j(p sequence) {
        constraints = NameConstraints.getInstance(sequence.real());
    }

    public NameConstraints real() {
        return constraints;
    }

    public p e() {
        return sequence(constraints.getPermittedSubtrees());
    }

    public p f() {
        return sequence(constraints.getExcludedSubtrees());
    }

    private static p sequence(GeneralSubtree[] subtrees) {
        return subtrees == null ? null : p.a(new DERSequence(subtrees));
    }
}
