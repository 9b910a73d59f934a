package pl.meldetro.securephone.review;

/**
 * Review state for licensed applications that have already been reviewed. The question is never
 * asked again.
 */
public class ReviewContext$LicenseReviewedState extends ReviewContext$AbstractReviewState {

    private static final long serialVersionUID = 1L;

    /**
     * Long.MAX_VALUE keeps shouldAsk false, and this state has no dialog anyway.
     */
    public ReviewContext$LicenseReviewedState() {
        super();
        setNextRequest(Long.MAX_VALUE);
    }

}
