/*
 * Forwards certificate-store calls to an IRemoteRootCertStore binder with arguments unchanged.
 * Listing goes to getCertificates, export to exportCertificate, and addRootCertificate to
 * importCertificate. SecurePhoneClient builds one instance around the root store binder and
 * another around the trusted root store binder, so this one class serves both.
 */
package pl.meldetro.securephone.remote.client;

import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IRemoteRootCertStore;
import pl.meldetro.securephone.remote.filter.FilterInfo;

public class RemoteRootCertStoreDelegate implements RemoteCertStoreDelegate {
    /**
     * Fixed at construction, and each method makes exactly one call on it.
     */
    private IRemoteRootCertStore store;

    public RemoteRootCertStoreDelegate(IRemoteRootCertStore store) {
        this.store = store;
    }

    @Override
    public List<byte[]> listCertificates(FilterInfo friendlyName, ExceptionInfo exceptionInfo) throws RemoteException {
        return store.getCertificates(friendlyName, exceptionInfo);
    }

    @Override
    public byte[] getCertificate(FilterInfo friendlyName, ChosenCertificatesInfo chosenCertificatesInfo, int format, ExceptionInfo exceptionInfo) throws RemoteException {
        return store.exportCertificate(friendlyName, chosenCertificatesInfo, format, exceptionInfo);
    }

    public void addRootCertificate(byte[] certificate, ExceptionInfo exceptionInfo) throws RemoteException {
        store.importCertificate(certificate, exceptionInfo);
    }
}
