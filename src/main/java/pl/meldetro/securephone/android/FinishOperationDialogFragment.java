/*
 * Shows a titled message dialog with an OK button and lets a caller block until the dialog goes
 * away. showAndWait shows the fragment and waits on a static lock. The OK handler and onDismiss
 * both call notifyAll on that lock, which releases the waiting thread.
 */
package pl.meldetro.securephone.android;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import pl.meldetro.securemail.utils.DialogBuilder;

public class FinishOperationDialogFragment extends SherlockDialogFragment {

    public static SherlockDialogFragment newInstance(String message, String title) {
        FinishOperationDialogFragment dialogFragment = new FinishOperationDialogFragment();
        Bundle args = new Bundle();
        // Message and title travel in the arguments Bundle, which the framework keeps when it
        // recreates the fragment, and onCreateDialog reads them back by the same keys.
        args.putString("msg", message);
        args.putString("title", title);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogBuilder.newBuilder(getActivity())
                .setTitleText((CharSequence) getArguments().getString("title"))
                .setMessageText(getArguments().getString("msg"))
                .setNeutralButtonResource(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // dismiss also leads to onDismiss, which notifies again. An extra
                                // notifyAll has no effect when no thread is waiting.
                                dismiss();
                                synchronized (lock) {
                                    lock.notifyAll();
                                }
                            }
                        })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        synchronized (lock){
            lock.notifyAll();
        }
    }

    /**
     * One lock is shared by every instance, so any of these dialogs closing wakes every thread
     * waiting in showAndWait.
     */
    static final Object lock = new Object();

    public static void showAndWait(SherlockFragmentActivity activity, String msg, String title) {

        SherlockDialogFragment f = newInstance(msg,title);
        f.show(activity.getSupportFragmentManager(),"finish");
        synchronized (lock) {
            try {
                // Blocks the calling thread until a notifyAll arrives. An interrupt also ends the
                // wait and its exception is dropped, so the method returns either way.
                lock.wait();
            } catch (InterruptedException ignore) {
            }
        }

    }

}
