/*
 * Listener that relays a certificate-status change to an AsyncValidationCallback, keeping the
 * originating validation and the callback from construction.
 */
package pl.meldetro.securephone.android.util;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.CertView.AsyncValidation.AsyncValidationCallback;
import pl.meldetro.securephone.android.crypto.ocsp.OnCertificateValidationStatusChangeListener;
import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;

class CertificateStatusAsyncValidation$1 implements OnCertificateValidationStatusChangeListener {

    final CertificateStatusAsyncValidation validation;
    final AsyncValidationCallback callback;

    CertificateStatusAsyncValidation$1(final CertificateStatusAsyncValidation validation, final AsyncValidationCallback callback) {
        this.validation = validation;
        this.callback = callback;
    }

    @Override
    public void onStatusChanged(final b certificateHolder, final ValidationStatus validationStatus) {
        // Only the status is passed on; the certificate argument is dropped, so the callback
        // cannot tell which certificate it concerns.
        this.callback.onValidated(validationStatus);
    }
}
