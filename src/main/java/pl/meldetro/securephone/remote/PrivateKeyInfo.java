/*
 * Keeps the eight RSA CRT values in one array, so writeToParcel and CREATOR can walk them in a
 * loop and the getters read fixed positions 0 to 7. A key sent and read back keeps each value in
 * its place.
 */
package pl.meldetro.securephone.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;

/**
 * An RSA private key in CRT form, in the order of PKCS#1's RSAPrivateKey: modulus, public and
 * private exponent, the two primes, the two CRT exponents and the coefficient.
 */
public class PrivateKeyInfo implements Parcelable {

    /**
     * The index order is the constructor's parameter order, and the getters and parcelling both
     * depend on it.
     */
    private final BigInteger[] values;

    public PrivateKeyInfo(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent,
                          BigInteger prime1, BigInteger prime2, BigInteger exponent1, BigInteger exponent2,
                          BigInteger coefficient) {
        this.values = new BigInteger[]{modulus, publicExponent, privateExponent, prime1, prime2,
                exponent1, exponent2, coefficient};
    }

    public BigInteger getModulus() {
        return values[0];
    }

    public BigInteger getPublicExponent() {
        return values[1];
    }

    public BigInteger getPrivateExponent() {
        return values[2];
    }

    public BigInteger getPrime1() {
        return values[3];
    }

    public BigInteger getPrime2() {
        return values[4];
    }

    public BigInteger getExponent1() {
        return values[5];
    }

    public BigInteger getExponent2() {
        return values[6];
    }

    public BigInteger getCoefficient() {
        return values[7];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (BigInteger value : values) {
            // toByteArray gives big-endian two's complement with a sign bit; for example 255
            // becomes the two bytes 0x00 0xFF, so it reads back positive. Every component must be
            // non-null, since toByteArray is called on each.
            dest.writeByteArray(value.toByteArray());
        }
    }

    public static final Parcelable.Creator<PrivateKeyInfo> CREATOR = new Parcelable.Creator<PrivateKeyInfo>() {
        @Override
        public PrivateKeyInfo createFromParcel(Parcel in) {
            // Exactly eight arrays are read, matching the eight written, and new
            // BigInteger(byte[]) reverses toByteArray.
            BigInteger[] v = new BigInteger[8];
            for (int i = 0; i < v.length; i++) {
                v[i] = new BigInteger(in.createByteArray());
            }
            return new PrivateKeyInfo(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]);
        }

        @Override
        public PrivateKeyInfo[] newArray(int size) {
            return new PrivateKeyInfo[size];
        }
    };
}
