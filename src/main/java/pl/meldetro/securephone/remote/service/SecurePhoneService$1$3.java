/*
 * Runs on the service's executor to request a b value by sha and lookup key through
 * CertificateRequester and hand its l() bytes to the client's callback. run() tries the request
 * first and then calls onResult, so after a RequestException or IOException the client still gets
 * a reply, just with null. Failures are logged only when MLog.verboseFlag is set.
 */
package pl.meldetro.securephone.remote.service;

import android.os.RemoteException;

import java.io.IOException;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.IByteArrayResultCallback;
import pl.meldetro.smimelib.config.CertificateRequester;
import pl.meldetro.smimelib.crypto.csr.RequestException;

class SecurePhoneService$1$3 implements Runnable {


    /**
     * Reference to SecurePhoneService$1
     */
    final SecurePhoneService$1 binder;
    final String sha;
    final String lookupKey;
    final IByteArrayResultCallback callback;

    SecurePhoneService$1$3(SecurePhoneService$1 container, final String sha, final String lookupKey, final IByteArrayResultCallback callback) {
        super();
        this.binder = container;
        this.sha = sha;
        this.lookupKey = lookupKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Left null when requestCertificate returns null or throws one of the caught exceptions.
        byte[] cert = null;

        try {
            b certificate = CertificateRequester.requestCertificate(sha, lookupKey);
            if (certificate != null) {
                cert = certificate.l();
            }
        } catch (RequestException e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(SecurePhoneService.class), "Error on downloading certificate for sha " + sha, e);
            }
        } catch (IOException e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(SecurePhoneService.class), "Error on encoding downloaded certificate for sha " + sha, e);
            }
        }

        // A RemoteException from an unreachable client is only logged; nothing retries the
        // delivery.
        try {
            callback.onResult(cert);
        } catch (RemoteException e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(SecurePhoneService.class), "Error on calling back to client downloaded certificate for sha " + sha, e);
            }
        }
    }
}
