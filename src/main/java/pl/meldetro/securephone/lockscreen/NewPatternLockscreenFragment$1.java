/*
 * Handles the retry button. When lockPatternView.b() returns a non-empty list or a first pattern
 * is stored, it starts entry over through resetPattern; otherwise it finishes the activity, acting
 * as cancel.
 */
package pl.meldetro.securephone.lockscreen;

import android.view.View;

class NewPatternLockscreenFragment$1 implements View.OnClickListener {
    final NewPatternLockscreenFragment fragment;

    NewPatternLockscreenFragment$1(NewPatternLockscreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(fragment.lockPatternView.b().size() != 0 || fragment.firstPattern != null) {
            fragment.resetPattern();
        } else {
            fragment.getActivity().finish();
        }
    }
}
