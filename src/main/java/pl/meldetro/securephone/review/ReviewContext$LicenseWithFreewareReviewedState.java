package pl.meldetro.securephone.review;

import pl.meldetro.securephone.android.R;

/**
 * The license was activated while being in FreewareReviewedState. The next question about
 * rating can be displayed after INTERVAL.
 */
public class ReviewContext$LicenseWithFreewareReviewedState extends ReviewContext$DialogReviewState {

    private static final long serialVersionUID = 1L;

    /**
     * The delay counts from license activation, when this state is created.
     */
    public ReviewContext$LicenseWithFreewareReviewedState() {
        super();
        setNextRequestInterval(INTERVAL);
    }

    /**
     * Reviewing leads to LicenseReviewedState, which never asks again.
     */
    @Override
    protected void review(ReviewContext context) {
        context.setState(new ReviewContext$LicenseReviewedState());
        super.review(context);
    }

    @Override
    protected int getDialogMessageId() {
        return R.string.review_request_message_free_to_license;
    }
}
