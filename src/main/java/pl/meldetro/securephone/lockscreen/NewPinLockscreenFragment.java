/*
 * Takes a new PIN twice in two text fields and returns it through NewLockscreenActivity when it
 * has at least four characters and both entries are equal. The same two checks run on focus loss
 * for early errors, and again on OK in NewPinLockscreenFragment$3, which reads pinField directly.
 */
package pl.meldetro.securephone.lockscreen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pl.meldetro.securephone.R;

public class NewPinLockscreenFragment extends Fragment {

    EditText pinField;
    private EditText pinConfirmField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lockscreen_pin_settings, container, false);

        pinField = (EditText) view.findViewById(R.id.lockscreenPin1);
        pinConfirmField = (EditText) view.findViewById(R.id.lockscreenPin2);

        pinField.setOnFocusChangeListener(new NewPinLockscreenFragment$1(this));

        pinConfirmField.setOnFocusChangeListener(new NewPinLockscreenFragment$2(this));

        view.findViewById(R.id.ok_button).setOnClickListener(new NewPinLockscreenFragment$3(this));

        view.findViewById(R.id.cancel).setOnClickListener(new NewPinLockscreenFragment$4(this));

        return view;
    }

    /**
     * Only length is checked: 3 characters fail with an error, 4 pass; the characters themselves
     * are not checked here.
     */
    final boolean validatePin() {
        boolean ret = true;
        String pin1 = pinField.getText().toString();
        if (pin1.length() < 4) {
            pinField.setError(getString(R.string.lock_screen_pin_too_short));
            ret = false;
        }
        return ret;
    }

    /**
     * Exact string comparison; the error goes on the confirmation field, leaving the first field's
     * error as it is.
     */
    final boolean pinsMatch() {
        boolean matches = true;
        String pin1 = pinField.getText().toString();
        String pin2 = pinConfirmField.getText().toString();
        if (!pin1.equals(pin2)) {
            pinConfirmField.setError(getString(R.string.lock_screen_pins_dont_match));
            matches = false;
        }
        return matches;
    }
}
