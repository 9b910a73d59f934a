package pl.meldetro.smimelib.crypto.keystore;

/**
 * An engine that both lists its slots and carries out their operations.
 */
public interface CryptoEngine extends SlotInfo, KeySlotManager {

    String getName();

    String getDisplayName();

    boolean isAvailable();

    @Override
    default String getSlotName() {
        return getName();
    }

    @Override
    default String getAlias() {
        return getDisplayName();
    }
}
