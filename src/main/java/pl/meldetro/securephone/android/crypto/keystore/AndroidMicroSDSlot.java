package pl.meldetro.securephone.android.crypto.keystore;

import android.app.Application;

import pl.meldetro.smimelib.crypto.keystore.KeySlotManager;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.SmartCardSlot;

/**
 * Slot on the microSD card whose alias comes from its SlotInfo, which is the engine that made it.
 */
public class AndroidMicroSDSlot extends SmartCardSlot {
    public AndroidMicroSDSlot(String name, KeySlotManager engine, byte slotIndex, Application application) {
        super(name, engine, slotIndex, application);
    }

    @Override
    public SlotInfo getInfo() {
        return (SlotInfo) engine;
    }

    @Override
    public String getAlias() {
        return getInfo().getAlias();
    }
}
