package pl.meldetro.smimelib.crypto.keystore;

/**
 * Listener for slot events.
 */
public interface SlotListener
{
    /**
     * Called when a slot changes.
     */
    void onSlotChanged();
}
