/*
 * Sends a refusal for a received certificate request on its own thread;
 * ContactExchangeHelper.refuseCertificateRequestInBackground creates and starts it.
 */
package pl.meldetro.securephone.gcm.utils;

import pl.meldetro.securephone.MLog;
import pl.meldetro.smimelib.crypto.csr.RequestException;

final class RefuseCertificateRequestThread extends Thread {
    final UserCertRequestFactory$UserCertRequestData certificateRequest;

    RefuseCertificateRequestThread(final UserCertRequestFactory$UserCertRequestData certificateRequest) {
        super();
        this.certificateRequest = certificateRequest;
    }

    @Override
    public void run() {
        try {
            // Passing false sends accepted=false in the same post that
            // AcceptCertificateRequestThread uses; a RequestException is only logged.
            ContactExchanger.respondToCertificateRequest(this.certificateRequest, false);
        } catch (RequestException e) {
            MLog.logErrorWithThrowable(MLog.getLogTagForClass(ContactExchangeHelper.class),
                    "RequestException while canceling certificate request:  " + e.getMessage(), e);
        }
    }
}
