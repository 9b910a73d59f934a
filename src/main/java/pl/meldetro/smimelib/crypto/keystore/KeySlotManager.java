/*
 * Declares the slot operations of a key store backend. Each operation is addressed by a
 * CertKeySlot passed first, apart from createNewSlot and isStorageReady. The operations cover slot
 * state and naming, passwords, personalization, key and certificate import, public key queries,
 * and signing, wrapping, encrypting and decrypting data. Every method except createNewSlot
 * declares CryptoEngineException.
 */
package pl.meldetro.smimelib.crypto.keystore;

import pl.meldetro.contrib.bc.pkcs12.PrivateKeyData;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

import lib.org.bouncycastle.cert.b;

public interface KeySlotManager {
    /**
     * Declares no checked exception, unlike every other method here, so implementations cannot
     * report store failures through a checked exception from this call.
     */
    KeySlot createNewSlot();

    boolean isLocked(CertKeySlot certkeyslot) throws CryptoEngineException;

    boolean isStorageReady() throws CryptoEngineException;

    void setSlotState(CertKeySlot certkeyslot, int i, Signer signer) throws CryptoEngineException;
    
    void setAlias(CertKeySlot certkeyslot, String s) throws CryptoEngineException;

    String getSlotAlias(CertKeySlot certkeyslot) throws CryptoEngineException;
    
    boolean isSelfSigned(CertKeySlot certkeyslot) throws CryptoEngineException;
    
    boolean isBackedUp(CertKeySlot certkeyslot) throws CryptoEngineException;

    void changePassword(CertKeySlot certkeyslot, String s, String s1) throws CryptoEngineException;

    void renameSlot(CertKeySlot certkeyslot, String s, String s1) throws CryptoEngineException;

    boolean isEnabled(CertKeySlot certkeyslot) throws CryptoEngineException;

    void personalizeSlot(CertKeySlot certkeyslot, String s, SlotPersonalizationParameters slotpersonalizationparameters)
            throws CryptoEngineException;

    byte[] getKeyPart(CertKeySlot certkeyslot, short word0) throws CryptoEngineException;
    
    int getKeySize(CertKeySlot certkeyslot) throws CryptoEngineException;
    
    lib.org.bouncycastle.asn1.j.k getPublicKeyInfo(CertKeySlot certkeyslot) throws CryptoEngineException;
    
    /**
     * Like wrapData, decryptData, importCertificate and importKeyPair, this takes a Signer
     * alongside the slot for the operation on key material.
     */
    PrivateKeyData getPrivateKeyWrapper(CertKeySlot certkeyslot, Signer signer) throws CryptoEngineException;

    byte[] signHash(CertKeySlot certkeyslot, byte abyte0[]) throws CryptoEngineException;
    
    byte[] wrapData(CertKeySlot certkeyslot, byte abyte0[], Signer encrypter) throws CryptoEngineException;
    
    byte[] decryptData(CertKeySlot certkeyslot, byte abyte0[], Signer decrypter) throws CryptoEngineException;
    
    byte[] encryptData(CertKeySlot certkeyslot, byte abyte0[]) throws CryptoEngineException;

    b getCertificate(CertKeySlot certkeyslot) throws CryptoEngineException;
    
    void importCertificate(CertKeySlot certkeyslot, b openpgpcertificate, Signer encrypter)
            throws CryptoEngineException;

    void importKeyPair(CertKeySlot certkeyslot, lib.org.bouncycastle.crypto.h.v rsaprivatekeyparameters, Signer encrypter) 
            throws CryptoEngineException;
    
    int getRetryCount(CertKeySlot certkeyslot) throws CryptoEngineException;
    
    boolean isInitialized(CertKeySlot certkeyslot) throws CryptoEngineException;
}
