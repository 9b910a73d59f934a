package pl.meldetro.smimelib.crypto.cert;

import java.util.Vector;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * Selects key slots on the basis of the key length. We are looking
 * for {@link KeySlot} that uses key equal or greater than
 * {@code minKeyBits}.
 */
public class KeyLengthSelector extends KeySlotSelector {

    // the minimum key bit length to allow communication in bits
    private final int minKeyBits;

    public KeyLengthSelector(KeySlotSelector parent, int minKeyBits) {
        super(parent);
        this.minKeyBits = minKeyBits;
    }

    public KeyLengthSelector(int minKeyBits) {
        this(null, minKeyBits);
    }

    @Override
    protected KeySlot select(KeySlot[] keySlots) {
        if (keySlots == null || keySlots.length == 0)
            return null;
        KeySlot[] filtered = selectFiltered(keySlots);
        return filtered.length != 0 ? filtered[0] : null;
    }

    @Override
    protected KeySlot[] selectFiltered(KeySlot[] keySlots) {

        Vector goodKeySlots = new Vector();
        for (KeySlot s : keySlots) {
            try {
                final int bit = s.getKeyLength() * 8;
                if (lib.org.bouncycastle.util.h.a(s.getSlotDescription()) ||
                        bit == 0 || bit >= minKeyBits ) {
                    goodKeySlots.add(s);
                }
            } catch (CryptoEngineException exc) {
                exc.printStackTrace();
            }
        }

        return (KeySlot[])goodKeySlots.toArray(new KeySlot[0]);
    }
}
