/*
 * Contract for reducing a certificate chain to a long status and for recording a certificate as
 * valid under its issuer.
 */
package pl.meldetro.smimelib.crypto.certbase;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.smimelib.crypto.csr.RequestException;

public interface CertificateChecker {
    long checkChain(b[] arr, boolean networkRequestAllowed, boolean forceOcspQuery);
    void markValid(b cert, b issuer) throws RequestException;
}
