/*
 * Holds one encoded certificate and parcels it as type 9 followed by its bytes; CREATOR case 9
 * rebuilds it.
 */
package pl.meldetro.securephone.remote.filter;

import android.os.Parcel;

/**
 * Matches the given encoded certificate.
 */
public class GivenCertificateFilterInfo extends FilterInfo {

    private final byte[] certificate;

    public GivenCertificateFilterInfo(byte[] certificate) {
        this.certificate = certificate;
    }

    public byte[] getCertificate() {
        return certificate;
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Type 1 also carries a single byte array, so only the type int tells the two apart.
        dest.writeByteArray(certificate);
    }
}
