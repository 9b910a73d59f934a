/*
 * Parcelable wrapper that sends a whole list of RemoteContact objects as one binder value, using
 * RemoteContact's own parcel format for each element.
 */
package pl.meldetro.securephone.remote.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The contacts one remote contacts manager call returns.
 */
public class RemoteContactList implements Parcelable {

    private final List<RemoteContact> contacts;

    public RemoteContactList(List<RemoteContact> contacts) {
        this.contacts = contacts;
    }

    public List<RemoteContact> getContacts() {
        return contacts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the size, then each element; a null list is written as -1 and comes back as null.
        dest.writeTypedList(contacts);
    }

    public static final Parcelable.Creator<RemoteContactList> CREATOR = new Parcelable.Creator<RemoteContactList>() {
        @Override
        public RemoteContactList createFromParcel(Parcel in) {
            // Reads each element with RemoteContact.CREATOR into a new ArrayList, whatever list
            // type the sender used.
            return new RemoteContactList(in.createTypedArrayList(RemoteContact.CREATOR));
        }

        @Override
        public RemoteContactList[] newArray(int size) {
            return new RemoteContactList[size];
        }
    };
}
