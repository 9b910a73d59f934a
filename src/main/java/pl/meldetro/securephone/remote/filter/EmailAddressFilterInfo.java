/*
 * Holds one email address and parcels it as type 2 followed by the string, which CREATOR case 2
 * reads back with readString.
 */
package pl.meldetro.securephone.remote.filter;

import android.os.Parcel;

/**
 * Matches certificates issued for an email address.
 */
public class EmailAddressFilterInfo extends FilterInfo {

    private final String emailAddress;

    public EmailAddressFilterInfo(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    @Override
    public int getType() {
        // Must stay equal to the CREATOR case that rebuilds this class, or unparcelling yields a
        // different filter.
        return 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(emailAddress);
    }
}
