package pl.meldetro.smimelib.crypto;

import pl.meldetro.smimelib.crypto.csr.CertificateProvider;
import pl.meldetro.smimelib.crypto.csr.RequestException;

public interface CertificateChecker {
    /**
     * Checks validity of certificate for given date.
     * If certificate chain is known use the variant taking a chain.
     *
     * @param cert   to check.
     * @param atTime timestamp to validate at.
     */
    long getValidUntil(lib.org.bouncycastle.cert.b cert, long atTime, boolean checkForDigitalSignature, boolean inhibitPolicyMapping);

    /**
     * Checks validity of certificate for given date.
     *
     * @param cert              to check.
     * @param intermediateCerts intermediate certificates.
     * @param atTime            timestamp to validate at.
     */
    long getValidUntil(lib.org.bouncycastle.cert.b cert, lib.org.bouncycastle.cert.b[] intermediateCerts, long atTime, boolean checkForDigitalSignature, boolean inhibitPolicyMapping);

    /**
     * Checks validity of certificate for given date.
     * The chain is known in advance.
     *
     * @param chain  to check.
     * @param atTime timestamp to validate at.
     */
    long getValidUntil(lib.org.bouncycastle.cert.b[] chain, long atTime, boolean checkForDigitalSignature, boolean inhibitPolicyMapping);

    /**
     * Marks the issuer from the certificate's chain as valid for the certificate.
     * Use this method with a great care.
     *
     * @param cert          certificate whose issuer is trusted.
     * @param checkValidity check validity.
     * @throws pl.meldetro.smimelib.crypto.csr.RequestException if the chain of the
     *                                certificate holds no issuer.
     */
    void rememberIssuer(lib.org.bouncycastle.cert.b cert, boolean checkValidity) throws RequestException;


    public lib.org.bouncycastle.cert.b[] buildChains(lib.org.bouncycastle.cert.b certificateHolder,
                                          lib.org.bouncycastle.cert.b[] intermediate,
                                          boolean checkValidity);

    CertificateProvider findProvider(lib.org.bouncycastle.cert.b certificateHolder) throws RequestException;

}
