/*
 * Holds one initialisation value and parcels it as type 5 followed by the string.
 */
package pl.meldetro.securephone.remote.filter;

import android.os.Parcel;

/**
 * Selects an initialised slot without a key for the given value.
 */
public class InitializedFilterInfo extends FilterInfo {

    private final String initializationValue;

    public InitializedFilterInfo(String initializationValue) {
        this.initializationValue = initializationValue;
    }

    public String getInitializationValue() {
        return initializationValue;
    }

    @Override
    public int getType() {
        // Type 3 also carries a single string, so this number alone decides whether the other side
        // builds an InitializedFilterInfo or a SlotNameFilterInfo.
        return 5;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(initializationValue);
    }
}
