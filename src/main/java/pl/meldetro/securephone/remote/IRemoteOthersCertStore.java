/*
 * Contract for the certificate store service, implemented through the Stub and called through the
 * Proxy. It covers finding, exporting, deleting, updating, resolving, storing and fetching
 * certificates. Transaction codes follow the Stub and Proxy pairing, not the order of declarations
 * here. Each ExceptionInfo argument is a holder whose state the service can send back, but only
 * the find, export and delete calls copy it back to the caller.
 */
package pl.meldetro.securephone.remote;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.filter.FilterInfo;

public interface IRemoteOthersCertStore extends IInterface {
    byte[] resolveCertificate(byte[] givenCert,
                              ExceptionInfo exception) throws RemoteException;

    List findCertificatesByFilter(FilterInfo filter,
                                  ExceptionInfo exception) throws RemoteException;

    /**
     * Besides the exported bytes, chosenCerts is sent back from the service and copied into the
     * caller's object when one was passed.
     */
    byte[] exportCertificates(FilterInfo filter,
                              ChosenCertificatesInfo chosenCerts, int exceptionTypeId,
                              ExceptionInfo exception) throws RemoteException;

    void deleteCertificate(byte[] fingerprint,
                           ExceptionInfo exception) throws RemoteException;

    void updateCertificate(byte[] oldCert, byte[] newCert,
                           ExceptionInfo exception) throws RemoteException;

    void putCertificate(String filePath, byte[] certificate,
                        ExceptionInfo exception) throws RemoteException;

    byte[] getCertificate(String fileDir, ExceptionInfo exception) throws RemoteException;
}
