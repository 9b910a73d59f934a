package pl.meldetro.securephone.remote.filter;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes which certificates or key slots a remote store call is about. writeToParcel starts
 * with getType(), and CREATOR rebuilds the subclass that type names; RemoteServiceUtils turns each
 * type into a smimelib selector on the service side.
 */
public abstract class FilterInfo implements Parcelable {

    public abstract int getType();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses write their fields after this, in the order CREATOR reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getType());
    }

    public static final Parcelable.Creator<FilterInfo> CREATOR = new Parcelable.Creator<FilterInfo>() {
        @Override
        public FilterInfo createFromParcel(Parcel in) {
            int type = in.readInt();
            switch (type) {
                case 0:
                    return new MatchAllFilterInfo();
                case 1:
                    return new CertificateIdFilterInfo(in.createByteArray());
                case 2:
                    return new EmailAddressFilterInfo(in.readString());
                case 3:
                    return new SlotNameFilterInfo(in.readString());
                case 4:
                    return new EmailAndCertificateFilterInfo(in.readString(), in.createByteArray());
                case 5:
                    return new InitializedFilterInfo(in.readString());
                case 6:
                    return new PublicRSAKeyFilterInfo(in.createByteArray(), in.createByteArray());
                case 7:
                    return new KeyTransRecipeintIdFilterInfo(in.createByteArray(), in.createByteArray(), in.createByteArray());
                case 8:
                    return new SlotAndFactoryNameFilterInfo(in.readString(), in.readString());
                case 9:
                    return new GivenCertificateFilterInfo(in.createByteArray());
                case 10:
                    return new SignerIdFilterInfo(in.createByteArray(), in.createByteArray(), in.createByteArray());
                default:
                    throw new BadParcelableException("Unknown filter type " + type);
            }
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };
}
