package lib.org.bouncycastle.operator.a;

import org.bouncycastle.operator.bc.BcDefaultDigestProvider;

import lib.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import lib.org.bouncycastle.crypto.Digest;
import lib.org.bouncycastle.operator.OperatorCreationException;

/**
 * Replacement for Bouncy Castle's BcUtil, relocated and obfuscated as
 * lib.org.bouncycastle.operator.a.m: a(AlgorithmIdentifier) = createDigest.
 */
public class m {
    public static Digest a(AlgorithmIdentifier digestAlgorithm) throws OperatorCreationException {
        try {
            return Digest.of(BcDefaultDigestProvider.INSTANCE.get(digestAlgorithm.real()));
        } catch (org.bouncycastle.operator.OperatorCreationException e) {
            throw new OperatorCreationException(e.getMessage(), e);
        }
    }
}
