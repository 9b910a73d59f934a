package pl.meldetro.securephone.remote;

import android.os.Parcel;
import android.os.Parcelable;

import pl.meldetro.securephone.remote.client.SecurePhoneException;

/**
 * Carries the failure of a service call back to its caller. The caller sends an empty one with
 * the call, the service records its exception with fail(), and the proxy reloads the caller's
 * object from the reply. The exception travels serialized, so rethrowIfFailed gives the caller a
 * SecurePhoneException whose cause is of the service's exception class.
 */
public class ExceptionInfo implements Parcelable {

    private String message;
    private Throwable exception;

    public ExceptionInfo() {
    }

    public void fail(String message, Exception exception) {
        this.message = message;
        this.exception = exception;
    }

    /**
     * Does nothing unless the service called fail().
     */
    public void rethrowIfFailed() throws SecurePhoneException {
        if (message != null || exception != null) {
            throw new SecurePhoneException(message, exception);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeSerializable(exception);
    }

    public void readFromParcel(Parcel in) {
        message = in.readString();
        exception = (Throwable) in.readSerializable();
    }

    public static final Parcelable.Creator<ExceptionInfo> CREATOR = new Parcelable.Creator<ExceptionInfo>() {
        @Override
        public ExceptionInfo createFromParcel(Parcel in) {
            // The caller sends an empty one, so the exception it carries is skipped unread.
            ExceptionInfo info = new ExceptionInfo();
            info.message = in.readString();
            if (in.readString() != null) {
                in.createByteArray();
            }
            return info;
        }

        @Override
        public ExceptionInfo[] newArray(int size) {
            return new ExceptionInfo[size];
        }
    };
}
