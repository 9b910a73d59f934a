package lib.org.bouncycastle.operator.a;

import org.bouncycastle.operator.bc.BcDigestCalculatorProvider;

import lib.org.bouncycastle.operator.OperatorCreationException;
import lib.org.bouncycastle.operator.h;

/**
 * Replacement for Bouncy Castle's BcDigestCalculatorProvider, relocated and obfuscated as
 * lib.org.bouncycastle.operator.a.g: a(AlgorithmIdentifier) = get.
 */
public class g {
    private final BcDigestCalculatorProvider provider = new BcDigestCalculatorProvider();

    public h a(lib.org.bouncycastle.asn1.j.a digestAlgorithm) throws OperatorCreationException {
        try {
            return new h(provider.get(digestAlgorithm.real()));
        } catch (org.bouncycastle.operator.OperatorCreationException e) {
            throw new OperatorCreationException(e.getMessage(), e);
        }
    }
}
