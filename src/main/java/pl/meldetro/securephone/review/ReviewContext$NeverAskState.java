/*
 * End state: hasDialog is false and the next request is Long.MAX_VALUE, so shouldAsk always
 * returns false.
 */
package pl.meldetro.securephone.review;

/**
 * User has chosen "never ask again".
 */
public class ReviewContext$NeverAskState extends ReviewContext$AbstractReviewState {

    private static final long serialVersionUID = 1L;

    public ReviewContext$NeverAskState() {
        super();
        setNextRequest(Long.MAX_VALUE);
    }

}
