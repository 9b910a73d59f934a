package lib.org.bouncycastle.operator;

import lib.org.bouncycastle.asn1.j.a;

/**
 * Replacement for Bouncy Castle's DigestAlgorithmIdentifierFinder, relocated and obfuscated as
 * lib.org.bouncycastle.operator.g: a(AlgorithmIdentifier) = find.
 */
public interface g {
    a a(a signatureAlgorithm);
}
