package pl.meldetro.securephone.android;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.Signer;

/**
 * Hands the engines a slot's PIN or password: a cached one while it is valid, else the one the
 * user types into PinManagementActivity. A PIN is cached until cleared, or for a chosen time
 * (0 caches nothing).
 */
public class AndroidPinCodeProvider implements Signer {

    private static final long FOREVER = Long.MAX_VALUE;

    private final Map<String, String> pins = new HashMap<String, String>();
    private final Map<String, Long> expiries = new HashMap<String, Long>();

    private static String key(KeySlot slot) {
        return slot.getInfo().getSlotName() + "/" + slot.getSlotName();
    }

    public synchronized void savePin(KeySlot slot, String pin, int durationMillis) {
        if (durationMillis <= 0) {
            clearPin(slot);
            return;
        }
        long expiry = durationMillis == Integer.MAX_VALUE ? FOREVER : SystemClock.elapsedRealtime() + durationMillis;
        pins.put(key(slot), pin);
        expiries.put(key(slot), expiry);
    }

    public void rememberPinCode(KeySlot slot, String pin, int durationMillis) {
        savePin(slot, pin, durationMillis);
    }

    public void setPin(KeySlot slot, String pin) {
        savePin(slot, pin, Integer.MAX_VALUE);
    }

    public void storePin(KeySlot slot, String pin) {
        setPin(slot, pin);
    }

    public void cachePinCode(KeySlot slot, String pin) {
        setPin(slot, pin);
    }

    public void unlock(KeySlot slot, String pin) {
        setPin(slot, pin);
    }

    public synchronized void clearPin(KeySlot slot) {
        pins.remove(key(slot));
        expiries.remove(key(slot));
    }

    public void clearCachedPin(KeySlot slot) {
        clearPin(slot);
    }

    public void removePinCode(KeySlot slot) {
        clearPin(slot);
    }

    public void lock(KeySlot slot) {
        clearPin(slot);
    }

    public synchronized boolean isSlotUnlocked(KeySlot slot) {
        return cachedPin(slot) != null;
    }

    private String cachedPin(KeySlot slot) {
        Long expiry = expiries.get(key(slot));
        if (expiry != null && expiry < SystemClock.elapsedRealtime()) {
            clearPin(slot);
        }
        return pins.get(key(slot));
    }

    /**
     * Returns the slot's PIN, asking the user when none is cached; null when the user cancels.
     * Blocks while the dialog is open, so it must not run on the main thread.
     */
    @Override
    public String sign(KeySlot slot, int operation, byte[] data) throws CryptoEngineException {
        synchronized (this) {
            String pin = cachedPin(slot);
            if (pin != null) {
                return pin;
            }
        }
        PinManagementActivity$Result result = PinManagementActivity.authorise(slot,
                PinManagementActivity$Action.AUTHORISE_PIN, operation,
                AndroidConfigurationProvider.getInstance().getContext());
        // A cancelled dialog leaves no code.
        return result.code;
    }

    @Override
    public boolean verify(KeySlot slot, int operation, byte[] data) throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }
}
