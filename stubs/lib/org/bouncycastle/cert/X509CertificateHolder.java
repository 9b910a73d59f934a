package lib.org.bouncycastle.cert;

import java.io.IOException;

/**
 * Replacement for Bouncy Castle's X509CertificateHolder under its kept name, the same class as
 * lib.org.bouncycastle.cert.b, which holds all the members.
 */
public class X509CertificateHolder extends b {
    public X509CertificateHolder(byte[] encoded) throws IOException {
        super(encoded);
    }
}
