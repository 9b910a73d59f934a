package lib.org.bouncycastle.operator.bc;

import lib.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import lib.org.bouncycastle.crypto.Signer;
import lib.org.bouncycastle.crypto.l;
import lib.org.bouncycastle.operator.OperatorCreationException;

/**
 * Replacement for Bouncy Castle's BcContentSignerBuilder under its kept name, the same type as
 * lib.org.bouncycastle.operator.a.a: createSigner is its a(AlgorithmIdentifier, AlgorithmIdentifier).
 */
public abstract class BcContentSignerBuilder extends lib.org.bouncycastle.operator.a.a {
    public BcContentSignerBuilder(AlgorithmIdentifier signatureAlgorithm, AlgorithmIdentifier digestAlgorithm) {
        super(signatureAlgorithm, digestAlgorithm);
    }

    protected abstract Signer createSigner(AlgorithmIdentifier signatureAlgorithm, AlgorithmIdentifier digestAlgorithm)
            throws OperatorCreationException;

    protected l a(lib.org.bouncycastle.asn1.j.a signatureAlgorithm, lib.org.bouncycastle.asn1.j.a digestAlgorithm)
            throws OperatorCreationException {
        return createSigner(signatureAlgorithm, digestAlgorithm);
    }
}
