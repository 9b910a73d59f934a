/*
 * Lets slot personalization parameters travel in an Android Parcel. writeToParcel writes the token
 * holder as a Serializable, then the slot factory name, then the key length. The Parcel
 * constructor reads them back in that same order, so the two must change together. The name is
 * resolved back to a slot factory through the superclass constructor.
 */
package pl.meldetro.smimelib.crypto.csr;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.TokenHolder;

public class ParcelableSlotPersonalizationParameters extends SlotPersonalizationParameters implements Parcelable {
    private static final long serialVersionUID = 1492793956038646005L;
    
    public ParcelableSlotPersonalizationParameters(TokenHolder parameters, SlotInfo slotFactory, int keyLength)
    {
        super(parameters, slotFactory, keyLength);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The token holder is cast to Serializable, so a holder that is not Serializable throws
        // ClassCastException here.
        dest.writeSerializable((Serializable) this.parameters);
        dest.writeString(slotFactoryName);
        dest.writeInt(keyLength);
    }
    
    public static final Parcelable.Creator<ParcelableSlotPersonalizationParameters> CREATOR = new ParcelableSlotPersonalizationParametersCreator();
    
    ParcelableSlotPersonalizationParameters(Parcel in) {
        super((TokenHolder)in.readSerializable(), in.readString(),  in.readInt());
    }
}
