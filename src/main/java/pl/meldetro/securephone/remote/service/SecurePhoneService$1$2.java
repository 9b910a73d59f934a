/*
 * Runs on the service's executor to fetch a b value by email and lookup key through
 * CertificateRequester and hand its l() bytes to the client's callback. run() first tries the
 * fetch and then calls onResult, so after a RequestException or IOException the client still gets
 * a reply, just without bytes. All failures are only logged, and only when MLog.verboseFlag is
 * set.
 */
package pl.meldetro.securephone.remote.service;

import android.os.RemoteException;

import java.io.IOException;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.IByteArrayResultCallback;
import pl.meldetro.smimelib.config.CertificateRequester;
import pl.meldetro.smimelib.crypto.csr.RequestException;

class SecurePhoneService$1$2 implements Runnable {


    /**
     * Reference to SecurePhoneService$1
     */
    final SecurePhoneService$1 binder;
    final String email;
    final String lookupKey;
    final IByteArrayResultCallback callback;

    SecurePhoneService$1$2(SecurePhoneService$1 container, final String email, final String lookupKey, final IByteArrayResultCallback callback) {
        super();
        this.binder = container;
        this.email = email;
        this.lookupKey = lookupKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Stays null when the requester returns null or either exception is caught, so the client
        // then receives null.
        byte[] cert = null;

        try {
            b certificate = CertificateRequester.fetchCertificate(email, lookupKey);
            if (certificate != null) {
                cert = certificate.l();
            }
        } catch (RequestException e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(SecurePhoneService.class), "Error on downloading certificate for email " + email, e);
            }
        } catch (IOException e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(SecurePhoneService.class), "Error on encoding downloaded certificate for email " + email, e);
            }
        }

        // A RemoteException here means the client cannot be reached; it is only logged, so the
        // task ends without anyone being told.
        try {
            callback.onResult(cert);
        } catch (RemoteException e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(SecurePhoneService.class), "Error on calling back to client downloaded certificate for email " + email, e);
            }
        }
    }
}
