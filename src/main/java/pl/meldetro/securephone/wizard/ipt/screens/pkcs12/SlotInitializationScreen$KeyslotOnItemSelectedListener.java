/*
 * Handles a slot spinner selection: it stores the chosen key slot on the screen and rebuilds the
 * slot-specific input fields for it.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import android.view.View;

import com.actionbarsherlock.internal.widget.IcsAdapterView;

import pl.meldetro.securephone.android.SpinnerOption;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * Switches the screen to the key slot chosen in the slot spinner.
 */
class SlotInitializationScreen$KeyslotOnItemSelectedListener implements IcsAdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(IcsAdapterView<?> parent, View v, int position, long id) {
        // The cast works because populateSlotSpinner wraps each KeySlot in a SpinnerOption as its
        // value.
        KeySlot ks = (KeySlot) ((SpinnerOption) parent.getItemAtPosition(position)).value;
        screen.selectedSlot = ks;
        screen.refreshSelectedSlot();
    }

    @Override
    public void onNothingSelected(IcsAdapterView<?> arg0) {
    }

    final SlotInitializationScreen screen;

    SlotInitializationScreen$KeyslotOnItemSelectedListener(SlotInitializationScreen screen) {
        this.screen = screen;
    }

}
