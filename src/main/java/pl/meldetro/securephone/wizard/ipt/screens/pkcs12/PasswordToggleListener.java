/*
 * Passes the show-password checkbox state to the screen's current controller, which switches that
 * controller's own input fields between masked and plain text.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import android.widget.CompoundButton;

class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {

    final SlotInitializationScreen screen;

    PasswordToggleListener(SlotInitializationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        screen.controller.togglePasswordVisibility(screen.inputLayout, isChecked);
    }

}
