package lib.org.bouncycastle.asn1.j;

import java.math.BigInteger;

import org.bouncycastle.asn1.x509.RSAPublicKeyStructure;

import lib.org.bouncycastle.asn1.k_2;
import lib.org.bouncycastle.asn1.p;

/**
 * Replacement for Bouncy Castle's RSAPublicKeyStructure, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.j.k: e() and getModulus() = getModulus, f() and getExponent() =
 * getPublicExponent.
 */
public class k extends k_2 {
    private final RSAPublicKeyStructure key;

    public k(BigInteger modulus, BigInteger publicExponent) {
        key = new RSAPublicKeyStructure(modulus, publicExponent);
    }

    public k(p sequence) {
        key = RSAPublicKeyStructure.getInstance(sequence.real());
    }

    public RSAPublicKeyStructure real() {
        return key;
    }

    public BigInteger e() {
        return key.getModulus();
    }

    public BigInteger f() {
        return key.getPublicExponent();
    }

    public BigInteger getModulus() {
        return key.getModulus();
    }

    public BigInteger getExponent() {
        return key.getPublicExponent();
    }
}
