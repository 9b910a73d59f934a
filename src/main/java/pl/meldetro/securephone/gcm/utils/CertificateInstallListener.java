package pl.meldetro.securephone.gcm.utils;

import pl.meldetro.securephone.android.activity.CertificateImportConfirmationDialogFragment.CertificateImportResultListener;
import pl.meldetro.securephone.android.crypto.CertificateImportHelper.ImportType;

/**
 * Runs when the background import finishes. It reports onImported when the import succeeded and
 * onFailed otherwise, and does nothing when the request has no listener.
 */
class CertificateInstallListener implements CertificateImportResultListener {

    final ContactExchanger$GetAndInstallCertificateRequest request;

    CertificateInstallListener(ContactExchanger$GetAndInstallCertificateRequest request) {
        this.request = request;
    }

    @Override
    public void onImportResult(boolean resultOk, Object args, ImportType importType) {
        if (request.listener != null) {
            if (resultOk) {
                request.listener.onImported();
            } else {
                request.listener.onFailed();
            }
        }
    }
}
