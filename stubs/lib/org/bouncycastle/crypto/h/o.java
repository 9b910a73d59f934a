package lib.org.bouncycastle.crypto.h;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECKeyParameters;

/**
 * Replacement for Bouncy Castle's ECKeyParameters, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.h.o: b() = getParameters, whose c() = getN.
 */
public class o extends a {
    private final ECKeyParameters key;

    o(ECKeyParameters key) {
        super(key.isPrivate());
        this.key = key;
    }

    public AsymmetricKeyParameter real() {
        return key;
    }

    public Parameters b() {
        return new Parameters();
    }

    /** The key's ECDomainParameters. */
    public class Parameters {
        public BigInteger c() {
            return key.getParameters().getN();
        }
    }
}
