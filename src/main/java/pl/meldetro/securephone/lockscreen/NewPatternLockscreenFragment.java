/*
 * Collects a new unlock pattern twice and passes it to NewLockscreenActivity once both entries
 * agree. The fragment passes itself to lockPatternView.a, and its a(List) method checks the entry
 * it receives. The button handlers in NewPatternLockscreenFragment$1 and $2 read and change
 * firstPattern and the buttons, so those fields are package-visible. A null firstPattern means the
 * first entry is being drawn; non-null means the confirmation.
 */
package pl.meldetro.securephone.lockscreen;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;
import group.pals.android.lib.ui.lockpattern.widget.LockPatternView$Cell;
import group.pals.android.lib.ui.lockpattern.widget.LockPatternView$DisplayMode;
import group.pals.android.lib.ui.lockpattern.widget.a;
import group.pals.android.lib.ui.lockpattern.widget.d;

import java.util.List;

import pl.meldetro.securephone.R;

public class NewPatternLockscreenFragment
        extends Fragment implements d {

    LockPatternView lockPatternView;
    private View tooShortWarning;
    Button okButton;
    NewLockscreenActivity activity;
    private Button retryButton;
    String firstPattern;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // The cast requires the host to be NewLockscreenActivity; the $2 handler uses this field
        // to return the result.
        activity = (NewLockscreenActivity) getActivity();
        // Wraps the activity in the Alp_Theme_Light theme and inflates with a cloned inflater, so
        // the layout resolves that theme's attributes while the activity keeps its own.
        Context context = new ContextThemeWrapper(activity, R.style.Alp_Theme_Light);
        LayoutInflater cloned = inflater.cloneInContext(context);
        View patternSettings = cloned.inflate(R.layout.lockscreen_pattern_settings, container, false);

        lockPatternView = (LockPatternView) patternSettings.findViewById(R.id.alp_view_lock_pattern);
        lockPatternView.a(this);

        tooShortWarning = patternSettings.findViewById(R.id.tooShortWarning);

        retryButton = (Button) patternSettings.findViewById(R.id.retry);
        retryButton.setOnClickListener(new NewPatternLockscreenFragment$1(this));

        okButton = (Button) patternSettings.findViewById(R.id.ok_button);
        okButton.setOnClickListener(new NewPatternLockscreenFragment$2(this));

        // Must run after the buttons and warning are found, since resetPattern uses them; it puts
        // the screen in the first-entry state.
        resetPattern();

        return patternSettings;
    }


    /**
     * Returns to the first-entry state and labels the buttons Continue and Cancel; the Cancel
     * label matches $1 finishing the activity when nothing is drawn.
     */
    final void resetPattern() {
        firstPattern = null;
        lockPatternView.c();
        okButton.setEnabled(false);
        okButton.setText(R.string.continue_);
        retryButton.setText(android.R.string.cancel);
        tooShortWarning.setVisibility(View.INVISIBLE);
    }

    @Override
    public void a() {
        lockPatternView.a(LockPatternView$DisplayMode.Correct);
        okButton.setEnabled(false);
        retryButton.setEnabled(false);
        tooShortWarning.setVisibility(View.INVISIBLE);
    }

    @Override
    public void b() {

    }

    @Override
    public void b(List<LockPatternView$Cell> pattern) {

    }

    @Override
    public void a(List<LockPatternView$Cell> pattern) {
        // Retry is relabelled because from now on it clears the entry instead of cancelling.
        retryButton.setEnabled(true);
        retryButton.setText(R.string.retry_action);
        String patternString = a.a(pattern);
        if (firstPattern == null) {
            if (pattern.size() < 4) {
                lockPatternView.a(LockPatternView$DisplayMode.Wrong);
                tooShortWarning.setVisibility(View.VISIBLE);
            } else {
                okButton.setEnabled(true);
            }
        } else {
            if (firstPattern.equals(patternString)) {
                okButton.setText(android.R.string.ok);
                okButton.setEnabled(true);
            } else {
                lockPatternView.a(LockPatternView$DisplayMode.Wrong);
            }
        }
    }

    
}
