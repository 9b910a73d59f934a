/*
 * Maps the generic certificate-store calls onto the IRemoteOwnKeyStore binder: listing goes to
 * listKeys and export goes to exportKey. It also adds pass-through methods for key slots and store
 * state, which RemoteOwnKeyStore drives. No method catches RemoteException, and the ExceptionInfo
 * is only passed on for RemoteOwnKeyStore to check after each call.
 */
package pl.meldetro.securephone.remote.client;

import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IRemoteKeySlot;
import pl.meldetro.securephone.remote.IRemoteOwnKeyStore;
import pl.meldetro.securephone.remote.filter.FilterInfo;

class RemoteOwnKeyStoreDelegate implements RemoteCertStoreDelegate {

    private IRemoteOwnKeyStore store;

    public RemoteOwnKeyStoreDelegate(IRemoteOwnKeyStore store) {
        this.store = store;
    }

    @Override
    public List<byte[]> listCertificates(FilterInfo friendlyName, ExceptionInfo exceptionInfo) throws RemoteException {
        return store.listKeys(friendlyName, exceptionInfo);
    }

    @Override
    public byte[] getCertificate(FilterInfo friendlyName, ChosenCertificatesInfo chosenCertificatesInfo, int format, ExceptionInfo exceptionInfo) throws RemoteException {
        return store.exportKey(friendlyName, chosenCertificatesInfo, format, exceptionInfo);
    }


    /**
     * Returns the raw slot binder, and the caller does the wrapping in RemoteKeySlot.
     */
    public IRemoteKeySlot getKeySlot(FilterInfo filterInfo, ExceptionInfo exceptionInfo) throws RemoteException {
        return store.getKeySlot(filterInfo, exceptionInfo);
    }

    /**
     * Uses the unfiltered listAllKeys, unlike listCertificates, which uses the filtered listKeys.
     * The element type is unknown here, and RemoteOwnKeyStore.listKeySlots casts the result to a
     * list of slot names.
     */
    public List<?> listKeySlots(ExceptionInfo exceptionInfo) throws RemoteException {
        return store.listAllKeys(exceptionInfo);
    }

    public void reset(ExceptionInfo exceptionInfo) throws RemoteException {
        store.reset(exceptionInfo);
    }

    public void setEnabled(boolean enabled, ExceptionInfo exceptionInfo) throws RemoteException {
        store.setEnabled(enabled, exceptionInfo);
    }

    public void commit(ExceptionInfo exceptionInfo) throws RemoteException {
        store.commit(exceptionInfo);
    }


}
