/*
 * Immutable value object returned by getLicenseInfo across the binder. writeToParcel and CREATOR
 * must keep the same field order and types, since the parcel carries only raw values.
 */
package pl.meldetro.securephone.remote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Snapshot of one application's licence as the service reports it. owner is the application
 * code, issued and expiry are the values the licence controller gives.
 */
public class LicenseInfo implements Parcelable {

    private final String owner;
    private final boolean valid;
    private final long issued;
    private final boolean trial;
    private final long expiry;
    private final boolean active;

    public LicenseInfo(String owner, boolean valid, long issued, boolean trial, long expiry, boolean active) {
        this.owner = owner;
        this.valid = valid;
        this.issued = issued;
        this.trial = trial;
        this.expiry = expiry;
        this.active = active;
    }

    public String getOwner() {
        return owner;
    }

    public boolean isValid() {
        return valid;
    }

    public long getIssued() {
        return issued;
    }

    public boolean isTrial() {
        return trial;
    }

    public long getExpiry() {
        return expiry;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order is owner, valid, issued, trial, expiry, active, with each boolean sent
        // as an int of 1 or 0.
        dest.writeString(owner);
        dest.writeInt(valid ? 1 : 0);
        dest.writeLong(issued);
        dest.writeInt(trial ? 1 : 0);
        dest.writeLong(expiry);
        dest.writeInt(active ? 1 : 0);
    }

    public static final Parcelable.Creator<LicenseInfo> CREATOR = new Parcelable.Creator<LicenseInfo>() {
        @Override
        public LicenseInfo createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the reads follow the written order:
            // owner, valid from an int, issued as a long, and so on. Reordering the constructor
            // parameters without changing writeToParcel would read a long where an int was written
            // and corrupt every later field.
            return new LicenseInfo(in.readString(), in.readInt() != 0, in.readLong(), in.readInt() != 0,
                    in.readLong(), in.readInt() != 0);
        }

        @Override
        public LicenseInfo[] newArray(int size) {
            return new LicenseInfo[size];
        }
    };
}
