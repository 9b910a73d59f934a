package lib.org.bouncycastle.crypto.h;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DSAKeyParameters;

/**
 * Replacement for Bouncy Castle's DSAKeyParameters, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.h.k: b() = getParameters, whose a() = getP.
 */
public class k extends a {
    private final DSAKeyParameters key;

    k(DSAKeyParameters key) {
        super(key.isPrivate());
        this.key = key;
    }

    public AsymmetricKeyParameter real() {
        return key;
    }

    public Parameters b() {
        return new Parameters();
    }

    /** The key's DSAParameters. */
    public class Parameters {
        public BigInteger a() {
            return key.getParameters().getP();
        }
    }
}
