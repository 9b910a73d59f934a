package lib.org.bouncycastle.asn1.j;

import org.bouncycastle.asn1.x509.Extension;

import lib.org.bouncycastle.asn1.bb;
import lib.org.bouncycastle.asn1.l;
import lib.org.bouncycastle.asn1.m;

/**
 * Replacement for Bouncy Castle's Extension, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.j.q (a plain class, like older Bouncy Castle's X509Extension): b() = getExtnValue,
 * c() = getParsedValue, and the extension OIDs the code uses.
 */
public class q {
    public static final l c = new l(Extension.keyUsage);
    public static final l e = new l(Extension.subjectAlternativeName);
    public static final l g = new l(Extension.basicConstraints);
    public static final l o = new l(Extension.nameConstraints);
    public static final l s = new l(Extension.authorityKeyIdentifier);

    private final Extension extension;

    public q(Extension extension) {
        this.extension = extension;
    }

    public Extension real() {
        return extension;
    }

    public m b() {
        return (m) bb.wrap(extension.getExtnValue());
    }

    public bb c() {
        return bb.wrap(extension.getParsedValue().toASN1Primitive());
    }
}
