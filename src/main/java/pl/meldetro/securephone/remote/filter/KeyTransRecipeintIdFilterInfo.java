/*
 * Holds three byte arrays naming an enveloped-message recipient and parcels them as type 7
 * followed by the arrays.
 */
package pl.meldetro.securephone.remote.filter;

import android.os.Parcel;

/**
 * Matches the recipient of an enveloped message: by subject key identifier, or else by
 * issuer (encoded name) and serial number.
 */
public class KeyTransRecipeintIdFilterInfo extends FilterInfo {

    private final byte[] issuer;
    private final byte[] serialNumber;
    private final byte[] subjectKeyIdentifier;

    public KeyTransRecipeintIdFilterInfo(byte[] issuer, byte[] serialNumber, byte[] subjectKeyIdentifier) {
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
        return 7;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order issuer, serial number, subject key identifier matches the constructor's
        // parameter order, which CREATOR case 7 fills from three createByteArray calls in turn;
        // swapping any two lines here swaps those fields on the other side, and null arrays stay
        // null.
        dest.writeByteArray(issuer);
        dest.writeByteArray(serialNumber);
        dest.writeByteArray(subjectKeyIdentifier);
    }
}
