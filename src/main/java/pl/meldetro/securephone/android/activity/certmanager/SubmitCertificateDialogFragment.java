/*
 * Confirmation dialog that hands a slot's certificate to a SubmitCertificateThread, built on
 * SlotAwareDialogFragment. Confirming turns the dialog into an indeterminate progress view and
 * starts a submission with access level 0. When the listener fires, it shows a toast or an e-mail
 * verification dialog on the UI thread and dismisses. Declining starts a submission with access
 * level 1 and dismisses at once. showAndWait lets a background caller block on a shared static
 * lock until onDismiss notifies it.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securemail.utils.DialogBuilder.ProgressType;
import pl.meldetro.securemail.utils.DialogManipulator;
import pl.meldetro.securemail.utils.DismissDialogListener;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.R;
import pl.meldetro.smimelib.config.EventListener;
import pl.meldetro.smimelib.crypto.certbase.CertificateSubmitParams;
import pl.meldetro.smimelib.crypto.certbase.SubmitCertificateThread;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class SubmitCertificateDialogFragment extends SlotAwareDialogFragment {

    /**
     * Manipulator captured in onCreateDialog so the positive-button handler can reshape the open
     * dialog into a progress display.
     */
    DialogManipulator progressDialog;
    private b certificate;
    private boolean shown;
    /**
     * Shared by all instances: showAndWait waits on it and every onDismiss notifies it.
     */
    private static Object lock = new Object();

    public static SherlockDialogFragment create(KeySlot slot) {
        return createFragment(slot, SubmitCertificateDialogFragment.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = DialogBuilder.newBuilder(getActivity())
                .setTitleResource(R.string.certificate_submit_dialog_title)
                .setMessageText(getString(R.string.certificate_submit_dialog_message, issuerName))
                .setPositiveButtonResource(DialogBuilder.POSITIVE_BUTTON_TEXT, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (progressDialog != null) {
                            progressDialog.setTitleResource(R.string.certificate_submit_dialog_progress_title)
                                    .setMessageResource(R.string.certificate_submit_dialog_progress_message)
                                    .clearButtons()
                                    .setProgressType(ProgressType.INDETERMINATE);
                        }
                        // Submits with access level 0; after confirming, the dialog is dismissed
                        // only once this listener reports a result.
                        submit(new EventListener() {
                            @Override
                            public void onEvent(final String scope, final int resultCode, final Object data) {
                                // A null activity means the fragment is detached, so the result is
                                // dropped; otherwise the work is posted to the UI thread, where
                                // toasts, dialogs and dismiss must run.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 9 asks the user to verify the e-mail address, 2 reports success
                                            if (resultCode == 9) {
                                                DialogBuilder.newBuilder(getActivity()).setTitleResource(R.string.certificate_submit_dialog_verify_email_title)
                                                        .setMessageText(getString(R.string.certificate_submit_dialog_verify_email, issuerName))
                                                        .setPositiveButton(android.R.string.ok, new DismissDialogListener())
                                                        .create().show();
                                            } else {
                                                // Any other code falls here; for example resultCode
                                                // 5 gives requestSuccessfull false and the failure
                                                // toast.
                                                boolean requestSuccessfull = resultCode == 2;
                                                Toast.makeText(
                                                        getActivity(),
                                                        requestSuccessfull ?
                                                                getString(R.string.certificate_submit_dialog_success) :
                                                                getString(R.string.certificate_submit_dialog_fail),
                                                        Toast.LENGTH_LONG).show();
                                            }
                                            dismiss();
                                        }
                                    });
                                }
                            }
                        }, 0);
                    }
                })
                .setNegativeButtonResource(DialogBuilder.NEGATIVE_BUTTON_TEXT, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Submits with access level 1 and a listener that ignores the result, then
                        // dismisses without waiting for it.
                        submit(new EventListener() {
                            @Override
                            public void onEvent(String scope, int resultCode, Object data) {
                            }
                        }, 1);
                        dismiss();
                    }
                });
        progressDialog = builder.getManipulator();
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Reading the certificate first means a CryptoEngineException skips super.show and
            // leaves shown false, which showAndWait checks.
            certificate = slot.getCertificate();
            super.show(manager, tag);
            shown = true;
        } catch (CryptoEngineException e) {
            // The dialog is not shown when the certificate cannot be read
        }
    }

    // Blocks the calling thread until the dialog is dismissed
    public static void showAndWait(KeySlot slot, SherlockFragmentActivity activity) {
        try {
            // Holding the lock through create and show means onDismiss cannot notify before wait
            // releases it, and wait is skipped when the dialog did not show. The caller must not
            // be the thread that delivers onDismiss, or the wait never ends.
            synchronized (lock) {
                SherlockDialogFragment dialog = create(slot);
                dialog.show(activity.getSupportFragmentManager(), "tag3");
                if (((SubmitCertificateDialogFragment) dialog).shown) {
                    lock.wait();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Wakes every thread blocked in showAndWait, including ones waiting on a different
        // instance, because the lock is static.
        synchronized (lock) {
            lock.notifyAll();
        }
        super.onDismiss(dialogInterface);
    }

    private void submit(EventListener listener, int accessLevel) {
        AndroidConfigurationProvider conf = AndroidConfigurationProvider.getInstance();
        CertificateSubmitParams params =
                new CertificateSubmitParams(
                        conf.getImsi(),
                        conf.getVersionName(),
                        conf.getIccid()
                );
        // If reading the certificate throws, no thread starts and the listener is never called.
        try {
            SubmitCertificateThread t = new SubmitCertificateThread(slot.getCertificate(), params, listener);
            // Set before start, so the new thread is guaranteed to see the level when it runs.
            t.setAccessLevel(accessLevel);
            t.start();
        } catch (CryptoEngineException e) {
            e.printStackTrace();
        }
    }

}
