/*
 * Handles the broadcast sent from the invitation notification. It clears that notification, reads
 * the serialized request data from the intent, and for the cancel action refuses the request and
 * drops the pending invitation on a new thread. An intent with data but any other action is
 * ignored after the notification is cleared.
 */
package pl.meldetro.securephone.gcm;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.securephone.gcm.utils.ContactExchangeHelper;
import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory;

import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory$UserCertRequestData;
public class InvitationActionReciever extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        // remove invitation notification
        NotificationManager manager = (NotificationManager) AndroidConfigurationProvider.getInstance()
                .getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels id 12345 before the data check, so the notification is removed even when the
        // extra is missing or the action is not handled.
        manager.cancel(12345);

        // process
        String action = intent.getAction();
        final UserCertRequestFactory$UserCertRequestData data =
                (UserCertRequestFactory$UserCertRequestData) intent.getSerializableExtra("pl.meldetro.securephone.gcm.InvitationActionReciever.EXTRA_MESSAGE_DATA");
        if (data == null) {
            MLog.logError(MLog.getLogTagForObject(this), "No data available to perform selected " + action + " on. Oooops, this should never happen!");
        } else {
            // Matched case-insensitively against the action that
            // InvitationNotificationBuilder.createCancelIntent sets.
            if (action.equalsIgnoreCase("pl.meldetro.securephone.gcm.INVITATION_CANCEL")) {
                // onReceive returns without waiting; cancelInvitation runs on this separate
                // thread.
                new Thread() {
                    @Override
                    public void run() {
                        cancelInvitation(data);
                    }
                }.start();
            }
        }
    }

    /**
     * Refuses the request, then removes the pending invitation keyed by the requestor email, and
     * only after both notifies the certificate store listeners.
     */
    final void cancelInvitation(UserCertRequestFactory$UserCertRequestData data) {
        ContactExchangeHelper.refuseCertificateRequestInBackground(data);
        ContactExchangeHelper.removePendingInvitation(data.getRequestorEmail());
        CertificateManagerActivity.notifyStoreChanged();
    }

}
