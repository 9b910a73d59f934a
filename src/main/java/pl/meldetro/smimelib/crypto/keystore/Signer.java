/*
 * Signs or verifies a hash with a key slot's certificate at the given index; sign returns a
 * String.
 */
package pl.meldetro.smimelib.crypto.keystore;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

public interface Signer {

    String sign(KeySlot keySlot, int certificateIndex, byte[] hash) throws CryptoEngineException;

    boolean verify(KeySlot keySlot, int certificateIndex, byte[] hash) throws CryptoEngineException;
}
