/*
 * Sends an optional list of byte arrays across the binder as a count followed by that many arrays.
 * A count of -1 stands for a null list, which keeps null apart from an empty list.
 */
package pl.meldetro.securephone.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of encoded certificates; null stays null across the binder.
 */
public class CertificateList implements Parcelable {

    private final List<byte[]> certificates;

    public CertificateList(List<byte[]> certificates) {
        this.certificates = certificates;
    }

    public List<byte[]> getCertificates() {
        return certificates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two certificates write 2 followed by two arrays, an empty list writes 0, and a null list
        // writes -1.
        dest.writeInt(certificates != null ? certificates.size() : -1);
        if (certificates != null) {
            for (byte[] certificate : certificates) {
                dest.writeByteArray(certificate);
            }
        }
    }

    public static final Parcelable.Creator<CertificateList> CREATOR = new Parcelable.Creator<CertificateList>() {
        @Override
        public CertificateList createFromParcel(Parcel in) {
            int size = in.readInt();
            // A negative count gives null and skips the loop; 0 gives an empty ArrayList.
            List<byte[]> certificates = size < 0 ? null : new ArrayList<byte[]>(size);
            for (int i = 0; i < size; i++) {
                // A null entry round-trips as null, because Parcel writes -1 for a null array and
                // createByteArray returns null for it.
                certificates.add(in.createByteArray());
            }
            return new CertificateList(certificates);
        }

        @Override
        public CertificateList[] newArray(int size) {
            return new CertificateList[size];
        }
    };
}
