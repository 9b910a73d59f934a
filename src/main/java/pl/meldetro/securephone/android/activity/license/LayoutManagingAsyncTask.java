/*
 * Shows a progress panel with a spinning wheel and a text line while a background task runs, then
 * hides it and hands the boolean result to the onSuccess or onFailure hooks for subclasses to fill
 * in. The constructor finds the panel's views and hides the panel. onPreExecute shows it and hides
 * the optional request view. Strings published from the background replace the text, and
 * cancelling brings the request view back.
 */
package pl.meldetro.securephone.android.activity.license;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import pl.meldetro.securemail.utils.StepInterpolator;
import pl.meldetro.securephone.android.R;

/**
 * Task displays progress messages and optionally one "request" button.
 */
public abstract class LayoutManagingAsyncTask extends AsyncTask<Void, String, Boolean>
        implements View.OnClickListener {

    protected Activity activity;
    Animation progressAnimation;
    boolean withButton;

    View wheelView;
    protected View requestButton;
    TextView messageText;
    View layoutRoot;

    /**
     * Uses the activity's own progress panel as the root, so the activity's layout must contain
     * it.
     */
    public LayoutManagingAsyncTask(Activity activity, boolean withButton) {
        this(activity, activity.findViewById(R.id.progress_dialog_layout_root), withButton);
    }

    public LayoutManagingAsyncTask(Activity activity, View rootLayout, boolean withButton) {
        this.activity = activity;
        this.withButton = withButton;

        progressAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.msm_progress_wheel);
        progressAnimation.setInterpolator(new StepInterpolator());

        // The request view is looked up in the whole activity, not under the root, so it may sit
        // outside the panel.
        requestButton = ((Activity) rootLayout.getContext()).findViewById(R.id.progress_dialog_request);
        messageText = (TextView) rootLayout.findViewById(R.id.progress_dialog_layout_text);
        wheelView = rootLayout.findViewById(R.id.progress_dialog_layout_wheel);

        // The click listener is attached only when the view really is a Button.
        if (withButton && requestButton instanceof Button) {
            requestButton.setOnClickListener(this);
        }
        layoutRoot = rootLayout;
        // The panel stays hidden until onPreExecute runs.
        layoutRoot.setVisibility(View.GONE);
    }

    public void onSuccess() {
        //Overwritable
    }

    public void onFailure() {
//Overwritable
    }

    @Override
    protected void onPreExecute() {
        if (withButton) {
            requestButton.setVisibility(View.GONE);
        }
        layoutRoot.setVisibility(View.VISIBLE);
        wheelView.startAnimation(progressAnimation);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onPostResult(result);
    }

    /**
     * The result is unboxed, so doInBackground must return non-null; the panel is hidden before
     * either hook runs, so hooks see it gone.
     */
    protected void onPostResult(Boolean result) {
        layoutRoot.setVisibility(View.GONE);
        if (result) {
            onSuccess();
        } else {
            onFailure();
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onCancelled() {
        if (withButton) {
            requestButton.setVisibility(View.VISIBLE);
        }
        layoutRoot.setVisibility(View.GONE);
        super.onCancelled();
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        showProgressMessage(progress);
    }

    /**
     * Only the first string is shown, so each publishProgress call needs at least one argument.
     */
    protected void showProgressMessage(String... progress) {
        messageText.setText(progress[0]);
        super.onProgressUpdate(progress);
    }

    @Override
    public void onClick(View view) {
        //Overwritable for button
    }
}
