/*
 * Builds the rate-the-app dialog used by every state that asks. The title is fixed, the message
 * comes from the subclass's getDialogMessageId filled with the app name, and the review and
 * not-now buttons get listeners that call back into this state. Because hasDialog returns true,
 * shouldAsk fires once the next request time has passed.
 */
package pl.meldetro.securephone.review;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.DialogFragment;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.inapp.ShoppingMall;

/**
 * Base state for dialogs displaying "rate the app".
 */
public abstract class ReviewContext$DialogReviewState extends ReviewContext$AbstractReviewState {
    private static final long serialVersionUID = 1L;

    @Override
    public Dialog getDialog(ReviewContext context, Context appContext, DialogFragment fragment) {
        String appName = appContext.getString(ShoppingMall.getShop().getApiVersion());
        String message = appContext.getString(getDialogMessageId(),appName);
        DialogBuilder builder = DialogBuilder.newBuilder(appContext)
                .setTitleResource(R.string.review_request_title)
                .setMessageText(message)
                .setPositiveButtonResource(R.string.review_request_action_review, new ReviewContext$DialogReviewState$ReviewListener(
                        this, context, appContext, fragment))
                .setNeutralButtonResource(R.string.review_request_action_not_now, new ReviewContext$DialogReviewState$NotNowListener(
                        this,context, fragment));
        // The Never button is added only after the user was asked more than NEVER_THRESHOLD times:
        // with the threshold 2, an askedCount of 3 is the first to show it.
        if (getAskedCount() > NEVER_THRESHOLD) {
            builder.setNegativeButtonResource(R.string.review_request_action_never, new ReviewContext$DialogReviewState$NeverListener(
                    this,context, fragment));
        }
        Dialog dialog = builder.create();
        // Not cancelable, so the dialog closes only through a button, and every button records a
        // choice before dismissing.
        dialog.setCancelable(false);
        return dialog;
    }


    @Override
    protected boolean hasDialog() {
        return true;
    }

    protected abstract int getDialogMessageId();
}
