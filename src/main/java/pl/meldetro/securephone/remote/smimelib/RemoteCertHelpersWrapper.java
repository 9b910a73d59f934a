/*
 * Answers certificate-chain and validity questions by sending encoded certificates to a
 * RemoteCertHelpers service instead of working them out locally. Each delegating method turns its
 * certificate arguments into byte arrays with getEncoded or
 * RemoteSmimelibUtils.certificatesToByteList, makes one service call and converts the reply.
 * Encoding or decoding failures (IOException) and service failures (SecurePhoneException) both
 * become IllegalStateException, so callers see no checked exception from these methods. The
 * single-signer getValidUntil routes through the signer-and-chain overload.
 */
package pl.meldetro.securephone.remote.smimelib;

import java.io.IOException;
import java.util.List;

import lib.org.bouncycastle.cert.X509CertificateHolder;

import pl.meldetro.securephone.remote.client.RemoteCertHelpers;
import pl.meldetro.securephone.remote.client.SecurePhoneException;
import pl.meldetro.smimelib.crypto.CertificateChecker;
import pl.meldetro.smimelib.crypto.csr.CertificateProvider;
import pl.meldetro.smimelib.crypto.csr.RequestException;

public class RemoteCertHelpersWrapper implements CertificateChecker {
    /**
     * Service proxy behind every delegating method; it is set once in the constructor and never
     * replaced.
     */
    private RemoteCertHelpers remoteCertHelpers;

    public RemoteCertHelpersWrapper(RemoteCertHelpers remoteCertHelpers) {
        this.remoteCertHelpers = remoteCertHelpers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public lib.org.bouncycastle.cert.b[] buildChains(lib.org.bouncycastle.cert.b cert, lib.org.bouncycastle.cert.b[] knownCertificates, boolean realtimeCheck) {
        X509CertificateHolder[] result;
        try {
            // The known certificates and the target are both encoded before the call, and
            // realtimeCheck is forwarded unchanged.
            List<byte[]> knownCertificatesBytes = RemoteSmimelibUtils.certificatesToByteList(knownCertificates);
            byte[] certBytes = cert.getEncoded();
            List<byte[]> resultBytes = remoteCertHelpers.findCertificates(certBytes, knownCertificatesBytes, realtimeCheck);
            // The service answers with a flat list of encoded certificates, which
            // byteListToCertificates decodes into the returned array.
            result = RemoteSmimelibUtils.byteListToCertificates(resultBytes);
        } catch (IOException e) {
            // The IOException can come from encoding the inputs or from decoding the reply, hence
            // one message for both directions.
            throw new IllegalStateException("Failed to encode or decode certificate", e);
        } catch (SecurePhoneException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getValidUntil(lib.org.bouncycastle.cert.b[] chain, long validAt, boolean realtimeCheck, boolean validIfUnknown) {
        long result;
        try {
            List<byte[]> chainBytes = RemoteSmimelibUtils.certificatesToByteList(chain);
            // Only the validUntil value of the service's status object is kept; any other status
            // detail is dropped here.
            result = remoteCertHelpers.getCertificateStatus(chainBytes, validAt, realtimeCheck, validIfUnknown).getValidUntil();
        } catch (IOException e) {
            throw new IllegalStateException("Failed to encode or decode certificate", e);
        } catch (SecurePhoneException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getValidUntil(lib.org.bouncycastle.cert.b signerCertificate, long validAt, boolean realtimeCheck, boolean validIfIssuerUnknown) {
        // Delegates with a null chain, so the chain list sent to getCertificateStatusFor is
        // whatever certificatesToByteList yields for null.
        return getValidUntil(signerCertificate, null, validAt, realtimeCheck, validIfIssuerUnknown);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getValidUntil(lib.org.bouncycastle.cert.b signerCertificate, lib.org.bouncycastle.cert.b[] chain, long validAt, boolean realtimeCheck, boolean validIfIssuerUnknown) {
        long result;
        try {
            byte[] certBytes = signerCertificate.getEncoded();
            List<byte[]> chainBytes = RemoteSmimelibUtils.certificatesToByteList(chain);
            // Unlike the chain-only overload, this calls getCertificateStatusFor with the signer's
            // bytes kept apart from the chain, and it forwards validIfIssuerUnknown where that
            // overload forwards validIfUnknown.
            result = remoteCertHelpers.getCertificateStatusFor(certBytes, chainBytes, validAt, realtimeCheck, validIfIssuerUnknown).getValidUntil();
        } catch (IOException e) {
            throw new IllegalStateException("Failed to encode or decode certificate", e);
        } catch (SecurePhoneException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void rememberIssuer(lib.org.bouncycastle.cert.b cert, boolean relaxedCheck) throws RequestException {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CertificateProvider findProvider(lib.org.bouncycastle.cert.b cert) throws RequestException {
        throw new UnsupportedOperationException();
    }
}
