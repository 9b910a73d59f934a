/*
 * Requests a lib.org.bouncycastle.cert.b object for a number from a fixed host, path and port with
 * the ssl flag set, and reports progress through the shared ProgressListener. The request also
 * carries a value computed by AppKeyState.encrypt and the application's own certificate bytes. The
 * three public methods only choose the arguments for requestCertificateFromServer: whether a SHA-1
 * fingerprint is sent, who the requestor is, and whether the result is then passed to the crypto
 * configuration. A non-200 status or an IOException yields null, while a RequestException from the
 * HTTP client reaches the caller.
 */
package pl.meldetro.smimelib.config;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Locale;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.CertStoreException;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.http.HttpClient;
import pl.meldetro.smimelib.http.HttpResponse2;
import pl.meldetro.smimelib.events.ProgressListener;

/**
 * Sends an HTTP POST request for certificates.
 */
public final class CertificateRequester {
    private CertificateRequester(){
    }

    /**
     * Passes verifyRoot = true, so a successful result is also passed to addCertificate on the
     * crypto configuration.
     */
    public static lib.org.bouncycastle.cert.b fetchCertificate(String number, String senderPhoneNumber)
            throws RequestException {
        return fetchCertificateChecked(number, senderPhoneNumber, true);
    }

    public static lib.org.bouncycastle.cert.b fetchCertificateChecked(String number,
                                                                              String senderPhoneNumber,
                                                                              boolean verifyRoot)
            throws RequestException {
        return requestCertificateFromServer(number, senderPhoneNumber, null, verifyRoot);
    }

    /**
     * Uses number both as the looked-up email and as the requestor, sends the fingerprint, and
     * never passes the result on to the crypto configuration.
     */
    public static lib.org.bouncycastle.cert.b requestCertificate(String sha1Fingerprint, String number)
            throws RequestException {
        return requestCertificateFromServer(number, number, sha1Fingerprint, false);
    }

    private static lib.org.bouncycastle.cert.b requestCertificateFromServer(String number,
                                                                                   String senderPhoneNumber,
                                                                                   String sha1Fingerprint,
                                                                                   boolean verifyRoot)
            throws RequestException {
        lib.org.bouncycastle.cert.b result = null;
        HttpClient client = SmimeLib.getOptions();
        Hashtable arguments = new Hashtable();
        arguments.put("email", number);
        // TextUtils.isEmpty is true for both null and "", so in either case the sha1 field is left
        // out of the form.
        if(!TextUtils.isEmpty(sha1Fingerprint)){
            arguments.put("sha1", sha1Fingerprint);
        }
        arguments.put("requestorEmail", senderPhoneNumber);
        arguments.put("deviceId", SmimeLib.getVersionName());
        AppKeyState profile = SmimeLib.getProfile();
        // Encrypts the sender and target numbers as platform-default bytes, then passes the result
        // through lib.org.bouncycastle.util.a.a.a and turns it into a String for the signature
        // field.
        byte[] encodedSignature = profile.encrypt(senderPhoneNumber.getBytes(), number.getBytes());
        arguments.put("signature", new String(lib.org.bouncycastle.util.a.a.a(encodedSignature)));
        arguments.put("applicationCertificate", new String(lib.org.bouncycastle.util.a.a.a(profile.getCertificate())));
        arguments.put("lang", Locale.getDefault().getLanguage());
        ProgressListener progressListener = SmimeLib.getNetworkConfig();
        progressListener.onMessage(2, SmimeLib.getText(131) + number);
        // onFinished is called before the request, and onStarted runs in the finally block after
        // it, so the listener gets onStarted on every exit from the try block, including the null
        // return.
        progressListener.onFinished();

        try {
        	HttpResponse2 response = client.postHashtable("certs.example", "/CertEnrollmentService2/cert/get", arguments, true, 8443);
            // Only status 200 is parsed; any other status leaves result null, so the step below is
            // skipped.
            if (response.getStatusCode() == 200) {
                byte[] body = response.getBody();
                result = new lib.org.bouncycastle.cert.b(lib.org.bouncycastle.util.a.a.b(body));
            }
        } catch (IOException e) {
            // An IOException is reported as null rather than thrown, and the finally block still
            // runs before the return.
            return null;
        } finally {
            progressListener.onStarted();
        }

        // Both conditions must hold: a result exists and verifyRoot is set. With & both sides are
        // evaluated, which has no side effect here.
        if (result != null & verifyRoot) {
            try {
                SmimeLib.getCryptoConfig().addCertificate(result);
            } catch (CertStoreException e) {
                if (MLog.verboseFlag) {
                    MLog.verbose(MLog.tagFor(CertificateRequester.class), "Received root cert?: " + e.getMessage());
                }
            }
        }

        return result;
    }
}
