/*
 * Describes the PC application from the handshake payload and can be passed through Android
 * Parcels. The payload is a run of fields, each a type byte, a one-byte length from 0 to 255, and
 * that many value bytes; only type 'S', the name, is kept.
 */
package pl.meldetro.mtpserver;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class PcAppInfo implements Parcelable {
	private String name;

	public PcAppInfo(byte[] data) {
		// Parsing stops when fewer than two bytes remain or a length overruns the data. For
		// example, 'S',3,'a','b','c' gives the name abc, and a later 'S' field replaces an earlier
		// one.
		for (int pos = 0; pos + 2 <= data.length;) {
			final byte type = data[pos++];
			final int length = data[pos++] & 0xFF;
			if (length > data.length - pos) {
				Log.w("PcAppInfo", "Field length exceeds data: " + length);
				break;
			}
			switch (type) {
			case 'S':
				// Decoded with the platform default charset.
				name = new String(data, pos, length);
				break;
			default:
				Log.w("PcAppInfo", "Unknown type: " + type);
			}
			pos += length;
		}
	}

	/**
	 * Null when the payload had no 'S' field.
	 */
	public String getName() {
		return name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Only the name is written; the Parcel constructor reads back that same single string.
		out.writeString(name);
	}

	public static final Parcelable.Creator<PcAppInfo> CREATOR = new PcAppInfoCreator();

	PcAppInfo(Parcel in) {
		name = in.readString();
	}

}
