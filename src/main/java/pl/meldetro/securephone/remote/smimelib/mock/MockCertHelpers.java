/*
 * Answers CertificateChecker calls with fixed results that ignore their inputs: every
 * getValidUntil overload returns 512, chain building returns the given holder, rememberIssuer
 * records nothing, and findProvider returns null.
 */
package pl.meldetro.securephone.remote.smimelib.mock;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.smimelib.crypto.csr.CertificateProvider;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.CertificateChecker;

public class MockCertHelpers implements CertificateChecker {
    @Override
    public b[] buildChains(b certHolder, b[] certs, boolean acceptCollision) {
        // certs and acceptCollision are unused, so the chain always holds exactly one element: the
        // holder passed in.
        return new b[]{certHolder};
    }

    @Override
    public long getValidUntil(b[] certs, long at, boolean includeTimestamp, boolean useBackup) {
        return 512;
    }

    @Override
    public long getValidUntil(b cert, long at, boolean includeTimestamp, boolean useBackup) {
        return 512;
    }

    @Override
    public long getValidUntil(b cert, b[] chain, long at, boolean includeTimestamp, boolean useBackup) {
        return 512;
    }

    @Override
    public void rememberIssuer(b cert, boolean includeTimestamp) throws RequestException {

    }

    @Override
    public CertificateProvider findProvider(b cert) throws RequestException {
        return null;
    }
}
