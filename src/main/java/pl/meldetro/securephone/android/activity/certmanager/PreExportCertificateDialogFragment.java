/*
 * First step of an export flow: a question dialog whose positive answer opens the password dialog
 * in pre-export mode and whose negative answer skips it. showAndWait blocks its caller on waitLock
 * until the flow ends. The lock is notified by the negative listener, by the background job once
 * the password dialog has closed, and by onCancel.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.android.R;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class PreExportCertificateDialogFragment extends SlotAwareDialogFragment {

    public static SherlockDialogFragment newInstance(KeySlot slot) {
        return createFragment(slot, PreExportCertificateDialogFragment.class);
    }

    /**
     * Separate from the export dialog's lock: the export job waits on that one and then notifies
     * this one.
     */
    static Object waitLock = new Object();
    public static void showAndWait(final KeySlot slot, SherlockFragmentActivity instance) {
        try {
            synchronized (waitLock) {
                PreExportCertificateDialogFragment.newInstance(slot).show(
                        instance.getSupportFragmentManager(), "");
                waitLock.wait();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = DialogBuilder.newBuilder(getActivity())
                .setTitleResource(R.string.certificate_preexport_dialog_title)
                .setMessageResource(R.string.certificate_preexport_dialog_message)
                .setDefaultPositiveButton(new PreExportCertificateDialogFragment$2(this))
                .setDefaultNegativeButton(new PreExportCertificateDialogFragment$1(this))
                .create();
        return d;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        synchronized (waitLock) {
            waitLock.notifyAll();
        }
    }
}
