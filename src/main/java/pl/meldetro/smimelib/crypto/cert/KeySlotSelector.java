package pl.meldetro.smimelib.crypto.cert;

import java.util.Arrays;

import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * Selects key slots when a certificate or PKI operation
 * is requested (decryption, signature, etc).
 */
public abstract class KeySlotSelector {

    private KeySlotSelector parent = null;

    /**
     * Creates a selector without a parent.
     */
    public KeySlotSelector() { }

    /**
     * A delegate that is used to filter the given slots
     * before this selector chooses one of them.
     *
     * @param parent the filtering selector
     */
    public KeySlotSelector(KeySlotSelector parent) {
        this.parent = parent;
    }

    /**
     * Sorts the slots, filters them with the parent (if any) and
     * returns the key slot chosen by this selector.
     * @param slots the slots to choose from
     * @return The chosen {@link KeySlot} or null
     */
    public final KeySlot chooseKeySlot(KeySlot[] slots) {
        KeySlot[] eligibleSlots = slots;

        // sort the eligible slots according to their order
        Arrays.sort(eligibleSlots, KeySlot.ORDER);

        if (parent != null) {
            eligibleSlots = parent.selectFiltered(eligibleSlots);
        }

        if (eligibleSlots == null || eligibleSlots.length == 0)
            return null;

        KeySlot slot = select(eligibleSlots);
        return slot;
    }

    /**
     * Returns a one element array holding the selected slot,
     * or an empty array if no slot was selected.
     */
    protected KeySlot[] selectFiltered(KeySlot[] keySlots) {
        Arrays.sort(keySlots, KeySlot.ORDER);
        
        KeySlot slot = select(keySlots);
        return slot == null ? new KeySlot[0] : new KeySlot[]{slot};
    }

    protected abstract KeySlot select(KeySlot[] slots);
}
