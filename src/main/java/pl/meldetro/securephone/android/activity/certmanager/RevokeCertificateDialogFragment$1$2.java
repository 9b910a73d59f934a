/*
 * Progress listener handed to the revocation task. Every callback is empty, so only the event
 * listener reacts to the outcome.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import pl.meldetro.smimelib.events.ProgressListener;

class RevokeCertificateDialogFragment$1$2 implements ProgressListener {
    final RevokeCertificateDialogFragment$1 owner;

    RevokeCertificateDialogFragment$1$2(RevokeCertificateDialogFragment$1 owner) {
        this.owner = owner;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onMessage(int statusCode, String message) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onFinished() {
    }
}
