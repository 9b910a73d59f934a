/*
 * Holds a slot name and parcels it as type 3 followed by the string.
 */
package pl.meldetro.securephone.remote.filter;

import android.os.Parcel;

/**
 * Selects the key slot with the given name.
 */
public class SlotNameFilterInfo extends FilterInfo {

    private final String slotName;

    public SlotNameFilterInfo(String slotName) {
        this.slotName = slotName;
    }

    public String getSlotName() {
        return slotName;
    }

    @Override
    public int getType() {
        // CREATOR case 3 rebuilds this class from one readString; type 5 shares that layout.
        return 3;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(slotName);
    }
}
