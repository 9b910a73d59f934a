/*
 * A CertificateStore that can also be written: it stores and fetches key entries by email as
 * EncodedKeyHolder, adds certificates singly, with settings or in bulk, and returns settings per
 * certificate.
 */
package pl.meldetro.smimelib.crypto;

public interface WritableCertificateStore extends CertificateStore {

    public EncodedKeyHolder getEntry(String email);

    public void putEntry(String email, EncodedKeyHolder value);

    void addCertificate(lib.org.bouncycastle.cert.b cert) throws CertStoreException;

    void addCertificate(lib.org.bouncycastle.cert.b cert, CertificateStoreSettings settings) throws CertStoreException;

    void addCertificates(lib.org.bouncycastle.cert.b[] certs);

    CertificateStoreSettings getSettings(lib.org.bouncycastle.cert.b cert);
}
