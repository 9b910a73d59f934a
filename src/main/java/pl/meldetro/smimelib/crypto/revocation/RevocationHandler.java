package pl.meldetro.smimelib.crypto.revocation;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.smimelib.crypto.certbase.CachedStatus;

/**
 * Decides how certificate revocation status requests are handled.
 */
public interface RevocationHandler {

    /**
     * Fetches the status for the given request.
     */
    Object fetchStatus(lib.org.bouncycastle.cert.ocsp.CertificateID request);

    /**
     * Stores a fetched status.
     */
    void storeStatus(lib.org.bouncycastle.cert.ocsp.CertificateID resp);

    /**
     * Checks the status of a certificate.
     */
    void checkCertificate(b cert, b responder, CachedStatus cachedStatus);

    /**
     * Resets the handler.
     */
    void reset();


}
