package pl.meldetro.securephone.android.crypto.ocsp;

import lib.org.bouncycastle.cert.X509CertificateHolder;

/**
 * Receives every published certificate/status pair, including interim VALIDATING.
 */
public interface OnCertificateValidationStatusChangeListener {
    public void onStatusChanged(X509CertificateHolder cert,  ValidationStatus status);
}
