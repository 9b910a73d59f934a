package pl.meldetro.smimelib.crypto.cert;

/**
 * Allows to keep track of certificate expiry
 */

class CertificateExpiry {
    public lib.org.bouncycastle.cert.b certificate;
    public long notAfter;
    public CertificateExpiry(lib.org.bouncycastle.cert.b certificate, long notAfter) {
        this.certificate = certificate;
        this.notAfter = notAfter;
    }
}
