/*
 * Submits a certificate to an enrollment service on a background thread and reports the outcome to
 * the listener as an event code. run builds the form fields with buildParams and posts them
 * through SubmitCertificateRequest, whose processResponse judges the reply. It sends code 2 on
 * success, 4 on refusal or failure, and 9 when the server awaits e-mail verification. The progress
 * listener is notified before the submission and again on every exit.
 */
package pl.meldetro.smimelib.crypto.certbase;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.a.a;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.http.SimplePOSTRequest;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.config.EventListener;
import pl.meldetro.smimelib.config.ListenerThread;
import pl.meldetro.smimelib.crypto.cert.CertificateUtils;
import pl.meldetro.smimelib.crypto.csr.CertificateProvider;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.events.ProgressListener;
import pl.meldetro.smimelib.http.HttpResponse2;
import pl.meldetro.smimelib.util.RequestChecker;

public class SubmitCertificateThread extends ListenerThread {
    private CertificateSubmitParams deviceInfo;
    private Vector certificates;

    public SubmitCertificateThread(b cert, CertificateSubmitParams deviceInfo, EventListener listener) {
        super(listener);
        this.deviceInfo = deviceInfo;
        certificates = new Vector();
        certificates.addElement(cert);
    }

    /**
     * Sent as the access field; it stays 0 unless setAccessLevel is called before run, since
     * buildParams reads it only then.
     */
    private int accessLevel = 0;
    
    public void setAccessLevel(int level) 
    {
    	this.accessLevel = level;
    }
    
    @Override
    public void run() {
    	ProgressListener progressListener = SmimeLib.getNetworkConfig();
        // With the single certificate, the count passed is 2.
        progressListener.onMessage(certificates.size() + 1, SmimeLib.getText(163));
        progressListener.onFinished();

        try {
            // The constructor adds exactly one certificate, so this loop runs once. It stops at
            // the first refused submission.
            for (int i = 0; i < certificates.size(); i++) {
                Hashtable params = buildParams((b) certificates.elementAt(i));
                SubmitCertificateRequest sr = new SubmitCertificateRequest(
                        "enrollment.example", "/CertEnrollmentService2/cert/submit", params, true, 8443, progressListener);
                boolean result = sr.perform();
                if (!result) {
                    // Code 4 is sent on a refusal and on each caught failure below. Only accepted
                    // submissions reach code 2.
                    listener.onEvent(null, 4, null);
                    return;
                }
            }
        } catch (IllegalArgumentException e) {
            listener.onEvent(null, 4, e);
            return;
        } catch (RequestException e) {
            listener.onEvent(null, 4, e);
            return;
        } catch (IOException e) {
            listener.onEvent(null, 4, e);
            return;
        } catch (AwaitingEmailVerificationException e) {
            listener.onEvent(null, 9, e);
            return;
        } finally {
            // Runs on every return path above, so the progress listener receives onFinished again
            // whatever the outcome.
            progressListener.onFinished();
        }

        listener.onEvent(null, 2, null);
    }

    private static final class AwaitingEmailVerificationException extends RuntimeException {
    }

    private class SubmitCertificateRequest extends SimplePOSTRequest {
        private static final long serialVersionUID = -3620705088205877244L;
        private transient ProgressListener progress;

        public SubmitCertificateRequest(String host, String path, Hashtable params, boolean secureFlag, int port, ProgressListener progress) {
            super(host, path, params, secureFlag, port);
            this.progress = progress;
        }

        @Override
        protected boolean processResponse(HttpResponse2 r) {
            // The result stays true on a 200 reply with any number other than -1, and on another
            // status code that checkResponseSimple lets through without throwing.
            boolean result = true;
            try {
                if (r.getStatusCode() != 200)
                    RequestChecker.checkResponseSimple(r);
                else {
                    // '-1' means the server awaits e-mail verification
                    long v = Long.parseLong(new String(r.getBody()));
                    // A non-numeric body makes Long.parseLong throw NumberFormatException, which
                    // this method does not catch.
                    if (-1 == v)
                        throw new AwaitingEmailVerificationException();
                }
                if (progress != null)
                    progress.onFinished();
            } catch (RequestException e) {
            	// Only RequestException is turned into a false result, and it is logged first.
            	MLog.error("Submit", e.getMessage(), e);
                result = false;
            }

            return result;
        }
    }

    private Hashtable buildParams(b cert) throws IOException, RequestException {
        // Hashtable rejects null values, so a null imei, imsi, iccid, friendlyName or provider id
        // throws NullPointerException.
        Hashtable params = new Hashtable(6);
        
        params.put("imei", deviceInfo.getImei());
        params.put("imsi", deviceInfo.getImsi());
        params.put("iccid", deviceInfo.getIccid());
        
        String instalationId = SmimeLib.getLicenseController().getInstallationId();
        // A missing installation id aborts the submission with a RequestException, which run
        // reports as code 4.
        if(instalationId == null) throw new RequestException("Invalid configuration, no instalationId configured!");
        params.put("installationId", instalationId);

        String email = cert.o();
        // The value of cert.o() serves as the e-mail and is required; it is also fed into the
        // signature below.
        if (email == null) {
            throw new IOException(SmimeLib.getText(171));
        }

        params.put("certificate", new String(a.a(cert.l())));
        params.put("email", email);
        params.put("access", String.valueOf(accessLevel));
        
        CertificateProvider prvider = SmimeLib.getCryptoService().findProvider(cert);
        if(prvider!=null) {
            params.put("provider", prvider.getId());
        } else {
            // Certificates for which no provider is found are labelled file_provider.
            params.put("provider", "file_provider");
        }
        
        String name = CertificateUtils.getCommonName(cert);
        String surname = CertificateUtils.getOrganization(cert);

        // If either the common name or the organization is missing, both fall back: name becomes
        // the e-mail and surname an empty string.
        if(name == null || surname == null)
        {
        	name = email;
        	surname = "";
        }
        
        String friendlyName = cert.p();
        params.put("friendlyName", friendlyName);
        params.put("name", name);
        params.put("surname", surname);
        params.put("lang", Locale.getDefault().getLanguage());

        //----------------------------------------------------------
        //application signature
        AppKeyState k = SmimeLib.getProfile();
        // The signature comes from the profile's encrypt over cert.l() and the e-mail bytes, and
        // it is sent together with the profile's certificate.
        byte[] sign = k.encrypt(cert.l(), cert.o().getBytes());
        byte[] appCert = k.getCertificate();
        
        params.put("signature", new String(a.a(sign)));
        params.put("applicationCertificate", new String(a.a(appCert)));

        return params;
    }
}
