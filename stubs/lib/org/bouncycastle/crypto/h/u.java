package lib.org.bouncycastle.crypto.h;

import java.math.BigInteger;

import lib.org.bouncycastle.crypto.params.RSAKeyParameters;

/**
 * Replacement for Bouncy Castle's RSAKeyParameters, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.h.u: b() = getModulus, c() = getExponent.
 */
public class u extends RSAKeyParameters {
    public u(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        super(isPrivate, modulus, exponent);
    }

    public BigInteger b() {
        return b;
    }

    public BigInteger c() {
        return c;
    }
}
