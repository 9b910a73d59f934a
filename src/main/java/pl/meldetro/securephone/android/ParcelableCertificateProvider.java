/*
 * Makes a certificate provider description Parcelable so it can be passed between Android
 * components. The constructor hands every value to the library base class, writeToParcel flattens
 * the values, and CREATOR rebuilds an instance with equal values by reading them back in the same
 * order.
 */
package pl.meldetro.securephone.android;

import android.os.Parcel;
import android.os.Parcelable;

import pl.meldetro.smimelib.crypto.csr.CertificateProvider;

public class ParcelableCertificateProvider extends CertificateProvider implements Parcelable {
    public ParcelableCertificateProvider(String id, String commonName, String description, String pricingInfo,
                                         boolean isKeysRegenerationOnCertRenewalRequired, int certRenewalDayLimit,
                                         int minimumKeyLength, String friendlyName) {
        super(id, commonName, description, pricingInfo, isKeysRegenerationOnCertRenewalRequired, certRenewalDayLimit, minimumKeyLength, friendlyName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getId());
        parcel.writeString(getCommonName());
        parcel.writeString(getDescription());
        parcel.writeString(getPricingInfo());
        // Written as a one-element array, which the creator reads back into a length-1 array.
        parcel.writeBooleanArray(new boolean[]{isKeysRegenerationOnCertRenewalRequired()});
        parcel.writeInt(getCertRenewalDayLimit());
        parcel.writeInt(getMinimumKeyLength());
        parcel.writeString(getFriendlyName());
    }

    public static final Parcelable.Creator CREATOR = new ParcelableCertificateProvider$1();
}
