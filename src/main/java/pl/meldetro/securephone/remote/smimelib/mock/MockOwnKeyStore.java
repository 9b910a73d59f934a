/*
 * Answers SlotManager calls as an empty key store: no certificates are listed or contained, none
 * is created, and no key slot is found. Card, monitor, enable, secure-card, listener and die
 * notifications are accepted and ignored, so no state changes and no SlotListener is ever called
 * back. Only the two slot-creating operations fail, by throwing UnsupportedOperationException
 * instead of one of their declared checked exceptions.
 */
package pl.meldetro.securephone.remote.smimelib.mock;

import lib.javame.b.g;
import lib.javame.b.h;
import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.StoreException;
import lib.org.bouncycastle.util.f;

import pl.meldetro.contrib.bc.util.NameSelector;
import pl.meldetro.smimelib.core.CertificateRepository;
import pl.meldetro.smimelib.crypto.cert.CertSelectionContext;
import pl.meldetro.smimelib.crypto.cert.KeySlotSelector;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeyStoreException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.SlotListener;
import pl.meldetro.smimelib.crypto.keystore.SlotManager;

public class MockOwnKeyStore implements SlotManager {
    @Override
    public b[] getAllCertificates() {
        return new b[0];
    }

    @Override
    public boolean containsCertificate(b certificateHolder) {
        return false;
    }

    @Override
    public b createCertificate(NameSelector nameSelector, CertificateRepository peerStore, CertSelectionContext context) {
        return  null;
    }

    @Override
    public h a(f selector) throws StoreException {
        return new g();
    }

    @Override
    public void onCardStateChanged(boolean b) {

    }

    @Override
    public void onMonitorDisconnected() {

    }

    @Override
    public KeySlot findKeySlot(KeySlotSelector keySlotSelector) {
        // Returns null for every selector, so a caller gets no slot and must check for null.
        return null;
    }

    @Override
    public KeySlot createSlot(SlotInfo slotInfo, String s, SlotPersonalizationParameters slotPersonalizationParameters) throws CryptoEngineException, KeyStoreException {
        // UnsupportedOperationException is unchecked, so it passes through callers that catch only
        // CryptoEngineException or KeyStoreException.
        throw  new UnsupportedOperationException();
    }

    @Override
    public KeySlot personalizeSlot(KeySlot keySlot, String s, SlotPersonalizationParameters slotPersonalizationParameters) throws CryptoEngineException {
        throw  new UnsupportedOperationException();
    }

    @Override
    public void setEnabled(boolean b) {

    }

    @Override
    public void addListener(SlotListener slotListener) {

    }

    @Override
    public void removeListener(SlotListener slotListener) {

    }

    @Override
    public h findCertificates(f selector) {
        // Works like a(selector): a new g on each call, with the selector unread.
        return new g();
    }

    @Override
    public void setCardSecure(boolean secure) {

    }

    @Override
    public void die() {

    }


}
