/*
 * Holds three byte arrays naming a message signer and parcels them as type 10 followed by the
 * arrays.
 */
package pl.meldetro.securephone.remote.filter;

import android.os.Parcel;

/**
 * Matches the signer of a signed message: by subject key identifier, or else by issuer
 * (encoded name) and serial number.
 */
public class SignerIdFilterInfo extends FilterInfo {

    private final byte[] issuer;
    private final byte[] serialNumber;
    private final byte[] subjectKeyIdentifier;

    public SignerIdFilterInfo(byte[] issuer, byte[] serialNumber, byte[] subjectKeyIdentifier) {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
        this.subjectKeyIdentifier = subjectKeyIdentifier;
    }

    public byte[] getIssuer() {
        return issuer;
    }

    public byte[] getSerialNumber() {
        return serialNumber;
    }

    public byte[] getSubjectKeyIdentifier() {
        return subjectKeyIdentifier;
    }

    @Override
    public int getType() {
        // Type 7 has the same three-array layout, so this number alone decides whether the other
        // side builds a signer or a recipient filter.
        return 10;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written in constructor parameter order, as CREATOR case 10 passes its three
        // createByteArray reads straight to the constructor.
        dest.writeByteArray(issuer);
        dest.writeByteArray(serialNumber);
        dest.writeByteArray(subjectKeyIdentifier);
    }
}
