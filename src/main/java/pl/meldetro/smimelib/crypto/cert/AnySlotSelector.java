package pl.meldetro.smimelib.crypto.cert;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * Class used to select the first key slot which has no
 * description set yet
 */
public class AnySlotSelector extends KeySlotSelector {
    @Override
    protected KeySlot select(KeySlot[] slots) {
        for (KeySlot slot : slots) {
            try {
                // we have found it, the key slot does not have
                // any setup yet, return it
                if (slot.getSlotDescription() == null) {                
                    return slot;
                }
            } catch (CryptoEngineException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
