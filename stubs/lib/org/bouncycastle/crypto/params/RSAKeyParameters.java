package lib.org.bouncycastle.crypto.params;

import java.math.BigInteger;

import lib.org.bouncycastle.crypto.h.a;

/**
 * Replacement for Bouncy Castle's RSAKeyParameters under its kept name; lib.org.bouncycastle
 * .crypto.h.u is this class under its short name. The fields b (modulus) and c (exponent) stay
 * writable for subclasses, and real() is built from them on each call.
 */
public abstract class RSAKeyParameters extends a {
    protected BigInteger b;
    protected BigInteger c;

    protected RSAKeyParameters(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        super(isPrivate);
        this.b = modulus;
        this.c = exponent;
    }

    public BigInteger getModulus() {
        return b;
    }

    public org.bouncycastle.crypto.params.AsymmetricKeyParameter real() {
        return new org.bouncycastle.crypto.params.RSAKeyParameters(a(), b, c);
    }
}
