package pl.meldetro.smimelib.crypto;

/**
 * Writing store that also provides certificates.
 * */
public interface CertificateAddingStore extends CertificateStore {

    /**
     * Adds given certificate.
     * @param certificate to add.
     */
    void addCertificate(lib.org.bouncycastle.cert.b certificate) throws CertStoreException;
}
