/*
 * Fetches a requested certificate on its own thread by calling ContactExchanger.getCertificate
 * with a DownloadCertificateListener; ContactExchangeHelper.downloadCertificateInBackground
 * creates and starts it.
 */
package pl.meldetro.securephone.gcm.utils;

import pl.meldetro.securephone.MLog;
import pl.meldetro.smimelib.crypto.csr.RequestException;

final class DownloadCertificateThread extends Thread {
    final String email;
    final String requestorEmail;
    final String requestToken;

    DownloadCertificateThread(final String email, final String requestorEmail, final String requestToken) {
        super();
        this.email = email;
        this.requestorEmail = requestorEmail;
        this.requestToken = requestToken;
    }

    @Override
    public void run() {
        try {
            // A RequestException is logged under ContactExchangeHelper's tag and not rethrown, so
            // the starting caller never sees it; requestToken must be non-null, as getCertificate
            // calls equalsIgnoreCase on it.
            ContactExchanger.getCertificate(this.email, this.requestorEmail, this.requestToken, new DownloadCertificateListener(this));
        } catch (RequestException e) {
            MLog.logErrorWithThrowable(MLog.getLogTagForClass(ContactExchangeHelper.class),
                    "RequestException while retrieving certificate:  " + e.getMessage(), e);
        }
    }
}
