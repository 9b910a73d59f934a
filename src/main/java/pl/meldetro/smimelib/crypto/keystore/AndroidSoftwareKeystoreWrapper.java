/*
 * Keeps the device's software key slots. Slot records are held in a sorted map from slot name to
 * slot info, which is serialized into one private file. Private keys sit in a BouncyCastle UBER
 * keystore file, stored under the same slot names. The constructor and reload read the slot file
 * first, then the keystore, then prune surplus empty slots; because keyStore is still null during
 * the first slot read, a slot save made there leaves the keystore file untouched. Each change to a
 * slot record goes through storeSlots, which rewrites the slot file and, once the keystore exists,
 * the keystore file as well.
 */
package pl.meldetro.smimelib.crypto.keystore;

import android.content.Context;
import android.content.res.Resources;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import lib.org.bouncycastle.cert.X509CertificateHolder;
import pl.meldetro.contrib.bc.pkcs12.Pkcs12Container;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;
import pl.meldetro.smimelib.crypto.AesCrypto;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

/**
 * Class for storing the email addresses associated with slots.
 * Also, it contains password information
 */
public class AndroidSoftwareKeystoreWrapper extends KeyConverter {

    /**
     * Names of the two app-private files; each is written and integrity-checked on its own.
     */
    public static String SLOTS_FILE_NAME = "OwnKeyStoreWrapper";
    public static String KEYSTORE_FILE_NAME = "OwnKeyStore";

    /**
     * Stays null until initKeyStore runs, which is what keeps storeSlots from writing a keystore
     * file while the constructor is still reading the slot file.
     */
    private KeyStore keyStore;

    /**
     * Keyed by slot name, the same string used as the keystore alias; loadSlots only ever puts a
     * TreeMap here, so iteration follows string order.
     */
    private  Map<String, AndroidSoftwareSlotInfo> slots;

    /**
     * Builds a new handle for each record in map order, which is string order, so "SoftwareSlot
     * 10" comes before "SoftwareSlot 2".
     */
    public Vector<SoftwareKeySlot> getSlots(SoftwareKeyEngine owner) {
        Vector<SoftwareKeySlot> vector = new Vector<>();
        for (AndroidSoftwareSlotInfo slot : slots.values()) {
            vector.add(new SoftwareKeySlot(owner, slot.getEmail(), slot.getSlotName()));
        }
        return vector;
    }

    AndroidSoftwareKeystoreWrapper() {
        loadSlots();
        initKeyStore();
        removeEmptySlots();
    }

    /**
     * Stores the email and a salted SHA-512 hash of password followed by email, using the owning
     * engine's salt. A missing SHA-512 algorithm is only printed, and because digest runs before
     * any setter, the record then stays unchanged.
     */
    void initSlot(CertKeySlot slot, String email, SoftwareSlotProtectionParameters params) {
        String password = params.getPassword();
        try {
            AndroidSoftwareSlotInfo slotInfo = getSlotInfo(slot);
            byte[] salt = ((SoftwareKeyEngine) slot.owner).getSalt();
            byte[] pinHash = digest(salt, (password + email).getBytes());
            slotInfo.setEmail(email);
            slotInfo.setPin(pinHash, salt);
            storeSlots();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * A mismatch on either path ends in CryptoEngineException, while exceptions from the keystore
     * lookup or the digest pass out unchanged through the throws Exception clause. The no-key path
     * hashes pin plus slot description with the same text-then-salt layout that digest uses.
     */
    void checkPin(CertKeySlot slot, String pin) throws Exception {
        AndroidSoftwareSlotInfo slotInfo = getSlotInfo(slot);
        boolean valid;
        if (slotInfo.hasPrivateKey()) {
            // with a stored key the pin is the keystore entry password
            valid = keyStore.getKey(slot.getSlotName(), pin.toCharArray()) != null;
        } else {
            byte[] salt = ((SoftwareKeyEngine) slot.owner).getSalt();
            byte[] pinHash = digest(salt, (pin + slot.getSlotDescription()).getBytes());
            valid = Arrays.equals(slotInfo.getPinCode(salt), pinHash);
        }
        if (!valid) {
            throw new CryptoEngineException("Wrong pin code");
        }
    }

    /**
     * This lookup and the ones below need the slot name to be a key in slots; for an unknown name
     * get returns null and the call fails with NullPointerException.
     */
    boolean hasCertificate2(CertKeySlot certKeySlot) throws KeyStoreException {
        String alias = certKeySlot.getSlotName();
        return slots.get(alias).hasCertificate();
    }
    boolean hasPrivateKey2(CertKeySlot certKeySlot) {
        String alias = certKeySlot.getSlotName();
        return slots.get(alias).hasPrivateKey();
    }

    String getEmail2(CertKeySlot certKeySlot) {
        String alias = certKeySlot.getSlotName(); //get the alias
        return slots.get(alias).getEmail();
    }

    AndroidSoftwareSlotInfo getSlotInfo(CertKeySlot certKeySlot) {
        String alias = certKeySlot.getSlotName(); //get the alias
        return slots.get(alias);
    }


    /**
     * The public key is kept in the slot record rather than in the keystore, so storeSlots is what
     * persists it.
     */
    void setPublicKey2(CertKeySlot certKeySlot, RSAPublicKey rsaPublicKey) {
        AndroidSoftwareSlotInfo slotInfo = getSlotInfo(certKeySlot);
        slotInfo.setPublicKey(rsaPublicKey);
        storeSlots();
    }

    boolean hasPublicKey2(CertKeySlot certKeySlot) {
        AndroidSoftwareSlotInfo slotInfo = getSlotInfo(certKeySlot);
        return slotInfo.hasPublicKey();
    }
    RSAPublicKey getPublicKey2(CertKeySlot certKeySlot) {
        AndroidSoftwareSlotInfo slotInfo = getSlotInfo(certKeySlot);
        return slotInfo.getPublicKey();
    }

    /**
     * The keystore entry is rewritten only when the slot has a description and an entry already
     * exists under its name. In that case the private key is read back with the given password and
     * stored again with a one-certificate chain built from the new certificate, replacing the old
     * chain. The record is marked as holding a certificate either way, and storeSlots then writes
     * both files.
     */
    void setCertificate(CertKeySlot certKeySlot, lib.org.bouncycastle.cert.b certificate, String password) throws Exception {
        String alias = certKeySlot.getSlotName();
        AndroidSoftwareSlotInfo slotInfo = getSlotInfo(certKeySlot);

        if (certKeySlot.getSlotDescription() != null) {
            if (keyStore.containsAlias(alias)) {
                Certificate cert = toX509Certificate(certificate);
                Key privateKey = keyStore.getKey(alias, password.toCharArray());
                Certificate[] certChain = { cert };
                keyStore.setKeyEntry(alias, privateKey, password.toCharArray(), certChain);
            }
        }
        slotInfo.setHasCert();
        storeSlots();
    }
    /**
     * For a key entry the keystore returns the first certificate of its chain, converted to
     * BouncyCastle form; null means no entry exists under the slot name.
     */
    X509CertificateHolder getCertificate(CertKeySlot certKeySlot) throws Exception {
        String alias = certKeySlot.getSlotName();

        if (keyStore.containsAlias(alias)) {
            return toBcCertificate(keyStore.getCertificate(alias));
        } else {
            return null;
        }
    }

    /**
     * KeyStore.setKeyEntry needs a certificate chain for a private key, so the certificate bundled
     * as a raw app resource is parsed and used as a one-element chain, which setCertificate can
     * later replace. If the resource is missing or cannot be parsed, the error is printed, the
     * flag is not set and nothing is saved.
     */
    void importPrivateKey(CertKeySlot slot, PrivateKey privateKey, String password) throws KeyStoreException {
        try {
            InputStream inputStream = AndroidConfigurationProvider.getInstance().getContext().getResources().openRawResource(R.raw.startcom_me);

            try {
                Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(inputStream);
                keyStore.setKeyEntry(slot.getSlotName(), privateKey, password.toCharArray(), new Certificate[]{certificate});
                getSlotInfo(slot).setHasPrivateKey();
                storeSlots();
            } catch (CertificateException e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException ignored) {}
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the chain and key with the old password and writes them back under the new one. Only
     * the keystore file is saved, because the slot records do not change; if getKey throws,
     * setKeyEntry is never reached.
     */
    void changePassword(CertKeySlot certKeySlot, String oldPassword, String newPassword) throws Exception {
        String alias = certKeySlot.getSlotName();
        Certificate[] certificateChain = keyStore.getCertificateChain(alias);
        Key privateKey = keyStore.getKey(alias, oldPassword.toCharArray());
        keyStore.setKeyEntry(alias, privateKey, newPassword.toCharArray(), certificateChain);

        storeKeyStore(false);
    }

    /**
     * Each checked keystore failure is printed and rethrown as CryptoEngineException with its own
     * message, keeping the original as the cause.
     */
    Pkcs12Container loadPkcs12(CertKeySlot certKeySlot,
                                                       String password)
            throws CryptoEngineException {
        try {
            Key key = loadKey(certKeySlot, password);
            return new PrivateKeyWrapper(this, key);

        } catch (UnrecoverableKeyException e1) {
            e1.printStackTrace();
            throw new CryptoEngineException("Cannot recover key", e1);
        } catch (KeyStoreException e1) {
            e1.printStackTrace();
            throw new CryptoEngineException("General keystore exception", e1);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            throw new CryptoEngineException("No such algorithm", e1);
        }
    }

    private Key loadKey(CertKeySlot certKeySlot, String password) throws UnrecoverableKeyException, KeyStoreException, NoSuchAlgorithmException {
        Key k = keyStore.getKey(certKeySlot.getSlotName(), password.toCharArray());
        return k;
    }

    /**
     * Runs the same sequence as the constructor, but keyStore already holds the previous keystore.
     * So if the slot file cannot be read, the storeSlots call inside loadSlots writes that
     * previous keystore to disk before initKeyStore reads it back.
     */
    public void reload() {
        loadSlots();
        initKeyStore();
        removeEmptySlots();
    }

    /**
     * Loads with the primary password first; only if that fails is the fallback password tried,
     * and that attempt runs in recover mode, so a second failure replaces the file with an empty
     * keystore.
     */
    private void initKeyStore()
    {
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        try
        {
            keyStore = KeyStore.getInstance("UBER", "BC");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        if (!loadKeyStore(false, context, primaryPassword())) {
            MLog.e(MLog.tagFor(this), "Failed to load keystore. Trying compatibility");
            loadKeyStore(true, context, fallbackPassword());
        }
    }

    /**
     * Returns true only if the integrity check, the open and the load all succeed. With
     * verifyAndRecover set, any failure rewrites the file through storeKeyStore(true), which
     * empties the in-memory keystore first; without it, failure just returns false and leaves the
     * file as it is.
     */
    private boolean loadKeyStore(boolean verifyAndRecover, Context context, char[] password) {
        FileInputStream fis = null;
        try
        {
            IntegrityChecker.verifyIntegrity(KEYSTORE_FILE_NAME);
            fis = context.openFileInput(KEYSTORE_FILE_NAME);
            keyStore.load(fis, password);
            return true;
        }
        catch (Exception e)
        {
            if (verifyAndRecover) {
                storeKeyStore(true);
                MLog.error(MLog.tagFor(this), "loading keystore failed", e);
            }
            return false;
        }
        finally
        {
            if (fis != null) {
                try {
                    fis.close();
                }
                catch (IOException e) {}
            }
        }
    }

    /**
     * Writes with the primary password and uses the fallback password only when that write fails,
     * mirroring the load order in initKeyStore.
     */
    private void storeKeyStore(boolean initialise) {
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        if (!writeKeyStore(initialise, context, primaryPassword())) {
            MLog.e(MLog.tagFor(this), "Failed to store keystore. Trying compatibility");
            writeKeyStore(initialise, context, fallbackPassword());
        }
    }

    private boolean writeKeyStore(boolean initialise, Context context, char[] password) {
        FileOutputStream fos = null;
        try
        {
            // Opening for output in MODE_PRIVATE replaces the previous contents, so the file is
            // rewritten in full on every call.
            fos = context.openFileOutput(KEYSTORE_FILE_NAME, Context.MODE_PRIVATE);
            if (initialise) {
                // load(null) resets the keystore to empty before it is written; this is the
                // recovery path.
                keyStore.load(null);
            }

            keyStore.store(fos, password);
            return true;
        }
        catch (Exception e)
        {
            MLog.error(MLog.tagFor(this), "storing keystore failed", e);
            return false;
        }
        finally
        {
            if (fos != null) {
                try
                {
                    // Integrity data is recorded only after the stream has closed, and not at all
                    // in recovery mode; a failed close skips it.
                    fos.close();
                    if (!IntegrityChecker.isRecoveryMode())
                        IntegrityChecker.saveIntegrity(context, KEYSTORE_FILE_NAME);
                }
                catch (IOException ignored) {}catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * The file holds the serialized map followed by the recovery-mode flag, in the order
     * storeSlots writes them. Any failure, whether a missing file, a failed integrity check or an
     * unreadable stream, resets the map to a single empty record named "SoftwareSlot 1" and saves
     * it.
     */
    private void loadSlots() {
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        ObjectInputStream inputStream = null;
        try {
            IntegrityChecker.verifyIntegrity(SLOTS_FILE_NAME);
            FileInputStream fis = context.openFileInput(SLOTS_FILE_NAME);
            try {
                inputStream = new ObjectInputStream(fis);
            } catch (IOException e) {
                // The ObjectInputStream constructor reads the stream header and can fail;
                // inputStream is then still null, so the raw stream is closed here because the
                // finally block would not reach it.
                fis.close();
                throw e;
            }
            Object o = inputStream.readObject();
            // Only a TreeMap is taken as the slot map; any other object leaves the field as it
            // was.
            if (o instanceof TreeMap) {
                slots = (TreeMap<String, AndroidSoftwareSlotInfo>)o;
            }
            // The flag read from the file sets the global recovery mode, which decides whether
            // later writes save integrity data.
            IntegrityChecker.setRecoveryMode(inputStream.readBoolean());
        }  catch (Exception e) {
            MLog.warn(MLog.tagFor(AndroidSoftwareKeystoreWrapper.class), "Error reading slots file: " + SLOTS_FILE_NAME, e);
            slots = new TreeMap<>();
            for (int i = 1; i <= 1; i++) {
                String slotName = formatSlotName(i);
                slots.put(slotName, new AndroidSoftwareSlotInfo(slotName));
            }
            storeSlots();
        } finally {
            if (inputStream != null) try {
                inputStream.close();
            } catch (IOException ioe) { }
        }
    }

    /**
     * The write order, map then flag, must stay in step with loadSlots. Write failures are only
     * printed, so callers get no sign that the file was not saved.
     */
    private void storeSlots() {
        ObjectOutputStream outputStream = null;
        try {
            outputStream = new ObjectOutputStream(AndroidConfigurationProvider.getInstance().getContext().openFileOutput(SLOTS_FILE_NAME, Context.MODE_PRIVATE));
            outputStream.writeObject(slots);

            outputStream.writeBoolean(IntegrityChecker.isRecoveryMode());


            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) try {
                outputStream.close();
                if (!IntegrityChecker.isRecoveryMode())
                    IntegrityChecker.saveIntegrity(AndroidConfigurationProvider.getInstance().getContext(), SLOTS_FILE_NAME);
            } catch (IOException ioe){

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        // Every slot save also rewrites the keystore file once the keystore is initialised.
        if (keyStore != null)
            storeKeyStore(false);
    }

    /**
     * Hashes the message bytes followed by the key bytes, not the reverse. For example, a 16-byte
     * salt and a 20-byte message give a 36-byte input and a 64-byte SHA-512 value; changing this
     * order would stop stored PIN hashes from matching.
     */
    private byte[] digest(byte[] key, byte[] message) throws NoSuchAlgorithmException {
		/* concatenate message | key */
        byte[] concat = new byte[key.length + message.length];
        System.arraycopy(message, 0, concat, 0, message.length);
        System.arraycopy(key, 0, concat, message.length, key.length);

		/* create hash of concat using SHA-512 */
        MessageDigest digestTool = MessageDigest.getInstance("SHA-512");
        digestTool.reset();
        return digestTool.digest(concat);
    }

    /**
     * Derives the keystore password from the version name plus a fixed suffix, while
     * fallbackPassword uses getVersion() with the same suffix. The derived bytes become chars
     * through the platform default charset, so the password depends on that decoding.
     */
    protected char[] primaryPassword() {
        byte[] key = AesCrypto.deriveKey(AndroidConfigurationProvider.getInstance().getVersionName() + "FDsmt8TjoQL4g0k", 256);

        return new String(key).toCharArray();
    }

    protected char[] fallbackPassword() {
        byte[] key = AesCrypto.deriveKey(AndroidConfigurationProvider.getInstance().getVersion() + "FDsmt8TjoQL4g0k", 256);

        return new String(key).toCharArray();
    }

    /**
     * Uses the first unused number from size + 1 upward; with slots 1 and 2 the new one is
     * "SoftwareSlot 3".
     */
    public KeySlot createSlot(SoftwareKeyEngine owner) {
        int i = slots.size() + 1;
        while (slots.containsKey(formatSlotName(i))) {
            i++;
        }
        String s = formatSlotName(i);
        slots.put(s, new AndroidSoftwareSlotInfo(s));
        storeSlots();
        return new SoftwareKeySlot(owner, null, s);
    }

    private String formatSlotName(int i) {
        return "SoftwareSlot " + i;
    }

    /**
     * Keeps the first record without an email in map order and deletes every later one. For
     * example, with empty slots 1, 2 and 3, slot 1 stays, 2 and 3 are removed, and the map is
     * saved because the count reached 3; with at most one empty record nothing is written.
     */
    private void removeEmptySlots() {
        Iterator<Map.Entry<String, AndroidSoftwareSlotInfo>> iterator = slots.entrySet().iterator();
        int emptySlotCount = 0;
        while (iterator.hasNext()) {
            Map.Entry<String, AndroidSoftwareSlotInfo> nextSlot = iterator.next();
            if (nextSlot.getValue().getEmail() == null) {
                if (++emptySlotCount > 1) {
                    MLog.debug("AndroidSoftwareKeystoreWrapper", "removing empty slot: " + nextSlot.getKey());
                    // Removing through the iterator is what allows deletion while iterating the
                    // entry set without a ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
        if (emptySlotCount > 1) {
            storeSlots();
        }
    }
}
