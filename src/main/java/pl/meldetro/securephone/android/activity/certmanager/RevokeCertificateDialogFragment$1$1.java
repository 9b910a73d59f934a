/*
 * Completion listener for the revocation task. It records whether the status means success. If a
 * certificate manager activity instance exists, it posts a result toast and dismisses the dialogs
 * tagged "progress" and "tag1". On success it also signals that the store changed.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.support.v4.app.Fragment;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.config.EventListener;

class RevokeCertificateDialogFragment$1$1 implements EventListener {
    /**
     * Written here before the toast Runnable is posted; that Runnable reads it later on the UI
     * thread.
     */
    boolean success;
    final RevokeCertificateDialogFragment$1 owner;

    RevokeCertificateDialogFragment$1$1(RevokeCertificateDialogFragment$1 owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String group, int statusCode, Object data) {
        // status code 2 reports a successful revocation
        success = statusCode == 2;
        // With no registered activity, nothing is shown or dismissed and no store change is
        // signalled.
        final SherlockFragmentActivity activity = CertificateManagerActivity.instance;
        if (activity != null) {
            activity.runOnUiThread(new RevokeCertificateDialogFragment$1$1$1(this, activity));
            try {
                // A missing fragment is skipped. A failed cast or dismiss is logged and does not
                // prevent the store notification.
                Fragment progDlg = activity.getSupportFragmentManager().findFragmentByTag("progress");
                if (progDlg != null) {
                    ((RevokeCertificateDialogFragment$RevokeProgressFragment) progDlg).dismiss();
                }
                Fragment fr = activity.getSupportFragmentManager().findFragmentByTag("tag1");
                if (fr != null) {
                    ((SherlockDialogFragment)fr).dismiss();
                }
            } catch (Exception e) {
                MLog.error(MLog.tagFor(this), "failed to dissmis dialog", e);
            }
            if (success)
                CertificateManagerActivity.notifyStoreChanged();
        }
    }
}
