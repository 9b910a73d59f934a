/*
 * Adds root-certificate import to the shared certificate-store wrapper. addRootCertificate passes
 * the bytes through the root-store delegate, checks the ExceptionInfo afterwards, and turns a
 * RemoteException into a SecurePhoneException.
 */
package pl.meldetro.securephone.remote.client;

import android.os.RemoteException;

import pl.meldetro.securephone.remote.ExceptionInfo;

public class RemoteRootCertStore extends RemoteCertStore {

    private RemoteRootCertStoreDelegate delegate;

    public RemoteRootCertStore(RemoteRootCertStoreDelegate delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    public void addRootCertificate(byte[] certificate) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            delegate.addRootCertificate(certificate, ei);
            ei.rethrowIfFailed();
        } catch (RemoteException e) {
            throw new SecurePhoneException();
        }
    }
}
