/*
 * Sends contact invitations for remote callers. An HTTP POST carries parameters built from the app
 * profile, and only after it succeeds is the invitation saved in shared preferences and observers
 * of contact data notified. The Context given to the constructor is used both for the preferences
 * and for the content resolver.
 */
package pl.meldetro.securephone.remote.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.provider.ContactsContract;

import java.util.Hashtable;
import java.util.Locale;

import lib.org.bouncycastle.util.a.a;

import pl.meldetro.securephone.android.http.SimplePOSTRequest;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.contacts.IRemoteContactsInvitationsManager$Stub;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;

public class RemoteContactsInvitationsManager extends IRemoteContactsInvitationsManager$Stub {
    private Context context;

    public RemoteContactsInvitationsManager(Context context) {
        this.context = context;
    }

    @Override
    public void sendInvitation(String senderLogin, String phoneNumber, ExceptionInfo exceptionInfo) throws RemoteException {
        // A RequestException is recorded in exceptionInfo, so the caller learns that nothing was
        // sent.
        try {
            // Only RequestException is caught here; any other exception from the private method
            // reaches the caller directly.
            sendInvitation(context, senderLogin, phoneNumber);
        } catch (RequestException e) {
            e.printStackTrace();
            exceptionInfo.fail("Error on sending invitation remotely.", e);
        }
    }

    private void sendInvitation(Context context, String senderLogin, String phoneNumber) throws RequestException {
        // Runs first so that a failed request throws before anything is stored or any observer is
        // notified.
        requestCertificate(senderLogin, phoneNumber);
        storeSentInvitation(senderLogin, senderLogin);
        // Notifying ContactsContract.Data.CONTENT_URI tells registered observers of contact data
        // to reload.
        context.getContentResolver().notifyChange(ContactsContract.Data.CONTENT_URI, null);
    }

    private void requestCertificate(String senderLogin, String phoneNumber) throws RequestException {
        Hashtable<String, String> params = buildRequestParams(senderLogin, phoneNumber);
        // These entries are added after buildRequestParams returns, so they overwrite any entry
        // with the same key.
        params.put("email", senderLogin);
        params.put("requestorEmail", phoneNumber);
        params.put("deviceId", SmimeLib.getVersionName());
        SimplePOSTRequest requestCert = new SimplePOSTRequest("certs.example",
                "/CertEnrollmentService2/cert/requestUserCertificate",
                params,
                true,
                8443);
        // perform returning false becomes a RequestException, which is the failure that the public
        // sendInvitation records.
        if (!requestCert.perform()) {
            throw new RequestException("Invitation request failed");
        }
    }

    private Hashtable<String, String> buildRequestParams(String senderLogin, String phoneNumber) {
        Hashtable<String, String> params = new Hashtable<String, String>();
        AppKeyState profile = SmimeLib.getProfile();
        // Both strings are turned into bytes with the platform default charset before
        // profile.encrypt; the result is encoded with a.a and sent as the signature parameter.
        byte[] sig = profile.encrypt(phoneNumber.getBytes(), senderLogin.getBytes());
        String encodedSig = new String(a.a(sig));
        params.put("signature", encodedSig);
        String certData = new String(a.a(profile.getCertificate()));
        params.put("applicationCertificate", certData);
        // lang holds only the language part of the default locale, such as "pl" for the locale
        // pl_PL.
        String language = Locale.getDefault().getLanguage();
        params.put("lang", language);
        return params;
    }

    private void storeSentInvitation(String phoneNumber, String email) {
        SharedPreferences prefs = getPreferences("pl.meldetro.securephone.gcm.ContactExchangeHelper.PREFS_FILE_NAME_SENT");
        // The first argument is the key and the second the value; commit writes to storage
        // synchronously.
        prefs.edit().putString(phoneNumber, email).commit();
    }

    private SharedPreferences getPreferences(String prefsFileName) {
        return context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
    }
}
