/*
 * Compares both PIN fields once the confirmation field loses focus, marking the confirmation field
 * if they differ.
 */
package pl.meldetro.securephone.lockscreen;

import android.view.View;

class NewPinLockscreenFragment$2 implements View.OnFocusChangeListener {
    final NewPinLockscreenFragment fragment;

    NewPinLockscreenFragment$2(NewPinLockscreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(!hasFocus) {
            fragment.pinsMatch();
        }

    }
}
