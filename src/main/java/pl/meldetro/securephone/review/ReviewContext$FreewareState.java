package pl.meldetro.securephone.review;

import pl.meldetro.securephone.android.R;

/**
 * Initial review dialog state for free applications. Asks if user wants to review an app after
 * INTERVAL.
 */
public class ReviewContext$FreewareState extends ReviewContext$DialogReviewState {


    private static final long serialVersionUID = 1L;

    /**
     * The first question comes INTERVAL after this state is created, one week after a fresh
     * context.
     */
    public ReviewContext$FreewareState() {
        super();
        setNextRequestInterval(INTERVAL);
    }

    /**
     * The switch comes before super, so the save persists the licensed state. askedCount restarts
     * from 0 there.
     */
    @Override
    public void activateLicense(ReviewContext context) {
        context.setState(new ReviewContext$LicenseWithoutReviewState());
        super.activateLicense(context);
    }

    @Override
    protected void review(ReviewContext context) {
        context.setState(new ReviewContext$FreewareReviewedState());
        super.review(context);
    }
    
    @Override
    protected int getDialogMessageId() {
        return R.string.review_request_message_free;
    }
}
