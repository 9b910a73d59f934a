package lib.org.bouncycastle.operator;

import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;

import lib.org.bouncycastle.asn1.j.a;

/**
 * Replacement for Bouncy Castle's DefaultSignatureAlgorithmIdentifierFinder, relocated and
 * obfuscated as lib.org.bouncycastle.operator.f: a(String) = find.
 */
public class f {
    public a a(String signatureAlgorithm) {
        return a.a(new DefaultSignatureAlgorithmIdentifierFinder().find(signatureAlgorithm));
    }
}
