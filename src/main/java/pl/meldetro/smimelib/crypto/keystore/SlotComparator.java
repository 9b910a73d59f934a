/*
 * Orders key slots by a content score, backing KeySlot.ORDER.
 */
package pl.meldetro.smimelib.crypto.keystore;

import java.util.Comparator;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

final class SlotComparator implements Comparator {

    SlotComparator() {
    }

    public int compare(Object obj, Object obj1) {
        return compareSlots((KeySlot) obj, (KeySlot) obj1);
    }

    /**
     * Returns the difference of the two scores. For example, a certificate-only slot (2) against a
     * key-only slot (1) gives 1, so the key-only slot sorts first. If a CryptoEngineException is
     * thrown, i stays 0 and the two slots count as equal.
     */
    public int compareSlots(KeySlot pgpkeyslot, KeySlot pgpkeyslot1) {
        int i = 0;
        try {
            // a certificate weighs 2, a private key 1
            int first = (pgpkeyslot.hasPrivateKey() ? 1 : 0) + (pgpkeyslot.hasCertificate() ? 2 : 0);
            i = first - ((pgpkeyslot1.hasPrivateKey() ? 1 : 0) + (pgpkeyslot1.hasCertificate() ? 2 : 0));
        } catch (CryptoEngineException e) {
            e.printStackTrace();
        }
        return (i);
    }
}
