/*
 * Sends four values across the binder: a long status, two strings and an int trust level.
 * writeToParcel and createFromParcel must use the same order and the same types.
 */
package pl.meldetro.securephone.remote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a certificate check: the status flags (what CertificateChecker.getValidUntil returns),
 * the ValidationStatus name, a readable description and the trust level.
 */
public class CertificateStatus implements Parcelable {

    private final long status;
    private final String name;
    private final String description;
    private final int trustLevel;

    public CertificateStatus(long status, String name, String description, int trustLevel) {
        this.status = status;
        this.name = name;
        this.description = description;
        this.trustLevel = trustLevel;
    }

    /**
     * Returns the status field unchanged.
     */
    public long getValidUntil() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is long, string, string, int, and it must stay in step with
        // createFromParcel.
        dest.writeLong(status);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(trustLevel);
    }

    public static final Parcelable.Creator<CertificateStatus> CREATOR = new Parcelable.Creator<CertificateStatus>() {
        @Override
        public CertificateStatus createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in parameter order:
            // status, name, description, trustLevel.
            return new CertificateStatus(in.readLong(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public CertificateStatus[] newArray(int size) {
            return new CertificateStatus[size];
        }
    };
}
