package lib.org.bouncycastle.operator;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;

import lib.org.bouncycastle.asn1.j.a;

/**
 * Replacement for Bouncy Castle's DefaultDigestAlgorithmIdentifierFinder, relocated and
 * obfuscated as lib.org.bouncycastle.operator.e. An unknown signature algorithm gives an
 * identifier whose algorithm e() is null, which CertificateChainValidator reports as unsupported.
 */
public class e implements g {
    private final DefaultDigestAlgorithmIdentifierFinder finder = new DefaultDigestAlgorithmIdentifierFinder();

    public DefaultDigestAlgorithmIdentifierFinder real() {
        return finder;
    }

    public a a(a signatureAlgorithm) {
        AlgorithmIdentifier found = null;
        try {
            found = finder.find(signatureAlgorithm.real());
        } catch (RuntimeException unknown) {
            // left null
        }
        return found == null ? new a((lib.org.bouncycastle.asn1.l) null) : a.a(found);
    }
}
