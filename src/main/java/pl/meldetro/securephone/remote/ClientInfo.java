/*
 * Sends a single int, the caller's application id, across the binder.
 */
package pl.meldetro.securephone.remote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names the calling application by its ApplicationType id.
 */
public class ClientInfo implements Parcelable {

    private final int applicationId;

    public ClientInfo(int applicationId) {
        this.applicationId = applicationId;
    }

    public int getApplicationId() {
        return applicationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The one int written here is the one int createFromParcel reads back.
        dest.writeInt(applicationId);
    }

    public static final Parcelable.Creator<ClientInfo> CREATOR = new Parcelable.Creator<ClientInfo>() {
        @Override
        public ClientInfo createFromParcel(Parcel in) {
            return new ClientInfo(in.readInt());
        }

        @Override
        public ClientInfo[] newArray(int size) {
            return new ClientInfo[size];
        }
    };
}
