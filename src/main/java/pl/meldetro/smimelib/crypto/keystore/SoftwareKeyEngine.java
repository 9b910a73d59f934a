/*
 * Slot engine whose keys, certificates and slot metadata live in a software keystore reached
 * through a static AndroidSoftwareKeystoreWrapper. A single instance is created through
 * getInstance, and IntegrityChecker.clearKeyStore reloads the store through getStore. Any
 * operation that touches a slot's secrets first obtains a secret string from a Signer or from the
 * slot itself via requestSecret. setAlias then checks that secret against the store, and only
 * after that does the engine read or write the store with it. Most store failures are rethrown as
 * CryptoEngineException.
 */
package pl.meldetro.smimelib.crypto.keystore;

import android.app.Application;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Vector;

import lib.javame.security.NoSuchAlgorithmException;
import lib.javame.security.SecureRandom;
import lib.org.bouncycastle.asn1.bb;
import lib.org.bouncycastle.util.a_2;

import pl.meldetro.contrib.bc.pkcs12.Pkcs12Container;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;
import pl.meldetro.smimelib.crypto.AesCrypto;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.OperationCancelledException;

/**
 * Slot engine that keeps RSA keys and certificates in the application's software keystore.
 */


public final class SoftwareKeyEngine extends KeyConverter implements SlotInfo, SoftwareSlotType {

    /**
     * Lazily created by getInstance. The constructor also replaces the static store.
     */
    private static SoftwareKeyEngine instance = null;
    private static AndroidSoftwareKeystoreWrapper store;
    private static Application application;
    /**
     * The only RSA sizes setSlotState accepts, and the array getKeySizes hands out directly.
     */
    private static final int[] keyLengths = new int[]{1024, 2048};
    /**
     * A cache that getSlots, reload and createNewSlot re-read from the store each time they run.
     */
    private Vector<SoftwareKeySlot> slots;
    /**
     * The constructor seeds nothing itself. processWithProtection later mixes each input and
     * result into it, and getKeyPart draws bytes from it.
     */
    private SecureRandom random = new SecureRandom();

    /**
     * Derived like IntegrityChecker's key: the version name followed by a fixed string, passed to
     * deriveKey with 256.
     */
    protected byte[] getSalt() {
        return AesCrypto.deriveKey(AndroidConfigurationProvider.getInstance().getVersionName() + "38GAya8~;cE43>>j", 256);
    }

    private SoftwareKeyEngine() {
        store = new AndroidSoftwareKeystoreWrapper();
        slots = store.getSlots(this);
    }

    public static AndroidSoftwareKeystoreWrapper getStore() {
        return store;
    }

    public static SoftwareKeyEngine getInstance(Application app) {
        // application is overwritten on every call, even when the instance already exists, and
        // getAlias reads it.
        application = app;
        if (instance == null) {
            instance = new SoftwareKeyEngine();
        }
        return instance;
    }

    public void reload() {
        store.reload();
        slots = store.getSlots(this);
    }

    @Override
    public String getSlotName() {
        return "AndroidSoftwareEngine";
    }

    @Override
    public String getAlias() {
        return application.getApplicationContext().getString(R.string.software_key_store);
    }

    @Override
    public String toString() {
        return getAlias();
    }

    /**
     * @return The number of slots that have no e-mail assigned
     */
    @Override
    public int getIndex() {
        // Re-reads the slots from the store. For example, three slots with emails "a@x", "" and
        // null give 2.
        KeySlot[] slots = getSlots();
        int count = 0;
        for (KeySlot slot1 : slots) {
            CertKeySlot slot = (CertKeySlot) slot1;
            AndroidSoftwareSlotInfo slotInfo = store.getSlotInfo(slot);
            if (slotInfo.getEmail() == null || slotInfo.getEmail().length() == 0)
                count++;
        }
        return count;
    }

    @Override
    public void refresh() {
    }


    /**
     * @return The engine supported RSA key sizes
     */
    @Override
    public int[] getKeySizes() {
        return keyLengths;
    }

    @Override
    public KeySlot[] getSlots() {
        // Refreshes the cache on every call and returns a copy, so callers cannot alter the cached
        // Vector.
        slots = store.getSlots(this);
        KeySlot[] ret = new KeySlot[slots.size()];
        slots.copyInto(ret);
        return ret;
    }

    @Override
    public int getKeySize(CertKeySlot slot) throws CryptoEngineException {
        return 3;
    }

    @Override
    public void setSlotState(CertKeySlot slot, int keySize, Signer protectionParameters) throws CryptoEngineException {
        SoftwareKeySlot swslot = (SoftwareKeySlot) slot;
        // When the lookup in keyLengths returns -1, the request fails before any secret is asked
        // for. For example, 4096 is rejected while 2048 passes.
        if (a_2.a(keyLengths, keySize) == -1) {
            throw new CryptoEngineException("Key length " + keySize + " not supported by the engine");
        }

        try {

            // Operation code 3 marks key generation. The returned secret is checked by setAlias
            // and then used as the password for the imported key.
            String alias = requestSecret(swslot, protectionParameters, 3, null);
            setAlias(swslot, alias);

            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
            // The key pair comes from a fresh platform SecureRandom, not from the engine's random
            // field.
            kpg.initialize(keySize, new java.security.SecureRandom());
            KeyPair pair = kpg.generateKeyPair();

            RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) pair.getPrivate();
            RSAPublicKey publicKey = (RSAPublicKey) pair.getPublic();
            lib.org.bouncycastle.asn1.j.a aid = lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.e.k.h_);
            // The CRT private key is converted through toAsn1PrivateKey and wrapped before it is
            // stored in the slot under the secret. The public key is set on the slot separately.
            bb privateKlucz = toAsn1PrivateKey(privateKey).c();
            lib.org.bouncycastle.asn1.e.m pki = new lib.org.bouncycastle.asn1.e.m(aid, privateKlucz);

            swslot.importCertificate(pki, alias);
            swslot.setPublicKey(publicKey);
        } catch (Exception e) {
            throw new CryptoEngineException("Exception occurred when generating keys", e);
        }
    }

    @Override
    public boolean isLocked(CertKeySlot slot) {
        try {
            // A slot counts as locked exactly when the store holds a certificate for it. A
            // KeyStoreException reads as not locked.
            return store.hasCertificate2(slot);
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isInitialized(CertKeySlot slot) throws CryptoEngineException {
        return store.hasPrivateKey2(slot);
    }

    @Override
    public boolean isBackedUp(CertKeySlot slot) throws CryptoEngineException {
        return store.hasPublicKey2(slot);
    }

    @Override
    public void personalizeSlot(CertKeySlot slot, String email, SlotPersonalizationParameters cspp) throws CryptoEngineException {
        // The protection parameters must be SoftwareSlotProtectionParameters, otherwise the cast
        // throws ClassCastException.
        store.initSlot(slot, email, (SoftwareSlotProtectionParameters) cspp.getProtectionParamaters());
    }

    @Override
    public void changePassword(CertKeySlot slot, String oldPIN, String newPIN) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getRetryCount(CertKeySlot slot) throws CryptoEngineException {
        return 3;
    }

    @Override
    public lib.org.bouncycastle.asn1.j.k getPublicKeyInfo(CertKeySlot slot) throws CryptoEngineException {
        try {
            RSAPublicKey publicKey = store.getPublicKey2(slot);

            return toAsn1PublicKey(new RSAPublicKeySpec(publicKey.getModulus(), publicKey.getPublicExponent()));
        } catch (Exception e) {
            e.printStackTrace();
            throw new CryptoEngineException(e.getMessage());
        }

    }

    @Override
    public void renameSlot(CertKeySlot slot, String oldAlias, String newAlias) throws CryptoEngineException {
        try {
            // Renaming changes the slot's store password from the old alias to the new one. Any
            // failure is reported as a wrong password.
            store.changePassword(slot, oldAlias, newAlias);
        } catch (Exception e) {
            throw new CryptoEngineException("Wrong password entered");
        }
    }


    @Override
    public boolean isSelfSigned(CertKeySlot slot) throws CryptoEngineException {
        return false;
    }

    @Override
    public boolean isEnabled(CertKeySlot slot) throws CryptoEngineException {
        return false;
    }

    @Override
    public byte[] encryptData(CertKeySlot slot, byte[] data) throws CryptoEngineException {
        // Passes no signer, so the slot itself is asked for the secret, with operation code 1.
        return process(true, slot, data);
    }

    @Override
    public byte[] decryptData(CertKeySlot slot, byte[] encryptedData, Signer signer) throws CryptoEngineException {
        // Unlike encryptData, the secret is requested from the given signer when one is supplied.
        return processWithProtection(true, slot, encryptedData, signer);
    }

    @Override
    public byte[] signHash(CertKeySlot slot, byte[] data) throws CryptoEngineException {
        // Passes no signer, so the slot itself is asked for the secret, with operation code 2.
        return process(false, slot, data);
    }

    @Override
    public byte[] wrapData(CertKeySlot slot, byte[] data, Signer signer) throws CryptoEngineException {
        return processWithProtection(false, slot, data, signer);
    }

    private byte[] process(boolean encryption, CertKeySlot slot, byte[] data) throws CryptoEngineException {
        return processWithProtection(encryption, slot, data, null);
    }

    private byte[] processWithProtection(boolean encryption, CertKeySlot slot, byte[] data, Signer signer) throws CryptoEngineException {
        // Input and output are fed into random as seed material. This is the same generator
        // getKeyPart draws from.
        random.setSeed(data);
        byte[] ret;
        // encryption only selects the code passed to requestSecret. The cipher below is set up the
        // same way for both values.
        int operation = encryption ? 1 : 2;
        try {
            String alias = requestSecret(slot, signer, operation, data);
            setAlias(slot, alias);
            lib.org.bouncycastle.crypto.c.h pkcs1 = new lib.org.bouncycastle.crypto.c.h();
            // The private key is loaded from the slot's key wrapper with the secret that setAlias
            // has just accepted.
            pkcs1.a(false, lib.org.bouncycastle.crypto.k.b.a(((SoftwareKeySlot) slot).getKeyWrapper(alias).getPrivateKeyInfo()));
            ret = pkcs1.a(data, 0, data.length);
            random.setSeed(ret);
        } catch (IOException e) {
            if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Error singing/decrypting: " + e.getMessage());
            throw new CryptoEngineException("Error signing/decrypting", e);
        } catch (NoSuchAlgorithmException e) {
            if (MLog.verboseFlag) MLog.error(MLog.tagFor(this), "Error singing/decrypting: " + e.getMessage());
            throw new CryptoEngineException("Error signing/decrypting", e);
        }
        return ret;
    }

    @Override
    public void importCertificate(CertKeySlot slot, lib.org.bouncycastle.cert.b certificateHolder, Signer signer) throws CryptoEngineException {
        try {
            // Operation code 4. The value of the certificate holder's l() is passed to the signer
            // as the attachment.
            String alias = requestSecret(slot, signer, 4, certificateHolder.l());
            store.setCertificate(slot, certificateHolder, alias);
        } catch (Exception e) {
            e.printStackTrace();
            throw new CryptoEngineException(e.getMessage());
        }
    }

    @Override
    public byte[] getKeyPart(CertKeySlot slot, short length) throws CryptoEngineException {
        // The slot is not used. length must not be negative, or the array allocation throws
        // NegativeArraySizeException.
        byte[] ret = new byte[length];
        random.nextBytes(ret);
        return ret;
    }

    @Override
    public void importKeyPair(CertKeySlot slot, lib.org.bouncycastle.crypto.h.v privK, Signer signer) throws CryptoEngineException {
        try {
            // Operation code 5. The private key is stored first, then the public key rebuilt from
            // the same parameters, so a failure between the two steps leaves only the private key
            // stored.
            String alias = requestSecret(slot, signer, 5, null);
            storePrivateKey(slot, privK, alias);
            storeRecoveredKey(slot, privK);
        } catch (Exception e) {
            e.printStackTrace();
            throw new CryptoEngineException(e.getMessage());
        }
    }

    private void storeRecoveredKey(CertKeySlot slot, lib.org.bouncycastle.crypto.h.v privK) throws CryptoEngineException {
        try {
            RSAPrivateCrtKeySpec keySpec = toPrivateKeySpec(privK);
            // The public key needs only the modulus and public exponent taken from the CRT private
            // key spec.
            RSAPublicKeySpec pubKeySpec = new RSAPublicKeySpec(keySpec.getModulus(), keySpec.getPublicExponent());
            KeyFactory factory = KeyFactory.getInstance("RSA");
            RSAPublicKey publicKey = (RSAPublicKey) factory.generatePublic(pubKeySpec);
            store.setPublicKey2(slot, publicKey);
        } catch (Exception e) {
            throw new CryptoEngineException(e.getMessage());
        }

    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public Pkcs12Container getPrivateKeyWrapper(CertKeySlot slot, Signer signer) throws CryptoEngineException {

        // Operation code 6. The secret opens the slot's PKCS#12 container, and a null secret ends
        // in OperationCancelledException.
        String password = requestSecret(slot, signer, 6, null);
        return loadPkcs12((SoftwareKeySlot) slot, password);
    }

    @Override
    public String getSlotAlias(CertKeySlot slot) throws CryptoEngineException {
        // The slot alias reported to callers is the email the store holds for the slot.
        return store.getEmail2(slot);
    }


    @Override
    public lib.org.bouncycastle.cert.b getCertificate(CertKeySlot slot) throws CryptoEngineException {
        try {
            return store.getCertificate(slot);
        } catch (Exception e) {
            e.printStackTrace();
            throw new CryptoEngineException(e.getMessage());
        }
    }

    public void importPrivateKey(CertKeySlot slot, lib.org.bouncycastle.asn1.e.m privateKey, String password) throws CryptoEngineException {
        try {
            // No secret is requested here: the caller supplies the password. A key that is not of
            // the cast type fails and is wrapped below.
            lib.org.bouncycastle.crypto.h.v privatekey = (lib.org.bouncycastle.crypto.h.v) lib.org.bouncycastle.crypto.k.b.a(privateKey);
            storePrivateKey(slot, privatekey, password);
        } catch (Exception e) {
            e.printStackTrace();
            throw new CryptoEngineException(e.getMessage());
        }

    }

    private void storePrivateKey(CertKeySlot slot, lib.org.bouncycastle.crypto.h.v privatekey, String password) throws CryptoEngineException {
        try {
            RSAPrivateCrtKeySpec keySpec = toPrivateKeySpec(privatekey);
            KeyFactory factory = KeyFactory.getInstance("RSA");
            PrivateKey key = factory.generatePrivate(keySpec);
            store.importPrivateKey(slot, key, password);
        } catch (Exception e) {
            e.printStackTrace();
            throw new CryptoEngineException(e.getMessage());
        }
    }

    @Override
    public void setAlias(CertKeySlot slot, String alias) throws CryptoEngineException {
        try {
            // Validates the secret against the slot through checkPin. Any failure becomes a
            // CryptoEngineException carrying the original message.
            store.checkPin(slot, alias);
        } catch (Exception e) {
            e.printStackTrace();
            throw new CryptoEngineException(e.getMessage());
        }
    }

    public void storePublicKey(CertKeySlot slot, RSAPublicKey publicKey) {
        store.setPublicKey2(slot, publicKey);
    }


    public Pkcs12Container loadPkcs12(SoftwareKeySlot slot, String password) throws CryptoEngineException {
        return store.loadPkcs12(slot, password);
    }

    @Override
    public KeySlot createNewSlot() {
        // Creates the slot in the store first, then refreshes the cache so that getSlots and
        // getIndex include it.
        KeySlot slot = store.createSlot(this);
        slots = store.getSlots(this);
        return slot;
    }

    @Override
    public boolean isStorageReady() {
        return true;
    }

    // Asks the given signer, or the slot itself, for the secret; null means the user cancelled.
    private String requestSecret(CertKeySlot slot, Signer signer, int operation, byte[] attachment) throws CryptoEngineException {
        String alias;
        // Operation codes used in this file: 1 for encryption and decryption, 2 for signing and
        // wrapping, 3 for key generation, 4 for certificate import, 5 for key-pair import and 6
        // for PKCS#12 export.
        if (signer == null) {
            alias = slot.sign(slot, operation, attachment);
        } else {
            alias = signer.sign(slot, operation, attachment);
        }
        if (alias == null) {
            throw new OperationCancelledException();
        }
        return alias;
    }


}
