/*
 * Submits the PIN only when both checks pass. The && skips the match check for a PIN shorter than
 * four, so only the length error shows.
 */
package pl.meldetro.securephone.lockscreen;

import android.view.View;

class NewPinLockscreenFragment$3 implements View.OnClickListener {
    final NewPinLockscreenFragment fragment;

    NewPinLockscreenFragment$3(NewPinLockscreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if(fragment.validatePin() && fragment.pinsMatch()) {
            String password = fragment.pinField.getText().toString();
            ((NewLockscreenActivity) fragment.getActivity()).finishWithPassword(password);
        }
    }
}
