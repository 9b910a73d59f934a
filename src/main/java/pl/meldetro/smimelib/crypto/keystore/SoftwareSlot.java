/*
 * Abstract CertKeySlot base for software slots that adds only a constructor.
 */
package pl.meldetro.smimelib.crypto.keystore;

public abstract class SoftwareSlot extends CertKeySlot {

    protected SoftwareSlot(String slotName, KeySlotManager slotProvider) {
        super(slotName, slotProvider);
    }

}
