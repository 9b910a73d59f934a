/*
 * Runs ContactExchangeHelper.requestUserCertificate off the calling thread, then reports success
 * or failure through AddNewContactActivity.showInvitationResult in INVITE mode.
 * ContactExchangeHelper.requestUserCertificateInBackground wraps it in a new Thread.
 */
package pl.meldetro.securephone.gcm.utils;

import android.app.Activity;
import android.content.Context;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.contacts.AddNewContactDialog.ActivityMode;
import pl.meldetro.securephone.ui.AddNewContactActivity;
import pl.meldetro.smimelib.crypto.csr.RequestException;

final class RequestUserCertificateRunnable implements Runnable {
    final String email;
    final String requestorEmail;
    final Context context;

    RequestUserCertificateRunnable(final Context context, final String email, final String requestorEmail) {
        super();
        this.context = context;
        this.email = email;
        this.requestorEmail = requestorEmail;
    }

    @Override
    public void run() {
        try {
            ContactExchangeHelper.requestUserCertificate(this.context, this.email, this.requestorEmail);
            // Reached only when the request completed without a RequestException, so the
            // invitation is already recorded as sent. The context must be an Activity, or the cast
            // throws ClassCastException.
            AddNewContactActivity.showInvitationResult((Activity) this.context, ActivityMode.INVITE, true, this.email);
        } catch (RequestException e) {
            // The failure result is shown before logging; other exception types are not caught
            // here.
            AddNewContactActivity.showInvitationResult((Activity) this.context, ActivityMode.INVITE, false, this.email);
            MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "RequestException while requesting user certificate: " + e.getMessage(), e);
        }
    }
}
