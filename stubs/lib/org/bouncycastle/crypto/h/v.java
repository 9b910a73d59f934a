package lib.org.bouncycastle.crypto.h;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

/**
 * Replacement for Bouncy Castle's RSAPrivateCrtKeyParameters, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.h.v: d() = getPublicExponent, e() = getP, f() = getQ, g() = getDP,
 * h() = getDQ, i() = getQInv.
 */
public class v extends u {
    private final RSAPrivateCrtKeyParameters key;

    public v(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent, BigInteger p,
             BigInteger q, BigInteger dP, BigInteger dQ, BigInteger qInv) {
        super(true, modulus, privateExponent);
        key = new RSAPrivateCrtKeyParameters(modulus, publicExponent, privateExponent, p, q, dP, dQ, qInv);
    }

    /**
     * Returns the key fixed at construction, so writing fields b or c alters b() and c() but not
     * this.
     */
    public AsymmetricKeyParameter real() {
        return key;
    }

    public BigInteger d() {
        return key.getPublicExponent();
    }

    public BigInteger e() {
        return key.getP();
    }

    public BigInteger f() {
        return key.getQ();
    }

    public BigInteger g() {
        return key.getDP();
    }

    public BigInteger h() {
        return key.getDQ();
    }

    public BigInteger i() {
        return key.getQInv();
    }
}
