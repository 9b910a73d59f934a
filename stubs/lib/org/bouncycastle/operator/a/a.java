package lib.org.bouncycastle.operator.a;

import java.io.OutputStream;

import lib.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import lib.org.bouncycastle.crypto.CryptoException;
import lib.org.bouncycastle.crypto.RuntimeCryptoException;
import lib.org.bouncycastle.crypto.l;
import lib.org.bouncycastle.operator.ContentSigner;
import lib.org.bouncycastle.operator.OperatorCreationException;

/**
 * Replacement for Bouncy Castle's BcContentSignerBuilder, relocated and obfuscated as
 * lib.org.bouncycastle.operator.a.a: build(key) signs through the Signer that the subclass makes
 * in a(signature algorithm, digest algorithm) (createSigner).
 */
public abstract class a {
    private final AlgorithmIdentifier signatureAlgorithm;
    private final AlgorithmIdentifier digestAlgorithm;

    public a(AlgorithmIdentifier signatureAlgorithm, AlgorithmIdentifier digestAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
        this.digestAlgorithm = digestAlgorithm;
    }

    protected abstract l a(lib.org.bouncycastle.asn1.j.a signatureAlgorithm,
                           lib.org.bouncycastle.asn1.j.a digestAlgorithm) throws OperatorCreationException;

    public ContentSigner build(lib.org.bouncycastle.crypto.h.a key) throws OperatorCreationException {
        final l signer = a(lib.org.bouncycastle.asn1.j.a.a(signatureAlgorithm),
                lib.org.bouncycastle.asn1.j.a.a(digestAlgorithm));
        // Unlike Bouncy Castle's builder, this stub has no setSecureRandom, so init gets the key
        // alone.
        signer.init(true, key);
        return new ContentSigner() {
            public OutputStream a() {
                return new OutputStream() {
                    public void write(int b) {
                        signer.update(new byte[] {(byte) b}, 0, 1);
                    }

                    public void write(byte[] b, int off, int len) {
                        signer.update(b, off, len);
                    }
                };
            }

            public byte[] b() {
                try {
                    return signer.generateSignature();
                } catch (CryptoException e) {
                    // Bouncy Castle throws RuntimeOperatorException with the cause attached; this
                    // stub throws RuntimeCryptoException without it.
                    throw new RuntimeCryptoException("exception obtaining signature: " + e.getMessage());
                }
            }
        };
    }
}
