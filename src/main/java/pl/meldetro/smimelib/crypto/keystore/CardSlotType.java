/*
 * Interface that ties card slot types to the KeySlotManager contract.
 */
package pl.meldetro.smimelib.crypto.keystore;

public interface CardSlotType extends KeySlotManager {
}
