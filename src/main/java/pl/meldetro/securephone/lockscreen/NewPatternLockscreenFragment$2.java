/*
 * Handles the OK button in two rounds. On the first press, the value a.a builds from
 * lockPatternView.b() becomes firstPattern, the view's c() is called and OK is disabled until a
 * second entry. On a later press, an equal value finishes the activity with firstPattern as the
 * password, and a different one sets the view to the Wrong display mode.
 */
package pl.meldetro.securephone.lockscreen;

import android.view.View;

import group.pals.android.lib.ui.lockpattern.widget.LockPatternView$DisplayMode;
import group.pals.android.lib.ui.lockpattern.widget.a;

class NewPatternLockscreenFragment$2 implements View.OnClickListener {
    final NewPatternLockscreenFragment fragment;

    NewPatternLockscreenFragment$2(NewPatternLockscreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String patternString = a.a(fragment.lockPatternView.b());
        if(fragment.firstPattern == null) {
            fragment.firstPattern = patternString;
            fragment.lockPatternView.c();
            fragment.okButton.setEnabled(false);
        } else if(fragment.firstPattern.equals(patternString)) {
            fragment.activity.finishWithPassword(fragment.firstPattern);
        } else {
            fragment.lockPatternView.a(LockPatternView$DisplayMode.Wrong);
        }
    }
}
