/*
 * Holds what each review-dialog button listener needs: the state whose transition it calls, the
 * ReviewContext passed to that transition, and the fragment it dismisses afterwards.
 */
package pl.meldetro.securephone.review;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

public abstract class ReviewContext$DialogReviewState$AbstractStateListener implements DialogInterface.OnClickListener {
    private ReviewContext context;

    final ReviewContext$DialogReviewState state;

    protected ReviewContext getContext() {
        return context;
    }

    protected DialogFragment fragment;

    public ReviewContext$DialogReviewState$AbstractStateListener(ReviewContext$DialogReviewState state, ReviewContext context, DialogFragment fragment) {
        this.state=state;
        this.context = context;
        this.fragment=fragment;
    }
}
