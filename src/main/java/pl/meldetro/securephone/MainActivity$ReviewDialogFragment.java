package pl.meldetro.securephone;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import pl.meldetro.securephone.review.ReviewContext;

/**
 * The "Rate the app" prompt of the current review state; its buttons dismiss this fragment. It is
 * not cancelable, as the state's dialog is, so Back leaves it open until a button is pressed.
 */
public class MainActivity$ReviewDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return ReviewContext.getInstance().getDialog(getActivity(), this);
    }
}
