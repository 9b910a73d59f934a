/*
 * Applies one validation status to a model and makes the controller's adapter redraw.
 * CertificateStatusController posts it to its Handler, so both steps run on that handler's thread
 * instead of on the validation worker.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;

class StatusUpdateTask implements Runnable {
    final CertificateStatusController controller;
    final CertificateModel model;
    final ValidationStatus status;

    StatusUpdateTask(CertificateStatusController controller, CertificateModel model,
            ValidationStatus status) {
        this.controller = controller;
        this.model = model;
        this.status = status;
    }

    @Override
    public void run() {
        model.setValidationStatus(status);
        controller.adapter.notifyDataSetChanged();
    }
}
