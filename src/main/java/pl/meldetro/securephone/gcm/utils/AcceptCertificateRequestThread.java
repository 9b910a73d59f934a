/*
 * Sends an acceptance for a received certificate request on its own thread, so the network post
 * stays off the caller's thread. ContactExchangeHelper.acceptCertificateRequestInBackground
 * creates and starts it.
 */
package pl.meldetro.securephone.gcm.utils;

import pl.meldetro.securephone.MLog;
import pl.meldetro.smimelib.crypto.csr.RequestException;

final class AcceptCertificateRequestThread extends Thread {
    final UserCertRequestFactory$UserCertRequestData certificateRequest;

    AcceptCertificateRequestThread(final UserCertRequestFactory$UserCertRequestData certificateRequest) {
        super();
        this.certificateRequest = certificateRequest;
    }

    @Override
    public void run() {
        try {
            // Passing true sends accepted=true; a RequestException is logged and not rethrown, so
            // the starter never sees it.
            ContactExchanger.respondToCertificateRequest(this.certificateRequest, true);
        } catch (RequestException e) {
            MLog.logErrorWithThrowable(MLog.getLogTagForClass(ContactExchangeHelper.class),
                    "RequestException while accepting certificate request:  " + e.getMessage(), e);
        }
    }
}
