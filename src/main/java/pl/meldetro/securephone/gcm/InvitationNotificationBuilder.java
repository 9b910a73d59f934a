/*
 * Builds and posts the high-priority notification that lists pending certificate-exchange
 * invitations. Tapping it opens MainActivity with the slide flag, the accept-all button opens
 * MainActivity carrying the request data, and the cancel-all button broadcasts the action
 * InvitationActionReciever handles. Callers build with buildInvitationNotification and post with
 * showNotification, choosing the id themselves.
 */
package pl.meldetro.securephone.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import pl.meldetro.securephone.MainActivity;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory;

import pl.meldetro.securephone.gcm.utils.UserCertRequestFactory$UserCertRequestData;
public class InvitationNotificationBuilder {

    /**
     * Construct the notification.
     */
    public static Notification buildInvitationNotification(UserCertRequestFactory$UserCertRequestData requestorData,
                                                           String lastName,
                                                           int notificationSize,
                                                           String[] notificationStrings) {
        // The collapsed text is the short title, a space and lastName, and it is reused as the
        // inbox summary; notificationSize also becomes the count badge.
        Context context = AndroidConfigurationProvider.getInstance().getContext();

        long[] deliberateNotificationVibrate = new long[] {0, 200, 200, 200};

        // A notificationSize above 1 selects the plural large icon, so 3 gives
        // ic_stat_invitations_gen while 1 or 0 gives ic_stat_invitation.
        int notificationIcon = (notificationSize > 1) ? R.drawable.ic_stat_invitations_gen : R.drawable.ic_stat_invitation;
        String notificationText = context.getString(R.string.contact_exchange_notification_short_invitation_title) + " " + lastName;

        // The LED flashes 0xFFFF0000 for 300 ms on and 1000 ms off, and the vibrate pattern starts
        // at once with 200 ms on, 200 ms off, 200 ms on.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSubText(context.getString(R.string.security_notification_category))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), notificationIcon))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(context.getString(R.string.contact_exchange_notification_invitation_title))
                .setContentText(notificationText)
                .setSmallIcon(R.drawable.ic_stat_certificate)
                .setNumber(notificationSize)
                .setVibrate(deliberateNotificationVibrate)
                .setLights(0XFFFF0000, 300, 1000)
                .setAutoCancel(true)
                .setContentIntent(createSlideIntent())
                .addAction(R.drawable.ic_share_from_dark, context.getString(R.string.notification_btn_accept_all), createAcceptAllIntent(requestorData))
                .addAction(R.drawable.ic_accept_from_dark, context.getString(R.string.notification_btn_cancel_all), createCancelIntent(requestorData));

        // prepare style
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle(context.getString(R.string.notification_title_invitations));

        // Adds one inbox line per element, in array order; an empty array leaves only the big
        // title and the summary.
        for (int i = 0; i < notificationStrings.length; i++) {
            inboxStyle.addLine(notificationStrings[i]);
        }

        inboxStyle.setSummaryText(notificationText);

        builder.setStyle(inboxStyle);

        // create new notificion
        return builder.build();

    }

    /**
     * Posting again with the same id replaces the notification already shown instead of adding
     * another.
     */
    public static void showNotification(int id, Notification notification) {
        NotificationManager manager = (NotificationManager) AndroidConfigurationProvider.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }

    /**
     * Request codes 101 and 102 keep the two MainActivity PendingIntents apart;
     * FLAG_UPDATE_CURRENT makes each rebuild replace the extras of an existing one, so only the
     * latest data is delivered.
     */
    private static PendingIntent createSlideIntent() {
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        Intent contactsIntent = new Intent(context, MainActivity.class);
        contactsIntent.putExtra("pl.meldetro.securephone.MainActivity.EXTRA_SLIDE", true);
        // Sets the accept flag to false explicitly, so MainActivity receives the flag on a plain
        // tap as well.
        contactsIntent.putExtra("pl.meldetro.securephone.EXTRA_ACCEPT_ALL_INVITATIONS", false);
        return PendingIntent.getActivity(context, 101, contactsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent createAcceptAllIntent(UserCertRequestFactory$UserCertRequestData invitationData) {
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        Intent acceptInvitationsIntent = new Intent(context, MainActivity.class);
        acceptInvitationsIntent.putExtra("pl.meldetro.securephone.MainActivity.EXTRA_SLIDE", true);
        // With null data, the accept flag and the data extra are left unset and only the slide
        // flag is sent.
        if (invitationData != null) {
            acceptInvitationsIntent.putExtra("pl.meldetro.securephone.EXTRA_ACCEPT_ALL_INVITATIONS", true);
            acceptInvitationsIntent.putExtra("pl.meldetro.securephone.EXTRA_INVITATIONS_DATA", invitationData);
        }
        return PendingIntent.getActivity(context, 102, acceptInvitationsIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    private static PendingIntent createCancelIntent(UserCertRequestFactory$UserCertRequestData invitationData) {
        // Sent by action only; the extra key must match the one InvitationActionReciever reads, or
        // the receiver finds no data and only clears the notification.
        Intent cancelIntent = new Intent("pl.meldetro.securephone.gcm.INVITATION_CANCEL");
        cancelIntent.putExtra("pl.meldetro.securephone.gcm.InvitationActionReciever.EXTRA_MESSAGE_DATA", invitationData);
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        return PendingIntent.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
