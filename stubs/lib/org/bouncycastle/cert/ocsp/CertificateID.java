package lib.org.bouncycastle.cert.ocsp;

import java.math.BigInteger;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.operator.DigestCalculator;

/**
 * Replacement for Bouncy Castle's CertificateID (OCSP) under its kept name;
 * lib.org.bouncycastle.cert.ocsp.a is this class under its short name. toASN1Object() gives the
 * CertID; IDs are equal when their CertIDs are.
 */
public class CertificateID {
    private final org.bouncycastle.cert.ocsp.CertificateID id;

    public CertificateID(lib.org.bouncycastle.asn1.c.a certId) {
        id = new org.bouncycastle.cert.ocsp.CertificateID(certId.real());
    }

    public CertificateID(DigestCalculator digest, b issuer, BigInteger serialNumber) throws OCSPException {
        try {
            id = new org.bouncycastle.cert.ocsp.CertificateID(digest.real(), issuer.real(), serialNumber);
        } catch (org.bouncycastle.cert.ocsp.OCSPException e) {
            throw new OCSPException(e.getMessage(), e);
        }
    }

    public BigInteger getSerialNumber() {
        return id.getSerialNumber();
    }

    public lib.org.bouncycastle.asn1.c.a toASN1Object() {
        return new lib.org.bouncycastle.asn1.c.a(id.toASN1Primitive());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CertificateID && id.equals(((CertificateID) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
