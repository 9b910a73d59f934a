/*
 * Wraps the own-key store delegate with checked-exception handling. Each operation creates a fresh
 * ExceptionInfo, makes one delegate call and checks the result with rethrowIfFailed, and a
 * RemoteException becomes a SecurePhoneException that keeps the cause. Key slots arrive as
 * IRemoteKeySlot binders and are wrapped in RemoteKeySlot objects. listKeySlots builds on
 * getKeySlot, so listing costs one call for the names plus one call per slot.
 */
package pl.meldetro.securephone.remote.client;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IRemoteKeySlot;
import pl.meldetro.securephone.remote.filter.FilterInfo;
import pl.meldetro.securephone.remote.filter.SlotNameFilterInfo;

public class RemoteOwnKeyStore extends RemoteCertStore {

    /**
     * This is the same object passed to the superclass, held here with its own type so the slot
     * and store-control methods below can call it.
     */
    private RemoteOwnKeyStoreDelegate delegate;

    public RemoteOwnKeyStore(RemoteOwnKeyStoreDelegate delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    public RemoteKeySlot getKeySlot(FilterInfo filterInfo) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            IRemoteKeySlot keySlot = delegate.getKeySlot(filterInfo, ei);
            ei.rethrowIfFailed();
            // A null binder from the store is returned as null rather than wrapped, so callers
            // must check for it.
            if (keySlot != null) {
                return new RemoteKeySlot(keySlot);
            } else {
                return null;
            }
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    public List<RemoteKeySlot> listKeySlots() throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            // The delegate returns an untyped list whose elements are treated as slot-name
            // strings. A non-String element would fail with ClassCastException in the loop below.
            List aliases = delegate.listKeySlots(ei);
            ei.rethrowIfFailed();
            List<RemoteKeySlot> slots = new ArrayList<RemoteKeySlot>();
            for (String alias : (List<String>) aliases) {
                // Each name costs one getKeySlot round trip through a SlotNameFilterInfo. A name
                // that resolves to null adds a null entry, and a failure on any slot aborts the
                // whole listing. An empty name list gives an empty result.
                slots.add(getKeySlot(new SlotNameFilterInfo(alias)));
            }
            return  slots;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    public void reset() throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            delegate.reset(ei);
            ei.rethrowIfFailed();
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    public void setEnabled(boolean enabled) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            delegate.setEnabled(enabled, ei);
            ei.rethrowIfFailed();
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    public void commit() throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            delegate.commit(ei);
            ei.rethrowIfFailed();
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

}
