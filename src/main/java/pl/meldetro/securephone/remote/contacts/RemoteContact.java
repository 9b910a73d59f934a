/*
 * Mutable parcelable carrier for one secure contact sent across the binder. Setters fill the
 * fields, and writeToParcel flattens them in a fixed order. CREATOR rebuilds a contact by reading
 * the same fields in that order, so both sides must change together or the values shift into the
 * wrong fields.
 */
package pl.meldetro.securephone.remote.contacts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One secure contact as the remote contacts manager hands it out: a name, one email address with
 * its best certificate, one phone number and a photo URI.
 */
public class RemoteContact implements Parcelable {

    private String secureContactName;
    private String secureContactEmail;
    private String secureContactPhone;
    private String secureContactPhotoUriString;
    private byte[] secureContactCertificate;
    private boolean secureContactOnline;

    public RemoteContact() {
    }

    public String getSecureContactName() {
        return secureContactName;
    }

    public void setSecureContactName(String secureContactName) {
        this.secureContactName = secureContactName;
    }

    public String getSecureContactEmail() {
        return secureContactEmail;
    }

    public void setSecureContactEmail(String secureContactEmail) {
        this.secureContactEmail = secureContactEmail;
    }

    public String getSecureContactPhone() {
        return secureContactPhone;
    }

    public void setSecureContactPhone(String secureContactPhone) {
        this.secureContactPhone = secureContactPhone;
    }

    public String getSecureContactPhotoUriString() {
        return secureContactPhotoUriString;
    }

    public void setSecureContactPhotoUriString(String secureContactPhotoUriString) {
        this.secureContactPhotoUriString = secureContactPhotoUriString;
    }

    public byte[] getSecureContactCertificate() {
        return secureContactCertificate;
    }

    public void setSecureContactCertificate(byte[] secureContactCertificate) {
        this.secureContactCertificate = secureContactCertificate;
    }

    public boolean isSecureContactOnline() {
        return secureContactOnline;
    }

    public void setSecureContactOnline(boolean secureContactOnline) {
        this.secureContactOnline = secureContactOnline;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel: name, email, phone, photo
        // URI, certificate, online flag.
        dest.writeString(secureContactName);
        dest.writeString(secureContactEmail);
        dest.writeString(secureContactPhone);
        dest.writeString(secureContactPhotoUriString);
        // writeByteArray marks a null array with length -1, which createByteArray reads back as
        // null, so a contact without a certificate round-trips as null.
        dest.writeByteArray(secureContactCertificate);
        // The flag is written as 1 or 0 and read back with a nonzero-is-true test.
        dest.writeInt(secureContactOnline ? 1 : 0);
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so it must
     * keep that name.
     */
    public static final Parcelable.Creator<RemoteContact> CREATOR = new Parcelable.Creator<RemoteContact>() {
        @Override
        public RemoteContact createFromParcel(Parcel in) {
            RemoteContact contact = new RemoteContact();
            contact.secureContactName = in.readString();
            contact.secureContactEmail = in.readString();
            contact.secureContactPhone = in.readString();
            contact.secureContactPhotoUriString = in.readString();
            contact.secureContactCertificate = in.createByteArray();
            contact.secureContactOnline = in.readInt() != 0;
            return contact;
        }

        @Override
        public RemoteContact[] newArray(int size) {
            // Parcel uses this to allocate arrays of contacts; the elements start as null.
            return new RemoteContact[size];
        }
    };
}
