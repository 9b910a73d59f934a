package pl.meldetro.smimelib.crypto.keystore;

import pl.meldetro.securephone.sdcardmonitor.ISDCardListener;
import pl.meldetro.smimelib.crypto.CertificateStore;
import pl.meldetro.smimelib.crypto.cert.KeySlotSelector;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeyStoreException;

public interface SlotManager extends ISDCardListener, CertificateStore {

    KeySlot findKeySlot(KeySlotSelector keySlotSelector);

    KeySlot personalizeSlot(KeySlot keySlot, String name, SlotPersonalizationParameters params) throws CryptoEngineException;

    KeySlot createSlot(SlotInfo slotInfo, String name, SlotPersonalizationParameters params) throws CryptoEngineException, KeyStoreException;

    void addListener(SlotListener slotListener);

    void removeListener(SlotListener slotListener);

    void setEnabled(boolean enable);

    lib.javame.b.h findCertificates(lib.org.bouncycastle.util.f selector);

    /**
     * Rereads the slots and tells the listeners as setEnabled does, for a caller that holds the store
     * remotely.
     */
    void setCardSecure(boolean secure);

    /**
     * Ends a remote caller's work on the slots: they are read again and the listeners told.
     */
    void die();
}
