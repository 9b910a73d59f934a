/*
 * Carries one e-mail address through a Parcel, e.g. as an Intent extra. writeToParcel writes the
 * address as the only value and CREATOR reads it back in that same order; a null address travels
 * as null.
 */
package pl.meldetro.securephone.android;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableIdentity implements Parcelable {
    private final String email;

    public ParcelableIdentity(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(email);
    }

    public static final Parcelable.Creator<ParcelableIdentity> CREATOR = new Parcelable.Creator<ParcelableIdentity>() {
        @Override
        public ParcelableIdentity createFromParcel(Parcel parcel) {
            return new ParcelableIdentity(parcel.readString());
        }

        @Override
        public ParcelableIdentity[] newArray(int size) {
            return new ParcelableIdentity[size];
        }
    };
}
