package lib.org.bouncycastle.cert.ocsp;

import java.math.BigInteger;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.operator.h;

/**
 * Replacement for Bouncy Castle's CertificateID (OCSP), relocated and obfuscated as
 * lib.org.bouncycastle.cert.ocsp.a.
 */
public class a extends CertificateID {
    public a(h digest, b issuer, BigInteger serialNumber) throws OCSPException {
        super(digest, issuer, serialNumber);
    }
}
