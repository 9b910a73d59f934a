/*
 * Pairs a CertificateModel with the moment it was wrapped, so the status controller can find the
 * model queued longest ago. Wrappers order by that time, earliest first, through both compareTo
 * and TimestampComparator.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import java.util.Date;

class CertificateStatusController$CertificateModelWithTimestamp implements Comparable<CertificateStatusController$CertificateModelWithTimestamp> {
    private Date createdAt;
    private CertificateModel model;

    final CertificateStatusController controller;

    public CertificateStatusController$CertificateModelWithTimestamp(CertificateStatusController controller, CertificateModel model) {
        this.controller = controller;
        this.model = model;
        // Date has millisecond resolution, so two wrappers made in the same millisecond compare
        // equal and their relative queue order is unspecified.
        this.createdAt = new Date();
    }

    public CertificateModel getModel() {
        return model;
    }

    public int compareCreatedAt(CertificateStatusController$CertificateModelWithTimestamp rhe) {
        return this.createdAt.compareTo(rhe.createdAt);
    }

    @Override
    public int compareTo(CertificateStatusController$CertificateModelWithTimestamp r) {
        return compareCreatedAt(r);
    }
}
