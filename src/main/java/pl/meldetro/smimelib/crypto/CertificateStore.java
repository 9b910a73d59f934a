package pl.meldetro.smimelib.crypto;

import pl.meldetro.contrib.bc.util.NameSelector;
import pl.meldetro.smimelib.core.CertificateRepository;
import pl.meldetro.smimelib.crypto.cert.CertSelectionContext;

/**
 * Indicates that object contains certificates (for example, can be used to find a certificate)
 */
public interface CertificateStore extends lib.org.bouncycastle.util.g {

    /**
     * Finds appropriate certificate out of this store.
     *
     * @param selector used to select the appropriate certificate.
     */
    lib.org.bouncycastle.cert.b createCertificate(NameSelector selector, CertificateRepository certStore, CertSelectionContext context);

    /**
     * Checks if this store contains the certificate.
     *
     * @param cert certificate to check.
     */
    boolean containsCertificate(lib.org.bouncycastle.cert.b cert);

    /**
     * Returns all certificates contained in this store.
     */
    lib.org.bouncycastle.cert.b[] getAllCertificates();

    /**
     * Removes the certificate from this store; a store that cannot remove throws.
     */
    default void removeCertificate(lib.org.bouncycastle.cert.b cert) {
        throw new UnsupportedOperationException();
    }
}
