package pl.meldetro.securephone.remote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A client's answer to IAuthCallback.authenticate: type 1 with the PIN (and how long the service
 * may remember it, 0 for not at all), or type 0 when the user cancelled.
 */
public class AuthInfo implements Parcelable {

    private final int type;
    private final String pinCode;
    private final int rememberTime;

    public AuthInfo(int type, String pinCode, int rememberTime) {
        this.type = type;
        this.pinCode = pinCode;
        this.rememberTime = rememberTime;
    }

    public int getType() {
        return type;
    }

    public String getPinCode() {
        return pinCode;
    }

    public int getRememberTime() {
        return rememberTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(pinCode);
        dest.writeInt(rememberTime);
    }

    public static final Parcelable.Creator<AuthInfo> CREATOR = new Parcelable.Creator<AuthInfo>() {
        @Override
        public AuthInfo createFromParcel(Parcel in) {
            return new AuthInfo(in.readInt(), in.readString(), in.readInt());
        }

        @Override
        public AuthInfo[] newArray(int size) {
            return new AuthInfo[size];
        }
    };
}
