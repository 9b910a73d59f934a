/*
 * Orders timestamp wrappers oldest first by delegating to compareCreatedAt.
 * CertificateStatusController uses it for timestampQueue, whose head is the model evicted when the
 * pending queue is full.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import java.util.Comparator;

class TimestampComparator
        implements
        Comparator<CertificateStatusController$CertificateModelWithTimestamp> {
    final CertificateStatusController controller;

    TimestampComparator(CertificateStatusController controller) {
        this.controller = controller;
    }

    public int compare(CertificateStatusController$CertificateModelWithTimestamp lhs,
            CertificateStatusController$CertificateModelWithTimestamp rhe) {
        return compareTimestamps(lhs, rhe);
    }

    public int compareTimestamps(CertificateStatusController$CertificateModelWithTimestamp lhs,
            CertificateStatusController$CertificateModelWithTimestamp rhe) {
        return lhs.compareCreatedAt(rhe);
    }
}
