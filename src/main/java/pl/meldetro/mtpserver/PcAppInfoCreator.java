package pl.meldetro.mtpserver;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PcAppInfo passed in an intent, such as the SAS dialog's extra.
 */
public class PcAppInfoCreator implements Parcelable.Creator<PcAppInfo> {

	@Override
	public PcAppInfo createFromParcel(Parcel in) {
		return new PcAppInfo(in);
	}

	@Override
	public PcAppInfo[] newArray(int size) {
		return new PcAppInfo[size];
	}
}
