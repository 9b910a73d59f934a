/*
 * Turns secure-contact events into system notifications. sendNotification packs a type and request
 * data into an ordered broadcast, and onReceive reads them back, checks them and picks a
 * notification by type. Type 0 shows an invitation, 1 a confirmation and 2 a rejection.
 * Confirmations and rejections share one notification id, so a new result replaces the previous
 * one. readExtras fills the fields that dispatch and the show methods read, so it must run first.
 */
package pl.meldetro.securephone.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.MainActivity;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.gcm.InvitationNotificationBuilder;
import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory;

import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory$UserCertRequestData;
public class ContactsNotificationReceiver extends BroadcastReceiver {

    private int type;
    private UserCertRequestFactory$UserCertRequestData requestData;
    private Context context;

    public static void sendNotification(Context context, int type, UserCertRequestFactory$UserCertRequestData requestData) {
        Intent intent = new Intent("pl.meldetro.securephone.ACTION_NOTIFY_CONTACTS");
        intent.putExtra("type", type);
        intent.putExtra("user_cert_request_data", requestData);
        context.sendOrderedBroadcast(intent, null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored for the show methods, which load strings through it.
        this.context = context;
        try {
            readExtras(intent);
            dispatch();
        } catch (IllegalArgumentException e) {
            MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "Invalid intent data", e);
        }
    }

    private void readExtras(Intent intent) {
        // -1 marks a missing type. Any other value passes here, and unknown values are only logged
        // in dispatch.
        type = intent.getIntExtra("type", -1);
        if (type == -1) {
            throw new IllegalArgumentException("No notification type under key: type");
        }

        // An extra of the wrong type throws ClassCastException, which the catch in onReceive does
        // not cover.
        requestData = (UserCertRequestFactory$UserCertRequestData) intent.getSerializableExtra("user_cert_request_data");
        if (requestData == null) {
            throw new IllegalArgumentException("No user cert data under key: user_cert_request_data");
        }
    }

    private void dispatch() {
        switch (type) {
            case 0:
                showInvitationNotification();
                break;
            case 1:
                showConfirmationNotification();
                break;
            case 2:
                showRejectionNotification();
                break;
            default:
                MLog.logError(MLog.getLogTagForObject(this), "Unknown secure contact notification type value: " + type);
        }
    }

    private void showInvitationNotification() {
        // 12345 is the fixed invitation id, also cancelled by cancelNotifications. Posting again
        // replaces the earlier invitation.
        int id = 12345;
        // A one-entry array holding the requestor's email, so size is always 1 here.
        String[] invitations = new String[1];
        invitations[0] = requestData.getRequestorEmail();
        int size = invitations.length;
        String contentText = requestData.getEmail();

        Notification notification = InvitationNotificationBuilder.buildInvitationNotification(requestData, contentText, size, invitations);
        InvitationNotificationBuilder.showNotification(id, notification);
    }

    private void showConfirmationNotification() {
        // 7878 is shared with rejections, so a confirmation and a rejection never show at the same
        // time.
        int id = 7878;
        String title = context.getString(R.string.contacts_invitation_result_title) + " " + requestData.getEmail();
        String text = context.getString(R.string.contacts_invitation_confirmation_info);
        postNotification(id, title, text);
    }

    private void showRejectionNotification() {
        int id = 7878;
        String title = context.getString(R.string.contacts_invitation_result_title) + " " + requestData.getEmail();
        String text = context.getString(R.string.contacts_invitation_rejection_info);
        postNotification(id, title, text);
    }

    private void postNotification(int id, String title, String text) {
        // The notification is built with the application context, not the receiver's context.
        Context appContext = AndroidConfigurationProvider.getInstance().getContext();
        // The vibration pattern waits 0 ms, vibrates 200 ms, pauses 200 ms and vibrates 200 ms.
        // Auto-cancel removes the notification when tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                .setSmallIcon(R.drawable.icon_notification_normal)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(createContentIntent())
                .setVibrate(new long[]{0, 200, 200, 200})
                .setAutoCancel(true);
        Notification notification = builder.build();

        NotificationManager manager = (NotificationManager) appContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }

    public static void cancelNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(12345);
        manager.cancel(7878);
    }


    private static PendingIntent createContentIntent() {
        final Context applicationContext = AndroidConfigurationProvider.getInstance().getContext();
        Intent intent = new Intent(applicationContext, MainActivity.class);
        intent.putExtra("pl.meldetro.securephone.MainActivity.EXTRA_SLIDE", true);
        intent.putExtra("pl.meldetro.securephone.EXTRA_ACCEPT_ALL_INVITATIONS", false);
        // Request code 7979 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent whose extras are overwritten. All of them open MainActivity with the same
        // two flags.
        return PendingIntent.getActivity(applicationContext, 7979, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
