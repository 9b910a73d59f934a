/*
 * Rebuilds a ParcelableCertificateProvider from a Parcel and serves as that class's CREATOR. The
 * generic Parcelable.Creator methods delegate to readProvider and newProviderArray.
 */
package pl.meldetro.securephone.android;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableCertificateProvider$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readProvider(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newProviderArray(i);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four strings, a boolean
     * array, two ints, then a string. A change on one side must be mirrored on the other, or every
     * later field is read from the wrong position.
     */
    public ParcelableCertificateProvider readProvider(Parcel parcel) {
        String id = parcel.readString();
        String commonName = parcel.readString();
        String description = parcel.readString();
        String pricingInfo = parcel.readString();
        // The flag travels as a one-element array, so the array read into must also have length 1
        // to match what was written.
        boolean[] booleans = new boolean[1];
        parcel.readBooleanArray(booleans);
        boolean keysRegenerationOnCertRenewalRequired = booleans[0];
        int certRenewalDayLimit = parcel.readInt();
        int minimumKeyLength = parcel.readInt();
        String friendlyName = parcel.readString();
        ParcelableCertificateProvider provider = new ParcelableCertificateProvider(id, commonName, description,
                pricingInfo, keysRegenerationOnCertRenewalRequired, certRenewalDayLimit, minimumKeyLength, friendlyName);
        return provider;
    }

    public ParcelableCertificateProvider[] newProviderArray(int size) {
        return new ParcelableCertificateProvider[size];
    }
}
