/*
 * Adapts the generic certificate-store calls to the method names of the IRemoteOthersCertStore
 * binder and passes every argument through unchanged. Listing maps to findCertificatesByFilter and
 * export maps to exportCertificates. Beyond those two, it offers fingerprint-addressed and
 * alias-addressed operations. RemoteException is not caught here and propagates to the caller.
 */
package pl.meldetro.securephone.remote.client;

import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IRemoteOthersCertStore;
import pl.meldetro.securephone.remote.filter.FilterInfo;

class RemoteOthersCertStoreDelegate implements RemoteCertStoreDelegate {

    /**
     * Set only by the constructor, and every method makes exactly one call on it.
     */
    private IRemoteOthersCertStore store;

    public RemoteOthersCertStoreDelegate(IRemoteOthersCertStore store) {
        this.store = store;
    }

    @Override
    public List<byte[]> listCertificates(FilterInfo friendlyName, ExceptionInfo exceptionInfo) throws RemoteException {
        return store.findCertificatesByFilter(friendlyName, exceptionInfo);
    }

    @Override
    public byte[] getCertificate(FilterInfo friendlyName, ChosenCertificatesInfo chosenCertificatesInfo, int format, ExceptionInfo exceptionInfo) throws RemoteException {
        return store.exportCertificates(friendlyName, chosenCertificatesInfo, format, exceptionInfo);
    }

    public void addCertificate(byte[] fingerprint, ExceptionInfo exceptionInfo) throws RemoteException {
        store.deleteCertificate(fingerprint, exceptionInfo);
    }

    public void replaceCertificate(byte[] fingerprint, byte[] cert, ExceptionInfo exceptionInfo) throws RemoteException {
        store.updateCertificate(fingerprint, cert, exceptionInfo);
    }

    /**
     * Takes a certificate's fingerprint bytes and returns whatever bytes resolveCertificate gives
     * back.
     */
    public byte[] lookupCertificate(byte[] fingerprint, ExceptionInfo exceptionInfo) throws RemoteException {
        return store.resolveCertificate(fingerprint, exceptionInfo);
    }

    /**
     * putCertificate and loadCertificate address the store by alias string instead of fingerprint.
     * loadCertificate maps to the binder's alias-based getCertificate, not to this class's
     * filter-based getCertificate, which maps to exportCertificates.
     */
    public void putCertificate(String getAlias, byte[] cert, ExceptionInfo exceptionInfo) throws RemoteException {
        store.putCertificate(getAlias, cert, exceptionInfo);
    }

    public byte[] loadCertificate(String alias, ExceptionInfo exceptionInfo) throws RemoteException {
        return store.getCertificate(alias, exceptionInfo);
    }
}
