/*
 * Wraps an IRemoteCertHelpers binder so callers can verify certificate chains and have the service
 * assemble chains through plain methods. Each call creates a fresh ExceptionInfo and hands it to
 * the binder as an out-parameter. It then calls rethrowIfFailed before returning, so a failure the
 * service recorded becomes an exception instead of a returned value. A RemoteException from the
 * binder transport is wrapped in SecurePhoneException too, so callers handle one exception type.
 */
package pl.meldetro.securephone.remote.client;

import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.CertificateList;
import pl.meldetro.securephone.remote.CertificateStatus;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IRemoteCertHelpers;

/**
 * Client side of the service's certificate checks; certificates travel encoded.
 */
public class RemoteCertHelpers {

    /**
     * Binder proxy that every method calls; it is set once in the constructor and no method checks
     * it for null.
     */
    private IRemoteCertHelpers helpers;

    public RemoteCertHelpers(IRemoteCertHelpers helpers) {
        this.helpers = helpers;
    }

    /**
     * Status of the first certificate of the chain.
     */
    public CertificateStatus getCertificateStatus(List<byte[]> chain, long validAt, boolean realtimeCheck,
                                                  boolean validIfUnknown) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            // The time, the real-time flag and the unknown-status flag reach the service
            // unchanged; this call names no separate certificate, only the chain.
            CertificateStatus status = helpers.verifyChain(chain, validAt, realtimeCheck, validIfUnknown, ei);
            ei.rethrowIfFailed();
            return status;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * Unlike getCertificateStatus, this names the certificate to check separately and passes the
     * chain beside it through verifyCertificate.
     */
    public CertificateStatus getCertificateStatusFor(byte[] certificate, List<byte[]> chain, long validAt,
                                                     boolean realtimeCheck, boolean validIfUnknown)
            throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            CertificateStatus status = helpers.verifyCertificate(certificate, chain, validAt, realtimeCheck,
                    validIfUnknown, ei);
            ei.rethrowIfFailed();
            return status;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * The chain the service builds for the certificate from the known certificates and its own.
     */
    public List<byte[]> findCertificates(byte[] certificate, List<byte[]> knownCertificates, boolean realtimeCheck)
            throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            // The known certificates travel wrapped in a CertificateList, while the chain comes
            // back as a plain list of encoded certificates.
            List<byte[]> chain = helpers.findCertificates(certificate, new CertificateList(knownCertificates),
                    realtimeCheck, ei);
            ei.rethrowIfFailed();
            return chain;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }
}
