/*
 * Holds an email address and an optional encoded certificate, parcelled as type 4, then the
 * address, then the certificate bytes.
 */
package pl.meldetro.securephone.remote.filter;

import android.os.Parcel;

/**
 * Selects the key slot for an email address, preferring the given certificate (may be null).
 */
public class EmailAndCertificateFilterInfo extends FilterInfo {

    private final String emailAddress;
    private final byte[] certificate;

    public EmailAndCertificateFilterInfo(String emailAddress, byte[] certificate) {
        this.emailAddress = emailAddress;
        this.certificate = certificate;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public byte[] getCertificate() {
        return certificate;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The string goes before the array because CREATOR case 4 reads readString then
        // createByteArray; a null certificate is written as a null array and comes back as null.
        dest.writeString(emailAddress);
        dest.writeByteArray(certificate);
    }
}
