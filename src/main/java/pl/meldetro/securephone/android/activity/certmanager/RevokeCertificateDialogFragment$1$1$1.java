/*
 * UI-thread Runnable that reports a revocation result as a long toast. It picks the success or
 * failure string from the flag of the event listener that posted it, and any exception while
 * showing the toast is logged instead of propagating.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.android.Utils;

class RevokeCertificateDialogFragment$1$1$1 implements Runnable {
    final RevokeCertificateDialogFragment$1$1 owner;
    /**
     * Captured when the Runnable was posted, so the toast uses that activity even if the static
     * instance changes later.
     */
    final SherlockFragmentActivity activity;

    RevokeCertificateDialogFragment$1$1$1(RevokeCertificateDialogFragment$1$1 owner, SherlockFragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Utils.showToast(activity, owner.success ?
                    activity.getString(R.string.certificate_revoke_dialog_successful) :
                    activity.getString(R.string.certificate_revoke_dialog_failed),
                    Toast.LENGTH_LONG);
        } catch (Exception e) {
            MLog.error(MLog.tagFor(this), "failed to show revokation results", e);
        }
    }
}
