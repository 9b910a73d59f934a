/*
 * Abstract card-backed key slot identified by a zero-based byte index, which it shows to users as
 * a one-based number.
 */
package pl.meldetro.smimelib.crypto.keystore;

import android.app.Application;

import pl.meldetro.securephone.android.R;

public abstract class SmartCardSlot extends CertKeySlot {

    private final byte slotIndex;
    private Application application;

    protected SmartCardSlot(String slotName, KeySlotManager slotProvider, byte slotIndex, Application application) {
        super(slotName, slotProvider);
        this.application = application;
        this.slotIndex = slotIndex;

    }

    public byte getSlotIndex() {
        return slotIndex;
    }

    @Override
    public String getSlotName() {
        // Index 0 gives "SmartCardSlot1", because the int sum adds one to the stored index.
        return "SmartCardSlot" + Integer.toString(getSlotIndex() + 1);
    }

    @Override
    public String getDisplayName() {
        // Builds the localized card_slot_name text, a space and the one-based number, reading it
        // through the application context on each call.
        return application.getApplicationContext().getString(R.string.card_slot_name) + " " + Integer.toString(getSlotIndex() + 1);
    }


}
