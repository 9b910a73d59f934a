/*
 * Mutable holder of seven flags and three ints, filled through setters and parcelled to the other
 * process. writeToParcel packs the flags into one boolean array and writes the ints after it.
 * CREATOR unpacks the flags by position and assigns the fields directly rather than through the
 * setters.
 */
package pl.meldetro.securephone.remote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State of one key slot as the service reports it; the service decides what each flag holds.
 */
public class SlotStatusInfo implements Parcelable {

    /**
     * With the no-argument constructor, every flag starts false and every int starts at 0 until
     * its setter is called.
     */
    private boolean present;
    private boolean ready;
    private boolean locked;
    private boolean blocked;
    private boolean initialized;
    private boolean pinRequired;
    private boolean error;
    private int slotId;
    private int slotType;
    private int slotCount;

    public SlotStatusInfo() {
    }

    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isPinRequired() {
        return pinRequired;
    }

    public void setPinRequired(boolean pinRequired) {
        this.pinRequired = pinRequired;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public int getSlotType() {
        return slotType;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeBooleanArray writes the length 7 and then each flag as an int. Positions 0 to 6 are
        // present, ready, locked, blocked, initialized, pinRequired and error, and CREATOR reads
        // them back by the same indices.
        dest.writeBooleanArray(new boolean[]{present, ready, locked, blocked, initialized, pinRequired, error});
        dest.writeInt(slotId);
        dest.writeInt(slotType);
        dest.writeInt(slotCount);
    }

    public static final Parcelable.Creator<SlotStatusInfo> CREATOR = new Parcelable.Creator<SlotStatusInfo>() {
        @Override
        public SlotStatusInfo createFromParcel(Parcel in) {
            SlotStatusInfo info = new SlotStatusInfo();
            // readBooleanArray throws if the stored length differs from this array's length, so
            // this 7 must match the number of flags written.
            boolean[] flags = new boolean[7];
            in.readBooleanArray(flags);
            info.present = flags[0];
            info.ready = flags[1];
            info.locked = flags[2];
            info.blocked = flags[3];
            info.initialized = flags[4];
            info.pinRequired = flags[5];
            info.error = flags[6];
            // The three ints follow the array in the written order: id, then type, then count.
            info.slotId = in.readInt();
            info.slotType = in.readInt();
            info.slotCount = in.readInt();
            return info;
        }

        @Override
        public SlotStatusInfo[] newArray(int size) {
            return new SlotStatusInfo[size];
        }
    };
}
