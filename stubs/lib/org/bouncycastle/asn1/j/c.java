package lib.org.bouncycastle.asn1.j;

import java.math.BigInteger;

import org.bouncycastle.asn1.x509.BasicConstraints;

import lib.org.bouncycastle.asn1.k_2;

/**
 * Replacement for Bouncy Castle's BasicConstraints, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.j.c: static a(Extension) = getInstance of its value (null for none),
 * e() = isCA, f() = getPathLenConstraint.
 */
public class c extends k_2 {
    private final BasicConstraints constraints;

    c(BasicConstraints constraints) {
        this.constraints = constraints;
    }

    public BasicConstraints real() {
        return constraints;
    }

    public static c a(q extension) {
        return extension == null ? null : new c(BasicConstraints.getInstance(extension.real().getParsedValue()));
    }

    public boolean e() {
        return constraints.isCA();
    }

    public BigInteger f() {
        return constraints.getPathLenConstraint();
    }
}
