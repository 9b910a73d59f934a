/*
 * Holds an RSA modulus and exponent as byte arrays and parcels them as type 6, modulus first.
 */
package pl.meldetro.securephone.remote.filter;

import android.os.Parcel;

/**
 * Selects the key slot holding an RSA key; both numbers as two's-complement bytes.
 */
public class PublicRSAKeyFilterInfo extends FilterInfo {

    private final byte[] modulus;
    private final byte[] exponent;

    public PublicRSAKeyFilterInfo(byte[] modulus, byte[] exponent) {
        this.modulus = modulus;
        this.exponent = exponent;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public byte[] getExponent() {
        return exponent;
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // CREATOR case 6 passes its two createByteArray reads to the constructor in order, so the
        // modulus must be written before the exponent.
        dest.writeByteArray(modulus);
        dest.writeByteArray(exponent);
    }
}
