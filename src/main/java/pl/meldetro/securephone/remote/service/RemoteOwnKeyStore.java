/*
 * Serves the key store returned by SmimeLib.getKeyStore() over the IRemoteOwnKeyStore binder
 * interface. Listing and export go through a CertStoreRemoteDelegate bound to that store.
 * getKeySlot gives the caller a RemoteKeySlot binder for one matching slot, and listAllKeys walks
 * every slot container returned by SmimeLib.getKeyStores(). The remaining calls forward straight
 * to the key store. Failures are caught and reported through the caller's ExceptionInfo, with null
 * returned where a value is expected.
 */
package pl.meldetro.securephone.remote.service;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IRemoteKeySlot;
import pl.meldetro.securephone.remote.IRemoteOwnKeyStore;
import pl.meldetro.securephone.remote.IRemoteOwnKeyStore$Stub;
import pl.meldetro.securephone.remote.filter.FilterInfo;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.CertificateStore;
import pl.meldetro.smimelib.crypto.cert.KeySlotSelector;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;

/**
 * Implementation of remote own key store.
 */
public class RemoteOwnKeyStore extends IRemoteOwnKeyStore$Stub {

    /**
     * Supplies the own key store to the shared delegate, which is looked up through SmimeLib each
     * time it is requested.
     */
    private CertStoreRemoteDelegate delegate = new CertStoreRemoteDelegate() {
        @Override
        protected CertificateStore getCertificateStore() {
            return SmimeLib.getKeyStore();
        }
    };

    @Override
    public List listKeys(FilterInfo filter, ExceptionInfo errorInfo) throws RemoteException {
        return delegate.findOthersCertificates(filter, errorInfo);
    }

    @Override
    public IRemoteKeySlot getKeySlot(FilterInfo filter, ExceptionInfo errorInfo)
            throws RemoteException {
        RemoteKeySlot result = null;
        try {
            // The filter is turned into a slot selection strategy. When no slot matches, null is
            // returned without an error, so that case differs from a failure only in errorInfo.
            KeySlotSelector strategy = RemoteServiceUtils.createKeySlotStrategy(filter);
            KeySlot keySlot = SmimeLib.getKeyStore().findKeySlot(strategy);
            if (keySlot != null) {
                // Each call creates a new wrapper, so two lookups of the same slot give distinct
                // binder objects that share the underlying slot.
                result = new RemoteKeySlot(keySlot);
            }
        } catch (Exception e) {
            errorInfo.fail("Error on matching key slot remotely.", e);
            result = null;
        }
        return result;
    }

    @Override
    public List listAllKeys(ExceptionInfo errorInfo) throws RemoteException {
        List<String> result = null;
        try {
            result = new ArrayList<String>();
            // Names are collected from every slot of every container, container by container, and
            // duplicates are kept. For example, containers holding two and three slots give a list
            // of five names.
            SlotInfo[] containers = SmimeLib.getKeyStores();
            for (SlotInfo info : containers) {
                KeySlot[] slots = info.getSlots();
                for (KeySlot slot : slots) {
                    result.add(slot.getSlotName());
                }
            }
        } catch (Exception e) {
            errorInfo.fail("Error on fetching slot names remotely", e);
            // A failure midway drops the names gathered so far and returns null instead of a
            // partial list.
            result = null;
        }
        return result;
    }

    @Override
    public byte[] exportKey(FilterInfo filter, ChosenCertificatesInfo chosen, int formatId,
            ExceptionInfo errorInfo) throws RemoteException {
        return delegate.getUpToDateCertificate(filter, chosen, formatId, errorInfo);
    }

    @Override
    public void reset(ExceptionInfo errorInfo) throws RemoteException {
        try {
            SmimeLib.getKeyStore().setEnabled(false);
        } catch (Exception e) {
            errorInfo.fail("Error on refreshing slots remotely", e);
        }
    }

    @Override
    public void commit(ExceptionInfo errorInfo) throws RemoteException {
        try {
            SmimeLib.getKeyStore().die();
        } catch (Exception e) {
            errorInfo.fail("Error on calling die() for own keystore remotely", e);
        }
    }

    @Override
    public void setEnabled(boolean enabled, ExceptionInfo errorInfo) throws RemoteException {
        try {
            SmimeLib.getKeyStore().setCardSecure(enabled);
        } catch (Exception e) {
            errorInfo.fail("Error on calling isCardSecure() for own keystore remotely", e);
        }
    }
}
