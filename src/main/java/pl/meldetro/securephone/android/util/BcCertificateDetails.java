/*
 * Wraps one certificate and answers each CertificateDetails query by forwarding to a single method
 * of that object, with no caching or conversion.
 */
package pl.meldetro.securephone.android.util;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.CertView.CertificateDetails;

/**
 * Implementation of CertView.CertificateDetails for BouncyCastle
 */
public class BcCertificateDetails implements CertificateDetails {

    private b certificate;

    /**
     * A null certificate is accepted here; each getter then throws NullPointerException.
     */
    public BcCertificateDetails(b certificate) {
        this.certificate = certificate;
    }

    @Override
    public boolean isCa() {
        return certificate.b(false);
    }

    @Override
    public String getName() {
        return certificate.p();
    }

    @Override
    public boolean isSelfSigned() {
        return certificate.n();
    }

    @Override
    public String getIssuer() {
        return certificate.q();
    }

    @Override
    public String getEmail() {
        return certificate.o();
    }
}
