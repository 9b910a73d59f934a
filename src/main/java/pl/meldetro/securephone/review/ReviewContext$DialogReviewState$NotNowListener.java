/*
 * Handles the Not now button. state.notNow moves the next request to one INTERVAL (a week) from
 * now and saves, and then the fragment is dismissed.
 */
package pl.meldetro.securephone.review;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

public class ReviewContext$DialogReviewState$NotNowListener extends ReviewContext$DialogReviewState$AbstractStateListener {

    public ReviewContext$DialogReviewState$NotNowListener(ReviewContext$DialogReviewState state, ReviewContext context, DialogFragment fragment) {
        super(state, context, fragment);
    }

    public void onClick(DialogInterface dialog, int which) {
        state.notNow(getContext());
        fragment.dismiss();
    }

}
