/*
 * Describes a slot container: its name, alias, supported key sizes, index and slots, with refresh
 * and an initialization check.
 */
package pl.meldetro.smimelib.crypto.keystore;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

public interface SlotInfo {

	public abstract String getSlotName();

	public abstract String getAlias();

	public abstract int[] getKeySizes();

	public abstract int getIndex();

	public abstract KeySlot[] getSlots() throws CryptoEngineException;

	public abstract void refresh();

    public boolean isInitialized();
}
