/*
 * Sends secure POST requests to the enrollment service for three contact-exchange steps: asking
 * another user for their certificate, answering such a request, and fetching the resulting
 * certificate. Every request starts from buildRequestParams. The caller then adds the two emails,
 * an optional phone number and the version name under deviceId. Only the fetch handles a reply
 * body, through GetAndInstallCertificateRequest. getBestCertificate separately picks the top
 * certificate from the key store.
 */
package pl.meldetro.securephone.gcm.utils;

import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Locale;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.a.a;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.http.SimplePOSTRequest;
import pl.meldetro.securephone.android.util.BestCertificateComparator;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;

public class ContactExchanger {

    public static void getCertificate(final String email, final String requestorEmail, final String requestToken,
                                      final ContactExchanger$IContactDownloadListener listener) throws RequestException {

        final Hashtable<String, String> requestParams = buildRequestParams(email, requestorEmail);

        // buildRequestParams never sets email or requestorEmail, so these puts add entries instead
        // of overwriting its signature, certificate or lang.
        requestParams.put("email", email);
        requestParams.put("requestorEmail", requestorEmail);
        requestParams.put("deviceId", SmimeLib.getVersionName());

        // The token is optional and sent only when it is not the empty string (compared ignoring
        // case); requestToken must be non-null, since equalsIgnoreCase is called on it.
        if (!requestToken.equalsIgnoreCase("")) {
            requestParams.put("requestToken", requestToken);
        }

        new ContactExchanger$GetAndInstallCertificateRequest("enrollment-service.example", "/CertEnrollmentService2/cert/get",
                requestParams, true, 8443, listener).perform();
    }

    public static void sendCertificateRequest(final String email, final String requestorEmail) throws RequestException {

        // "phone" is the telephony service name. getLine1Number can return null or an empty string
        // when the number is unknown, and then no phone parameter is sent.
        final String line1Number = ((TelephonyManager) AndroidConfigurationProvider.getInstance().getContext().getSystemService("phone"))
                .getLine1Number();

        final Hashtable<String, String> requestParams = buildRequestParams(email, requestorEmail);
        requestParams.put("email", email);
        requestParams.put("requestorEmail", requestorEmail);
        if (line1Number != null && !line1Number.isEmpty()) {
            requestParams.put("requestorPhone", line1Number);
        }
        requestParams.put("deviceId", SmimeLib.getVersionName());

        // A false result from perform() becomes a RequestException, which
        // ContactExchangeHelper.requestUserCertificate relies on to skip recording the invitation.
        if (!new SimplePOSTRequest("enrollment-service.example", "/CertEnrollmentService2/cert/requestUserCertificate",
                requestParams, true, 8443).perform()) {
            throw new RequestException("Invitation request failed");
        }
    }

    public static void respondToCertificateRequest(final UserCertRequestFactory$UserCertRequestData userCertificateRequest,
                                                   final boolean accepted) throws RequestException {

        final String line1Number = ((TelephonyManager) AndroidConfigurationProvider.getInstance().getContext().getSystemService("phone"))
                .getLine1Number();

        // Roles are swapped relative to the received request: its requestor is sent as email and
        // its email as requestorEmail. Example: a request with requestorEmail A and email B is
        // answered with email=A and requestorEmail=B, and the signature is built over the same
        // swapped pair.
        final Hashtable<String, String> requestParams = buildRequestParams(userCertificateRequest.getRequestorEmail(), userCertificateRequest
                .getEmail());
        requestParams.put("email", userCertificateRequest.getRequestorEmail());
        if (line1Number != null && !line1Number.isEmpty()) {
            requestParams.put("phone", line1Number);
        }
        requestParams.put("requestorEmail", userCertificateRequest.getEmail());
        requestParams.put("deviceId", SmimeLib.getVersionName());
        // The decision travels as the text "true" or "false".
        requestParams.put("accepted", String.valueOf(accepted));

        new SimplePOSTRequest("enrollment-service.example", "/CertEnrollmentService2/cert/acceptUserCertificateRequest",
                requestParams, true, 8443).perform();
    }

    public static b getBestCertificate() {
        final b[] certificates = SmimeLib.getKeyStore().getAllCertificates();
        // Returns null when the key store gives null or an empty array. Otherwise the array is
        // copied into a list for Collections.max, and BestCertificateComparator alone decides
        // which certificate is greatest.
        return (certificates == null || certificates.length <= 0) ? null : Collections.max(new ArrayList<b>(Arrays.asList(certificates)),
                new BestCertificateComparator(SmimeLib.getCryptoService()));
    }

    private static Hashtable<String, String> buildRequestParams(final String email, final String requestorEmail) {
        final Hashtable<String, String> hashtable = new Hashtable<String, String>();
        final AppKeyState appKeyState = SmimeLib.getProfile();
        // The signature is appKeyState.encrypt over the requestorEmail bytes and the email bytes,
        // passed through a.a and turned into a String; getBytes and new String both use the
        // platform default charset.
        hashtable.put("signature", new String(a.a(appKeyState.encrypt(requestorEmail.getBytes(), email.getBytes()))));
        hashtable.put("applicationCertificate", new String(a.a(appKeyState.getCertificate())));
        // lang is the default locale's language code, for example "pl" for a Polish locale.
        hashtable.put("lang", Locale.getDefault().getLanguage());
        return hashtable;
    }

}
