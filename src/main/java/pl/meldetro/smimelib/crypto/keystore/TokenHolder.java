package pl.meldetro.smimelib.crypto.keystore;

/**
 * Holds the token of a slot.
 */
public interface TokenHolder {
    String getToken();

    SlotState validate();
}
