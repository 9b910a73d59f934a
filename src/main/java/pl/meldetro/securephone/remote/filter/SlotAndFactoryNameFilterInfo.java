/*
 * Holds a slot name and a slot factory name and parcels them as type 8, slot name first.
 */
package pl.meldetro.securephone.remote.filter;

import android.os.Parcel;

/**
 * Selects the key slot with the given name in the given slot factory.
 */
public class SlotAndFactoryNameFilterInfo extends FilterInfo {

    private final String slotName;
    private final String factoryName;

    public SlotAndFactoryNameFilterInfo(String slotName, String factoryName) {
        this.slotName = slotName;
        this.factoryName = factoryName;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getFactoryName() {
        return factoryName;
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // CREATOR case 8 passes two readString results to the constructor in order, so the slot
        // name must be written before the factory name.
        dest.writeString(slotName);
        dest.writeString(factoryName);
    }
}
