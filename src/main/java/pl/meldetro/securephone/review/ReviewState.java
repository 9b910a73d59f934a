/*
 * Operations that ReviewContext forwards to its current state. Each passes the context, so a state
 * can replace itself with setState and persist the change with save.
 */
package pl.meldetro.securephone.review;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.DialogFragment;

public interface ReviewState {

    void increaseAskCount(ReviewContext context);

    void activateLicense(ReviewContext context);

    boolean shouldAsk();

    Dialog getDialog(ReviewContext context, Context appContext, DialogFragment fragment);
}
