package lib.org.bouncycastle.crypto.h;


import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DSAKeyParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

import lib.org.bouncycastle.crypto.CipherParameters;

/**
 * Replacement for Bouncy Castle's AsymmetricKeyParameter, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.h.a: a() = isPrivate. wrap() turns a real key into the stub of its
 * kind (u, v, k, o).
 */
public abstract class a implements CipherParameters {
    private final boolean privateKey;

    protected a(boolean privateKey) {
        this.privateKey = privateKey;
    }

    public boolean a() {
        return privateKey;
    }

    public abstract AsymmetricKeyParameter real();

    public static a wrap(AsymmetricKeyParameter key) {
        // The CRT test must come first because RSAPrivateCrtKeyParameters is a subclass of
        // RSAKeyParameters; in the other order a CRT key would become a plain u without its CRT
        // values.
        if (key instanceof RSAPrivateCrtKeyParameters) {
            RSAPrivateCrtKeyParameters k = (RSAPrivateCrtKeyParameters) key;
            return new v(k.getModulus(), k.getPublicExponent(), k.getExponent(), k.getP(), k.getQ(),
                    k.getDP(), k.getDQ(), k.getQInv());
        }
        if (key instanceof RSAKeyParameters) {
            RSAKeyParameters k = (RSAKeyParameters) key;
            return new u(k.isPrivate(), k.getModulus(), k.getExponent());
        }
        if (key instanceof DSAKeyParameters) {
            return new k((DSAKeyParameters) key);
        }
        if (key instanceof ECKeyParameters) {
            return new o((ECKeyParameters) key);
        }
        final AsymmetricKeyParameter other = key;
        return new a(key.isPrivate()) {
            public AsymmetricKeyParameter real() {
                return other;
            }
        };
    }

}
