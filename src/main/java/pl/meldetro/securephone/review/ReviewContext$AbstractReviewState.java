package pl.meldetro.securephone.review;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.DialogFragment;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class for review states; by default a state shows no dialog.
 */
public abstract class ReviewContext$AbstractReviewState implements Serializable, ReviewState {

    private static final long serialVersionUID = 1L;

    /**
     * User has clicked "Not now" text. Next request of "rate the app" should be only after a INTERVAL.
     */
    public static final long INTERVAL = 1000 * 60 * 60 * 24 * 7; //one week

    /**
     * How many times user has to be asked "rate the app" before he may click "Never".
     */
    public static final int NEVER_THRESHOLD = 2;

    /**
     * Time after which the question may be asked again.
     */
    private long nextReqestTime;

    /**
     * The delay counts from now. INTERVAL is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which still
     * fits in int before widening to long.
     */
    protected void setNextRequestInterval(long interval) {
        setNextRequest(new Date().getTime() + interval);
    }

    protected void setNextRequest(long time) {
        nextReqestTime = time;
    }

    /**
     * How many times user was asked "rate the app".
     */
    private int askedCount;


    /**
     * Every count change is written to the file at once.
     */
    public void increaseAskCount(ReviewContext context) {
        askedCount++;
        context.save();
    }

    /**
     * askedCount lives in the state object, so each state change starts the count again from 0.
     */
    protected int getAskedCount() {
        return askedCount;
    }

    public void activateLicense(ReviewContext context) {
        context.save();
    }

    protected void notNow(ReviewContext context) {
        setNextRequestInterval(INTERVAL);
        context.save();
    }

    protected void review(ReviewContext context) {
        context.save();
    }

    /**
     * With Long.MAX_VALUE no current time is later, so shouldAsk stays false. The replacing
     * NeverAskState sets the same value itself.
     */
    protected void never(ReviewContext context) {
        setNextRequest(Long.MAX_VALUE);
        context.setState(new ReviewContext$NeverAskState());
        context.save();
    }

    /**
     * The comparison is strict, so asking resumes only after the stored time has passed, and never
     * for states without a dialog.
     */
    @Override
    public boolean shouldAsk() {
        return nextReqestTime < new Date().getTime() && hasDialog();
    }

    @Override
    public Dialog getDialog(ReviewContext context, Context appContext, DialogFragment fragment) {
        return null;
    }

    protected boolean hasDialog() {
        return false;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ": asked " +askedCount+" times, next request: " +new Date(nextReqestTime);
    }
}
