/*
 * Cancel button: finishes without setting a result, so the caller gets RESULT_CANCELED and no PIN.
 */
package pl.meldetro.securephone.lockscreen;

import android.view.View;

class NewPinLockscreenFragment$4 implements View.OnClickListener {
    final NewPinLockscreenFragment fragment;

    NewPinLockscreenFragment$4(NewPinLockscreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
