package lib.org.bouncycastle.operator.a;

import org.bouncycastle.operator.bc.BcRSAContentSignerBuilder;

import lib.org.bouncycastle.operator.ContentSigner;
import lib.org.bouncycastle.operator.OperatorCreationException;

/**
 * Replacement for Bouncy Castle's BcRSAContentSignerBuilder, relocated and obfuscated as
 * lib.org.bouncycastle.operator.a.k: a(key) = build.
 */
public class k {
    private final BcRSAContentSignerBuilder builder;

    public k(lib.org.bouncycastle.asn1.j.a signatureAlgorithm, lib.org.bouncycastle.asn1.j.a digestAlgorithm) {
        builder = new BcRSAContentSignerBuilder(signatureAlgorithm.real(), digestAlgorithm.real());
    }

    /**
     * Unlike Bouncy Castle's builder, this stub has no setSecureRandom.
     */
    public ContentSigner a(lib.org.bouncycastle.crypto.h.a key) throws OperatorCreationException {
        try {
            return ContentSigner.of(builder.build(key.real()));
        } catch (org.bouncycastle.operator.OperatorCreationException e) {
            throw new OperatorCreationException(e.getMessage(), e);
        }
    }
}
