package pl.meldetro.smimelib.crypto;

/**
 * Writing store that also provides certificates.
 * */
public interface CertificateWritingStore extends CertificateStore {

    /**
     * Adds given certificate.
     * @param newCert to add.
     */
    void addCertificate(lib.org.bouncycastle.cert.b newCert) throws CertStoreException;
}
