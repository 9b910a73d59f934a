/*
 * Provides SlotManager operations for a RemoteOwnKeyStore service while inheriting certificate
 * lookups from RemoteCertStoreWrapper. findKeySlot takes the FilterInfo out of a
 * FilterInfoKeySlotSelectionStrategy, asks the service for a slot and wraps any result in
 * RemoteKeySlotWrapper. findCertificates reuses the inherited a, so it needs a FilterInfoSelector.
 * setCardSecure, die and setEnabled map to the service's setEnabled, commit and reset. The card
 * and monitor callbacks do nothing.
 */
package pl.meldetro.securephone.remote.smimelib;

import lib.javame.b.h;
import lib.org.bouncycastle.util.f;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.client.RemoteKeySlot;
import pl.meldetro.securephone.remote.client.RemoteOwnKeyStore;
import pl.meldetro.securephone.remote.client.SecurePhoneException;
import pl.meldetro.securephone.remote.filter.FilterInfo;
import pl.meldetro.smimelib.crypto.cert.KeySlotSelector;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeyStoreException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.SlotListener;
import pl.meldetro.smimelib.crypto.keystore.SlotManager;

/**
 * Wrapper implementing SlotManager and CertificateStore
 * interface by referring to service calls.
 */
public class RemoteOwnKeyStoreWrapper extends RemoteCertStoreWrapper
        implements SlotManager {

    /**
     * Same object handed to the superclass; this typed reference serves the slot and lifecycle
     * calls.
     */
    private RemoteOwnKeyStore remoteOwnKeyStore;

    public RemoteOwnKeyStoreWrapper(RemoteOwnKeyStore remoteOwnKeyStore) {
        super(remoteOwnKeyStore);
        this.remoteOwnKeyStore = remoteOwnKeyStore;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCardSecure(boolean secure) {
        // Failures are not passed to the caller. They are logged only when MLog.verboseFlag is
        // set, so with the flag off the call fails silently.
        try {
            remoteOwnKeyStore.setEnabled(secure);
        } catch (SecurePhoneException e) {
            if (MLog.verboseFlag)
                MLog.error(MLog.tagFor(this),
                        "Error on calling isCardSecure() remotely.", e);
        }

    }

    @Override
    public void die() {
        try {
            // die ends by committing the remote store; as in setCardSecure, a failure is logged
            // only under verboseFlag and never rethrown.
            remoteOwnKeyStore.commit();
        } catch (SecurePhoneException e) {
            if (MLog.verboseFlag)
                MLog.error(MLog.tagFor(this),
                        "Error on calling die() remotely.", e);
        }
    }

    /**
     * The slots' certificates the service finds for a FilterInfoSelector.
     */
    @Override
    public h findCertificates(f selector) {
        // The IllegalArgumentException that a throws for any other selector type reaches the
        // caller of this method too.
        return a(selector);
    }

    @Override
    public KeySlot findKeySlot(KeySlotSelector keySlotSelector) {
        KeySlot keySlot = null;
        // The type check runs before the try; its IllegalArgumentException would not be caught
        // there anyway, as only SecurePhoneException is handled.
        if (!(keySlotSelector instanceof FilterInfoKeySlotSelectionStrategy)) {
            throw new IllegalArgumentException(
                    "Only FilterInfoKeySlotSelectionStrategy instnaces are allowed.");
        }
        try {
            FilterInfoKeySlotSelectionStrategy strategy = (FilterInfoKeySlotSelectionStrategy) keySlotSelector;
            FilterInfo filterInfo = strategy.getFilterInfo();
            RemoteKeySlot remoteKeySlot = remoteOwnKeyStore
                    .getKeySlot(filterInfo);
            // A null slot from the service yields a null KeySlot, so callers must check for it.
            if (remoteKeySlot != null) {
                keySlot = new RemoteKeySlotWrapper(remoteKeySlot);
            }
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        }
        return keySlot;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public KeySlot createSlot(SlotInfo slotInfo, String token,
                              SlotPersonalizationParameters params) throws CryptoEngineException,
            KeyStoreException {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public KeySlot personalizeSlot(KeySlot slot, String token,
                                   SlotPersonalizationParameters params) throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // the flag is ignored; the remote store is reset
        try {
            remoteOwnKeyStore.reset();
        } catch (SecurePhoneException e) {
            // Unlike setCardSecure and die, which only log, a failure here goes to
            // rethrowAsIllegalState.
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        }
    }

    /**
     * The card is watched in the service's process, so a client has nothing to do here.
     */
    @Override
    public void onCardStateChanged(boolean cardIn) {
    }

    /**
     * Has no effect, like onCardStateChanged.
     */
    @Override
    public void onMonitorDisconnected() {
    }

    @Override
    public void addListener(SlotListener slotListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeListener(SlotListener slotListener) {
        throw new UnsupportedOperationException();
    }

}
