/*
 * Holds an ordered map from email address to encoded certificate and writes it as a count followed
 * by key and value pairs. Instances made by CREATOR go through readFromParcel. A binder proxy can
 * therefore reload an object the caller already holds, and any entries present before the reload
 * are dropped.
 */
package pl.meldetro.securephone.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The certificates a user already chose, by email address, as encoded certificates. It travels
 * in and out of the export calls, so readFromParcel replaces the whole content.
 */
public class ChosenCertificatesInfo implements Parcelable {

    /**
     * LinkedHashMap keeps insertion order, so the entries are written and iterated in the order
     * they were put.
     */
    private final Map<String, byte[]> certificates = new LinkedHashMap<String, byte[]>();

    public ChosenCertificatesInfo() {
    }

    /**
     * Putting the same email address a second time replaces the earlier certificate, so the entry
     * count stays the same.
     */
    public void putCertificate(String email, byte[] certificate) {
        certificates.put(email, certificate);
    }

    /**
     * Returns a live view of the map, so the entries change if putCertificate or readFromParcel
     * runs later.
     */
    public Iterable<Map.Entry<String, byte[]>> getEntries() {
        return certificates.entrySet();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count comes first so that readFromParcel knows how many key and value pairs follow.
        dest.writeInt(certificates.size());
        for (Map.Entry<String, byte[]> entry : certificates.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeByteArray(entry.getValue());
        }
    }

    public void readFromParcel(Parcel in) {
        // Clearing first makes the parcel the only source of the content; without it, entries from
        // before the call would survive.
        certificates.clear();
        // Counts down from the written size. For 2 it reads two pairs, and for 0 or a negative
        // number it reads none.
        for (int i = in.readInt(); i > 0; i--) {
            certificates.put(in.readString(), in.createByteArray());
        }
    }

    public static final Parcelable.Creator<ChosenCertificatesInfo> CREATOR = new Parcelable.Creator<ChosenCertificatesInfo>() {
        @Override
        public ChosenCertificatesInfo createFromParcel(Parcel in) {
            ChosenCertificatesInfo info = new ChosenCertificatesInfo();
            info.readFromParcel(in);
            return info;
        }

        @Override
        public ChosenCertificatesInfo[] newArray(int size) {
            return new ChosenCertificatesInfo[size];
        }
    };
}
