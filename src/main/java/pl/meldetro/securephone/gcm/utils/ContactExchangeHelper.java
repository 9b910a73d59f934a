/*
 * Pending invitations go to PendingInvitationsHelper's preferences store, and the network steps go
 * to ContactExchanger, either directly or on a new thread. Each ...InBackground method starts its
 * thread and returns at once. Errors on those threads are only logged, except for invitations,
 * whose result RequestUserCertificateRunnable shows.
 */
package pl.meldetro.securephone.gcm.utils;

import android.content.Context;

import pl.meldetro.securephone.ui.ContactsContentObserver;
import pl.meldetro.smimelib.crypto.csr.RequestException;

/** Facade to operations related with exchanging contacts with other users. */
public class ContactExchangeHelper {

    public static void addPendingInvitation(final String key, final String value) {
        PendingInvitationsHelper.putPendingInvitation(key, value);
    }

    public static boolean isPendingInvitation(final String key) {
        return PendingInvitationsHelper.hasPendingInvitation(key);
    }

    public static void removePendingInvitation(final String key) {
        PendingInvitationsHelper.removePendingInvitation(key);
    }

    public static void requestUserCertificateInBackground(final Context context, final String email, final String requestorEmail) {
        new Thread(new RequestUserCertificateRunnable(context, email, requestorEmail)).start();
    }

    /**
     * Order matters: the invitation is recorded as sent, keyed and valued by the invitee's email,
     * only after sendCertificateRequest returns without throwing, and observers are notified last
     * so they see the new entry. A failed send throws before anything is stored.
     */
    public static void requestUserCertificate(final Context context, final String email, final String requestorEmail) throws RequestException {
        ContactExchanger.sendCertificateRequest(email, requestorEmail);
        PendingInvitationsHelper$SentInvitations.putSentInvitation(email, email);
        ContactsContentObserver.notifyContactsChanged(context);
    }

    public static void acceptCertificateRequestInBackground(final UserCertRequestFactory$UserCertRequestData request) {
        new AcceptCertificateRequestThread(request).start();
    }

    public static void refuseCertificateRequestInBackground(final UserCertRequestFactory$UserCertRequestData request) {
        new RefuseCertificateRequestThread(request).start();
    }

    public static void downloadCertificateInBackground(final String email, final String requestorEmail, final String requestToken, final boolean flag) {
        new DownloadCertificateThread(email, requestorEmail, requestToken).start();
    }
}
