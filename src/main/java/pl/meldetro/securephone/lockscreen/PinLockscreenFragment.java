/*
 * Inflates a numeric PIN layout. OK passes the field's text to the inherited checkPassword and
 * clears the field when the check returns false. Cancel goes straight to onUnlockFailed.
 */
package pl.meldetro.securephone.lockscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pl.meldetro.securephone.R;

/**
 * Unlocks with the PIN set in NewPinLockscreenFragment.
 */
public class PinLockscreenFragment extends AbstractLockscreenFragment {

    private EditText pinField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pin_access_numbers, container, false);
        pinField = (EditText) view.findViewById(R.id.pinEditText);
        view.findViewById(R.id.pinOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when OK is clicked, so an empty field is checked as "".
                if (!checkPassword(pinField.getText().toString())) {
                    // Clearing the field after a rejected PIN means the next attempt starts from
                    // an empty field.
                    pinField.setText("");
                }
            }
        });
        view.findViewById(R.id.pinCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never calls checkPassword; it takes the failed-unlock path directly.
                onUnlockFailed();
            }
        });
        return view;
    }
}
