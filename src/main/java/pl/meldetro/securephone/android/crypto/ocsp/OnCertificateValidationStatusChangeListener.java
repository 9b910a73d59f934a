/*
 * Callback that receives each certificate with its newly determined validation status.
 */
package pl.meldetro.securephone.android.crypto.ocsp;

import lib.org.bouncycastle.cert.b;

public interface OnCertificateValidationStatusChangeListener {
    public void onStatusChanged(b cert,  ValidationStatus status);
}
