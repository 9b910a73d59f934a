package lib.org.bouncycastle.asn1.e;

import java.math.BigInteger;

import org.bouncycastle.asn1.pkcs.RSAPrivateKey;

import lib.org.bouncycastle.asn1.k_2;
import lib.org.bouncycastle.asn1.p;

/**
 * Replacement for Bouncy Castle's RSAPrivateKey (PKCS#1), relocated and obfuscated as
 * lib.org.bouncycastle.asn1.e.n: e() .. l() = getModulus, getPublicExponent, getPrivateExponent,
 * getPrime1, getPrime2, getExponent1, getExponent2, getCoefficient.
 */
public class n extends k_2 {
    private final RSAPrivateKey key;

    public n(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent, BigInteger prime1,
             BigInteger prime2, BigInteger exponent1, BigInteger exponent2, BigInteger coefficient) {
        key = new RSAPrivateKey(modulus, publicExponent, privateExponent, prime1, prime2, exponent1, exponent2,
                coefficient);
    }

    public n(p sequence) {
        key = RSAPrivateKey.getInstance(sequence.real());
    }

    public RSAPrivateKey real() {
        return key;
    }

    public BigInteger e() {
        return key.getModulus();
    }

    public BigInteger f() {
        return key.getPublicExponent();
    }

    public BigInteger g() {
        return key.getPrivateExponent();
    }

    public BigInteger h() {
        return key.getPrime1();
    }

    public BigInteger i() {
        return key.getPrime2();
    }

    public BigInteger j() {
        return key.getExponent1();
    }

    public BigInteger k() {
        return key.getExponent2();
    }

    public BigInteger l() {
        return key.getCoefficient();
    }
}
