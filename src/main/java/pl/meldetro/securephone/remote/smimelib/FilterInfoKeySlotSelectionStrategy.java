/*
 * Holds a FilterInfo for RemoteOwnKeyStoreWrapper.findKeySlot. That method checks that its
 * KeySlotSelector is of this type, reads the filter through getFilterInfo and sends it to the
 * service to pick a key slot.
 */
package pl.meldetro.securephone.remote.smimelib;

import pl.meldetro.securephone.remote.filter.FilterInfo;
import pl.meldetro.smimelib.crypto.cert.KeySlotSelector;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * {@link pl.meldetro.smimelib.crypto.cert.KeySlotSelector} implementation wrapping
 * service {@link pl.meldetro.securephone.remote.filter.FilterInfo}.
 */
public class FilterInfoKeySlotSelectionStrategy extends KeySlotSelector {
    private FilterInfo filterInfo;

    public FilterInfoKeySlotSelectionStrategy(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected KeySlot select(KeySlot[] keySlots) {
        throw new UnsupportedOperationException();
    }

    /**
     * The filter comes back exactly as the constructor received it, null included.
     */
    public FilterInfo getFilterInfo() {
        return filterInfo;
    }
}
