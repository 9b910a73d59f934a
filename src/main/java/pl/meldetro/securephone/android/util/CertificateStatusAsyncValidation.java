/*
 * Validates one certificate by starting a CertificateStatusCheckingAsyncTask with a listener that
 * forwards each reported status to the caller's callback. The candidate collection given at
 * construction goes to the task unchanged.
 */
package pl.meldetro.securephone.android.util;

import java.util.Collection;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.CertView.AsyncValidation;
import pl.meldetro.securephone.android.CertView.AsyncValidation.AsyncValidationCallback;
import pl.meldetro.securephone.android.crypto.ocsp.CertificateStatusCheckingAsyncTask;

/**
 * Implementation of AsyncValidation which uses OCSP.
 */
public class CertificateStatusAsyncValidation implements AsyncValidation {

    private b certificate;
    private Collection<b> candidates;

    public CertificateStatusAsyncValidation(b certificate, Collection<b> candidates) {
        this.certificate = certificate;
        this.candidates = candidates;
    }

    @Override
    public void validate(final AsyncValidationCallback callback) {
        CertificateStatusAsyncValidation$1 listener = new CertificateStatusAsyncValidation$1(this, callback);
        // A new listener and task are built on every call, and the certificate is passed as a
        // one-element array.
        new CertificateStatusCheckingAsyncTask(listener, false, candidates).execute(new b[]{certificate});
    }
}
