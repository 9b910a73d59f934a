/*
 * Plain holder for an identity: its key slot, an enabled flag and a slot number. The fragment
 * reads getKeyIdentity().getEmail() from it when opening the identity chooser.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
     * Identity data for secure identity.
     */
public class SecureIdentity {
    private KeySlot keyIdentity;
    private boolean enabled;
    /**
     * Stays 0 until setSlot is called.
     */
    private int slot;

    public KeySlot getKeyIdentity() {
        return keyIdentity;
    }

    public void setKeyIdentity(KeySlot keyIdentity) {
        this.keyIdentity = keyIdentity;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }
}
