/*
 * Android Parcelable creator for ParcelableSlotPersonalizationParameters: createFromParcel
 * delegates to its package-private Parcel constructor, and newArray allocates a typed array of the
 * requested size filled with nulls. Because it implements the raw Creator type, both interface
 * methods return Object.
 */
package pl.meldetro.smimelib.crypto.csr;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableSlotPersonalizationParametersCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createParameters(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createParameterArray(size);
    }

    public ParcelableSlotPersonalizationParameters createParameters(Parcel source) {
        return new ParcelableSlotPersonalizationParameters(source);
    }

    public ParcelableSlotPersonalizationParameters[] createParameterArray(int size) {
        return new ParcelableSlotPersonalizationParameters[size];
    }
}
