/*
 * Handles the Never button. state.never sets the next request to Long.MAX_VALUE, switches the
 * context to ReviewContext$NeverAskState and saves, and then the fragment is dismissed.
 */
package pl.meldetro.securephone.review;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

public class ReviewContext$DialogReviewState$NeverListener extends ReviewContext$DialogReviewState$AbstractStateListener {


    public ReviewContext$DialogReviewState$NeverListener(ReviewContext$DialogReviewState state, ReviewContext context, DialogFragment fragment) {
        super(state, context, fragment);
    }

    public void onClick(DialogInterface dialog, int which) {
        state.never(getContext());
        fragment.dismiss();
    }

}
