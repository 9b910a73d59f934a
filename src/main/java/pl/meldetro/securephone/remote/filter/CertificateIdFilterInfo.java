/*
 * Holds a certificate id for remote store calls and parcels it as FilterInfo's type int 1 followed
 * by the id bytes.
 */
package pl.meldetro.securephone.remote.filter;

import android.os.Parcel;

/**
 * Matches the certificate with the given id.
 */
public class CertificateIdFilterInfo extends FilterInfo {

    private final byte[] certificateId;

    public CertificateIdFilterInfo(byte[] certificateId) {
        this.certificateId = certificateId;
    }

    public byte[] getCertificateId() {
        return certificateId;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // CREATOR case 1 reads this back with createByteArray, so a null id stays null.
        dest.writeByteArray(certificateId);
    }
}
