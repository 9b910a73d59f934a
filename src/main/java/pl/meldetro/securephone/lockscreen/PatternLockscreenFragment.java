/*
 * Shows a pattern-drawing view and checks each pattern it receives against the stored lock.
 * onCreateView inflates the layout under the Alp_Theme_Light theme, keeps the LockPatternView and
 * registers the fragment with it through lockPatternView.a(this). The a(List) override turns the
 * pattern into a string with a.a and passes that string to the inherited checkPassword. When the
 * check returns false, it hands DisplayMode.Wrong to the view.
 */
package pl.meldetro.securephone.lockscreen;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView;
import group.pals.android.lib.ui.lockpattern.widget.LockPatternView$Cell;
import group.pals.android.lib.ui.lockpattern.widget.LockPatternView$DisplayMode;
import group.pals.android.lib.ui.lockpattern.widget.a;
import group.pals.android.lib.ui.lockpattern.widget.d;

import java.util.List;

import pl.meldetro.securephone.R;

/**
 * Unlocks with the pattern set in NewPatternLockscreenFragment, drawn on the same view.
 */
public class PatternLockscreenFragment extends AbstractLockscreenFragment implements d {

    private LockPatternView lockPatternView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view's styled attributes are resolved from this wrapped theme, so the layout gets
        // Alp_Theme_Light without changing the activity's own theme.
        Context context = new ContextThemeWrapper(getActivity(), R.style.Alp_Theme_Light);
        View view = inflater.cloneInContext(context).inflate(R.layout.pin_access_lock_pattern, container, false);
        // Kept in a field so that a(List) can reach the same view after a failed check.
        lockPatternView = (LockPatternView) view.findViewById(R.id.alp_view_lock_pattern);
        lockPatternView.a(this);
        return view;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void b(List<LockPatternView$Cell> pattern) {
    }

    @Override
    public void a(List<LockPatternView$Cell> pattern) {
        // Only the false result is handled here; the true result has no branch in this class.
        if (!checkPassword(a.a(pattern))) {
            lockPatternView.a(LockPatternView$DisplayMode.Wrong);
        }
    }
}
