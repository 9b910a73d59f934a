/*
 * Bouncy Castle's interface also has hasAssociatedCertificate and getAssociatedCertificate, which
 * this stub lacks; a() forwards only get.
 */
package lib.org.bouncycastle.operator;

import lib.org.bouncycastle.asn1.j.a;

/**
 * Replacement for Bouncy Castle's ContentVerifierProvider (relocated; the code names it only
 * through calls): a(AlgorithmIdentifier) = get.
 */
public class ContentVerifierProvider {
    private final org.bouncycastle.operator.ContentVerifierProvider provider;

    public ContentVerifierProvider(org.bouncycastle.operator.ContentVerifierProvider provider) {
        this.provider = provider;
    }

    public org.bouncycastle.operator.ContentVerifierProvider real() {
        return provider;
    }

    public c a(a algorithm) throws OperatorCreationException {
        try {
            return new c(provider.get(algorithm.real()));
        } catch (org.bouncycastle.operator.OperatorCreationException e) {
            throw new OperatorCreationException(e.getMessage(), e);
        }
    }
}
