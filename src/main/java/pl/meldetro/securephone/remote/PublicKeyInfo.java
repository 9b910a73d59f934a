/*
 * Pairs an RSA modulus and exponent and parcels them as two byte arrays, modulus first.
 */
package pl.meldetro.securephone.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;

/**
 * An RSA public key; the numbers travel as two's-complement bytes.
 */
public class PublicKeyInfo implements Parcelable {

    private final BigInteger modulus;
    private final BigInteger exponent;

    public PublicKeyInfo(BigInteger modulus, BigInteger exponent) {
        this.modulus = modulus;
        this.exponent = exponent;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getExponent() {
        return exponent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values must be non-null, and the modulus must be written first, because the first
        // array read back becomes the modulus.
        dest.writeByteArray(modulus.toByteArray());
        dest.writeByteArray(exponent.toByteArray());
    }

    public static final Parcelable.Creator<PublicKeyInfo> CREATOR = new Parcelable.Creator<PublicKeyInfo>() {
        @Override
        public PublicKeyInfo createFromParcel(Parcel in) {
            // Left-to-right argument evaluation makes the first createByteArray the modulus and
            // the second the exponent.
            return new PublicKeyInfo(new BigInteger(in.createByteArray()), new BigInteger(in.createByteArray()));
        }

        @Override
        public PublicKeyInfo[] newArray(int size) {
            return new PublicKeyInfo[size];
        }
    };
}
