/*
 * Orders models in CertificateStatusController's pending queue by delegating to
 * CertificateModel.compareByName, so the worker validates in name order rather than in arrival
 * order.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import java.util.Comparator;

class ModelComparator
        implements
        Comparator<CertificateModel> {
    final CertificateStatusController controller;

    ModelComparator(CertificateStatusController controller) {
        this.controller = controller;
    }

    @Override
    public int compare(CertificateModel lhs, CertificateModel rhe) {
        return compareModels(lhs, rhe);
    }

    public int compareModels(CertificateModel lhs, CertificateModel rhe) {
        return lhs.compareByName(rhe);
    }
}
