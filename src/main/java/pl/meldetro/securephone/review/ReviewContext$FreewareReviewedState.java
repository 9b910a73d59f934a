/*
 * Never asks again, because its next request is Long.MAX_VALUE. activateLicense switches to
 * ReviewContext$LicenseWithFreewareReviewedState, which asks after INTERVAL, and then saves.
 */
package pl.meldetro.securephone.review;

public class ReviewContext$FreewareReviewedState extends ReviewContext$AbstractReviewState {

    private static final long serialVersionUID = 1L;

    public ReviewContext$FreewareReviewedState() {
        super();
        setNextRequest(Long.MAX_VALUE);
    }

    @Override
    public void activateLicense(ReviewContext context) {
        context.setState(new ReviewContext$LicenseWithFreewareReviewedState());
        super.activateLicense(context);
    }

}
