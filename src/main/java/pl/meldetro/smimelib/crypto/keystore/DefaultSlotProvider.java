/*
 * OwnKeyStore whose slot providers are exactly those that SmimeLib.getKeyStores() returns.
 */
package pl.meldetro.smimelib.crypto.keystore;

import pl.meldetro.smimelib.SmimeLib;

public final class DefaultSlotProvider extends OwnKeyStore {

    @Override
    protected SlotInfo[] getSlotProviders() {
        return SmimeLib.getKeyStores();
    }
}
