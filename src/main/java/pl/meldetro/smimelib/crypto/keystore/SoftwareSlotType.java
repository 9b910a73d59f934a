/*
 * Interface that ties software slot types to the KeySlotManager contract.
 */
package pl.meldetro.smimelib.crypto.keystore;

public interface SoftwareSlotType extends KeySlotManager {
}
