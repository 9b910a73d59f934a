/*
 * Contract for the certificate helper service, implemented through the Stub and called through the
 * Proxy. Each method throws RemoteException because a call may cross processes. The ExceptionInfo
 * argument is an in-out holder whose state the service can send back to the caller.
 */
package pl.meldetro.securephone.remote;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IRemoteCertHelpers extends IInterface {
    CertificateStatus verifyChain(List chain, long timestamp,
                                  boolean additionalCertInfo, boolean checkHostname,
                                  ExceptionInfo exception) throws RemoteException;

    List findCertificates(byte[] fingerprint, CertificateList digestType,
                          boolean trustedLevel, ExceptionInfo exception) throws RemoteException;

    CertificateStatus verifyCertificate(byte[] certificate, List chain, long timestamp,
                                        boolean additionalCertInfo, boolean checkHostname,
                                        ExceptionInfo exception) throws RemoteException;
}
