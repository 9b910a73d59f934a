package lib.org.bouncycastle.operator.a;

import org.bouncycastle.operator.bc.BcRSAContentVerifierProviderBuilder;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.operator.ContentVerifierProvider;
import lib.org.bouncycastle.operator.OperatorCreationException;
import lib.org.bouncycastle.operator.e;

/**
 * Replacement for Bouncy Castle's BcRSAContentVerifierProviderBuilder, relocated and obfuscated
 * as lib.org.bouncycastle.operator.a.j: a(certificate) and a(key) = build.
 */
public class j {
    private final BcRSAContentVerifierProviderBuilder builder;

    public j(e digestFinder) {
        builder = new BcRSAContentVerifierProviderBuilder(digestFinder.real());
    }

    public ContentVerifierProvider a(b certificate) throws OperatorCreationException {
        try {
            return new ContentVerifierProvider(builder.build(certificate.real()));
        } catch (org.bouncycastle.operator.OperatorCreationException e) {
            throw new OperatorCreationException(e.getMessage(), e);
        }
    }

    public ContentVerifierProvider a(lib.org.bouncycastle.crypto.h.a key) throws OperatorCreationException {
        try {
            return new ContentVerifierProvider(builder.build(key.real()));
        } catch (org.bouncycastle.operator.OperatorCreationException e) {
            throw new OperatorCreationException(e.getMessage(), e);
        }
    }
}
