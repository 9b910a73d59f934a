/*
 * Receives push messages and registration callbacks from GCM. onMessage reads the JSON "data"
 * extra, and dispatchMessage routes it by its "type" field either to certificate download or to
 * the handlers for contact-exchange requests and their approval, denial and final notifications.
 * Each handler first checks that the key store holds a certificate for one of the message's
 * addresses. It then updates invitation records, posts a user notification and signals the contact
 * and certificate-store observers. onRegistered and onUnregistered report to the push server using
 * a shared set of device parameters.
 */
package pl.meldetro.securephone;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;

import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.meldetro.contrib.bc.util.CertificateNameSelector;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.securephone.android.http.SimplePOSTRequest;
import pl.meldetro.securephone.android.util.DeviceInformationHelper;
import pl.meldetro.securephone.broadcast.ContactsNotificationReceiver;
import pl.meldetro.securephone.gcm.CertificateDownloader;
import pl.meldetro.securephone.gcm.utils.CSRDataFactory;
import pl.meldetro.securephone.gcm.utils.ContactExchangeHelper;
import pl.meldetro.securephone.gcm.utils.ContactExchanger;
import pl.meldetro.securephone.gcm.utils.PendingInvitationsHelper$RefusedInvitations;
import pl.meldetro.securephone.gcm.utils.PendingInvitationsHelper$SentInvitations;
import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory;
import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory$UserCertRequestApprovalData;
import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory$UserCertRequestData;
import pl.meldetro.securephone.remote.contacts.SecureContactsProviderHelper;
import pl.meldetro.securephone.ui.ContactsContentObserver;
import pl.meldetro.securephone.ui.contacts.common.ContactCreationHandler;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.license.ProtocolVersion;

public class GCMIntentService extends GCMBaseIntentService {
    public GCMIntentService() {
        // The superclass takes the sender ID that this service registers for.
        super("YOUR_GCM_SENDER_ID");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onError(Context context, String registrationId) {
        MLog.logDebug("GCMIntentService", "onError " + registrationId);
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        MLog.logDebug("GCMIntentService", "onMessage " + intent.toString());
        // Messages without extras are dropped silently; otherwise the "data" extra is expected to
        // hold the JSON payload.
        if (intent.getExtras() != null) {
            String jsonData = intent.getStringExtra("data").toString();
            // parse json message
            try {
                dispatchMessage(jsonData);
            } catch (JSONException e) {
                // Malformed JSON or a missing type field ends here as a logged error rather than
                // propagating out of the service.
                MLog.logErrorWithThrowable("GCMIntentService", "JSONException while handling message:  " + e.getMessage(), e);
            }
        }
    }

    private void dispatchMessage(String payload) throws JSONException {
        MLog.logDebug("GCMIntentService", "onMessage: " + payload);

        // The payload is parsed here only to read "type", and each branch hands the raw string to
        // its own parser. get() throws JSONException when "type" is absent.
        JSONObject jsonMessage = new JSONObject(payload);
        String messageType = jsonMessage.get("type").toString();

        // Type names compare case-insensitively, so "USERCERTREQUEST" routes like
        // "userCertRequest". userNotFound and any unlisted type do nothing.
        if (messageType.equalsIgnoreCase("certwithpath")) {
            CertificateDownloader.downloadCertificate(CSRDataFactory.parseCsrData(payload));
        } else if (messageType.equalsIgnoreCase("userCertRequest")) {
            UserCertRequestFactory$UserCertRequestData requestData = UserCertRequestFactory.parseUserCertRequest(payload);
            handleCertRequest(requestData, payload);

        } else if (messageType.equalsIgnoreCase("userCertRequestApprovalNotification")) {
            // Approval, denial and final types are cast to UserCertRequestApprovalData, so the
            // parser must return that class for them. That class is also a UserCertRequestData,
            // since handleDenialNotification accepts it.
            UserCertRequestFactory$UserCertRequestApprovalData approvalData = (UserCertRequestFactory$UserCertRequestApprovalData) UserCertRequestFactory.parseUserCertRequest(payload);
            handleApprovalNotification(approvalData);

        } else if (messageType.equalsIgnoreCase("userCertRequestDenialNotification")) {
            UserCertRequestFactory$UserCertRequestApprovalData denialData = (UserCertRequestFactory$UserCertRequestApprovalData) UserCertRequestFactory.parseUserCertRequest(payload);
            handleDenialNotification(denialData);
        } else if (messageType.equalsIgnoreCase("userCertRequestFinalNotification")) {
            UserCertRequestFactory$UserCertRequestApprovalData finalNotification = (UserCertRequestFactory$UserCertRequestApprovalData) UserCertRequestFactory.parseUserCertRequest(payload);
            handleFinalNotification(finalNotification);
        } else if (messageType.equalsIgnoreCase("userCertRequestMailDenialNotification")) {
            // Mail denials arrive as plain request data and share the denial handler with
            // approval-data denials.
            UserCertRequestFactory$UserCertRequestData denialData = UserCertRequestFactory.parseUserCertRequest(payload);
            handleDenialNotification(denialData);
        } else if (messageType.equalsIgnoreCase("userNotFound")) {
        }
    }

    /**
     * Stores the whole payload as a pending invitation keyed by the requestor's address. It then
     * refreshes the certificate manager and contact list and posts notification kind 0. A request
     * for an address with no local certificate is logged and ignored.
     */
    private void handleCertRequest(UserCertRequestFactory$UserCertRequestData requestData, String payload) {
        if (!hasCertForEmail(requestData.getEmail())) {
            MLog.logWarning(MLog.getLogTagForObject(this), "No cert found on the device for " + requestData.getEmail());
            return;
        }
        ContactExchangeHelper.addPendingInvitation(requestData.getRequestorEmail(), payload);
        CertificateManagerActivity.notifyStoreChanged();
        ContactsContentObserver.notifyContactsChanged(this);
        ContactsNotificationReceiver.sendNotification(this, 0, requestData);
    }

    /**
     * Downloads the requestor's certificate in the background only when a non-empty requestor
     * token is present. A null or "" token leaves nothing to do after the certificate check.
     */
    private void handleFinalNotification(UserCertRequestFactory$UserCertRequestApprovalData finalData) {
        if (!hasCertForEmail(finalData.getEmail())) {
            MLog.logWarning(MLog.getLogTagForObject(this), "No cert found on the device for " + finalData.getEmail());
            return;
        }
        if ((finalData.getRequestorRequestToken() != null) && (!finalData.getRequestorRequestToken().equalsIgnoreCase(""))) {
            ContactExchangeHelper.downloadCertificateInBackground(finalData.getRequestorEmail(), finalData.getEmail(), finalData.getRequestorRequestToken(), false);
        }
    }

    private void handleApprovalNotification(UserCertRequestFactory$UserCertRequestApprovalData approvalData) {
        if (!hasCertForEmail(approvalData.getRequestorEmail())) {
            MLog.logWarning(MLog.getLogTagForObject(this), "No cert found on the device for " + approvalData.getRequestorEmail());
            return;
        }


        // The notification is posted before the token check, so it appears even when no download
        // follows.
        ContactsNotificationReceiver.sendNotification(this, 1, approvalData);
        if ((approvalData.getRequestToken() != null) && (!approvalData.getRequestToken().equalsIgnoreCase(""))) {
            // The download pairs the approving address with the address of ContactExchanger's best
            // local certificate.
            ContactExchangeHelper.downloadCertificateInBackground(approvalData.getEmail(), ContactExchanger.getBestCertificate().getEmail(), approvalData.getRequestToken(), true);
        }

        CertificateManagerActivity.notifyStoreChanged();
        // Removes the sent invitation recorded for the approving address.
        PendingInvitationsHelper$SentInvitations.removeSentInvitation(approvalData.getEmail());

        ContactsContentObserver.notifyContactsChanged(this);
        try {
            // A contact is created only when the lookup returns an empty list. A null or non-empty
            // list skips creation, and any exception from lookup or creation is printed and
            // swallowed.
            List<Long> rawIdfromDB = SecureContactsProviderHelper.getRawContactIds(this, approvalData.getEmail());
            if (rawIdfromDB != null && rawIdfromDB.isEmpty()) {
                ContactCreationHandler.createContact(this, approvalData.getEmail(), approvalData.getPhone());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The certificate check uses the requestor address, while both the invitation removal and the
     * refusal record use getEmail().
     */
    private void handleDenialNotification(UserCertRequestFactory$UserCertRequestData denialData) {
        if (!hasCertForEmail(denialData.getRequestorEmail())) {
            MLog.logWarning(MLog.getLogTagForObject(this), "No cert found on the device for " + denialData.getRequestorEmail());
            return;
        }
        ContactsNotificationReceiver.sendNotification(this, 2, denialData);

        PendingInvitationsHelper$SentInvitations.removeSentInvitation(denialData.getEmail());
        PendingInvitationsHelper$RefusedInvitations.putRefusedInvitation(denialData.getEmail(), denialData.getEmail());
        ContactsContentObserver.notifyContactsChanged(this);
    }

    /**
     * True when the key store holds at least one certificate matched by a CertificateNameSelector
     * for the address.
     */
    private boolean hasCertForEmail(String email) {
        CertificateNameSelector selector = new CertificateNameSelector(email);
        return SmimeLib.getKeyStore().findCertificates(selector).size() > 0;
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        MLog.logDebug("GCMIntentService", "onRegistered " + registrationId);
        // Registration sends the base parameters plus platform "A" and the GCM token to the
        // register endpoint on port 8444.
        Hashtable params = createBaseParams();
        params.put("platform", "A");
        params.put("token", registrationId);
        SimplePOSTRequest simplePOSTRequest = new SimplePOSTRequest("push-service.example", "/PushService/push/register", params, true, 8444);
        simplePOSTRequest.perform();
    }

    @Override
    protected void onUnregistered(Context context, String registerId) {
        MLog.logDebug("GCMIntentService", "onUnregistered " + registerId);
        Hashtable params = createBaseParams();
        // Unregistration sends only the base parameters; the ID passed in is logged but not sent.
        SimplePOSTRequest simplePOSTRequest = new SimplePOSTRequest("push-service.example", "/PushService/push/unregister", params, true, 8444);
        simplePOSTRequest.perform();
    }

    /**
     * Shared by both requests: the hashed IMEI, the application code and the protocol version.
     * Hashtable rejects null values, so a null hashed IMEI makes put() throw.
     */
    private Hashtable createBaseParams() {
        String deviceId = DeviceInformationHelper.getInstance(getApplicationContext()).getHashedImei();
        Hashtable params = new Hashtable();
        params.put("imei", deviceId);
        params.put("applicationCode", "ASMDX");
        params.put("protocolId", ProtocolVersion.VERSION.toString());
        return params;
    }
}
