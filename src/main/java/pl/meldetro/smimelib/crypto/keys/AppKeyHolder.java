/*
 * Keeps the application's own key material as byte arrays: a public key, a private key encrypted
 * with AesCrypto, and a certificate, plus a createdTime taken from the id source. save writes
 * createdTime and then a SerializableHashtable holding only the non-null arrays, and load reads
 * that same layout back, so the two must change together. generateKeys and setKeyPair replace the
 * keys and clear the certificate, so hasKeys stays false until setCertificate supplies one.
 * Passphrases are derived from the app's version strings on every call rather than stored.
 */
package pl.meldetro.smimelib.crypto.keys;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import lib.javame.security.NoSuchAlgorithmException;
import lib.org.bouncycastle.crypto.b_2;

import org.logicprobe.LogicMail.util.SerializableHashtable;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.AesCrypto;
import pl.meldetro.smimelib.crypto.RsaKeyUtils;

public class AppKeyHolder {
    /**
     * These are the hashtable keys of the saved form; renaming them leaves previously saved
     * entries unread.
     */
    private static String publicKeyKey = "public_key";
    private static String privateKeyKey = "private_key_enc";
    private static String certificateKey = "certificate";
    private long createdTime;
    private byte[] publicKey = null;
    private byte[] encryptedPrivateKey = null;
    private byte[] certificate = null;

    public AppKeyHolder() {
        resetDefaults();
    }

    /**
     * A failed read falls back to defaults with a fresh createdTime instead of passing the
     * IOException on.
     */
    public AppKeyHolder(DataInput is) {
        try {
            load(is);
        } catch (IOException e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Failed to deserialize DataInput, setting to defaults");
            }
            resetDefaults();
        }
    }

    private void resetDefaults() {
        createdTime = SmimeLib.getIdSource().nextId();
        publicKey = null;
        encryptedPrivateKey = null;
        certificate = null;
    }

    public void load(DataInput is) throws IOException {
        // Clearing first makes any entry missing from the input come back as null; the id drawn
        // here for createdTime is replaced by the value read next.
        resetDefaults();
        createdTime = is.readLong();
        SerializableHashtable sht = new SerializableHashtable();
        sht.deserialize(is);
        Object o;
        // Entries that are absent or are not byte arrays are ignored, leaving the field null.
        if ((o = sht.get(publicKeyKey)) instanceof byte[]) {
            publicKey = (byte[])o;
        }
        if ((o = sht.get(privateKeyKey)) instanceof byte[]) {
            encryptedPrivateKey = (byte[])o;
        }
        if ((o = sht.get(certificateKey)) instanceof byte[]) {
            certificate = (byte[])o;
        }
    }

    public void save(DataOutput os) throws IOException {
        os.writeLong(createdTime);
        SerializableHashtable sht = new SerializableHashtable();
        // Null arrays are simply left out, and load turns them back into null.
        if (publicKey != null) {
            sht.put(publicKeyKey, publicKey);
        }
        if (encryptedPrivateKey != null) {
            sht.put(privateKeyKey, encryptedPrivateKey);
        }
        if (certificate != null) {
            sht.put(certificateKey, certificate);
        }
        sht.serialize(os);
    }

    public void setCertificate(byte[] cert) {
        certificate = cert;
    }

    public byte[] getCertificate() {
        return certificate;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    /**
     * Unlike getApplicationKey, this passes AesCrypto's result through without a null check.
     */
    public byte[] decryptPrivateKey() {
        return AesCrypto.decrypt(encryptedPrivateKey, getPrivateKeyPassphrase(), getCertificatePassphrase());
    }

    public lib.org.bouncycastle.crypto.h.a getApplicationKey() throws IOException, NoSuchAlgorithmException {
        byte[] tmp = AesCrypto.decrypt(encryptedPrivateKey, getPrivateKeyPassphrase(), getCertificatePassphrase());
        // A null decryption result becomes a NullPointerException with a message, so RsaKeyUtils
        // never receives null.
        if (tmp == null) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Decrypted application-key is null");
            }
            throw new NullPointerException("Decrypted application-key is null");
        }
        else {
            return RsaKeyUtils.decodeKeyBytes(tmp);
        }
    }

    public void generateKeys() {
        b_2 keyPair = RsaKeyUtils.generateKeyPair(1024);
        encryptedPrivateKey = AesCrypto.encrypt(
                    RsaKeyUtils.encodePrivateKey(keyPair),
                    getPrivateKeyPassphrase()
                );
        publicKey = RsaKeyUtils.encodePublicKey(keyPair);
        // Clearing the certificate makes hasKeys false until setCertificate is called again.
        certificate = null;
    }

    /**
     * Same as generateKeys, but with a key pair supplied by the caller.
     */
    public void setKeyPair(b_2 keyPair) {
        encryptedPrivateKey = AesCrypto.encrypt(
                    RsaKeyUtils.encodePrivateKey(keyPair),
                    getPrivateKeyPassphrase()
                );
        publicKey = RsaKeyUtils.encodePublicKey(keyPair);
        certificate = null;
    }

    public boolean hasKeys() {
        // The public key is not checked, and a zero-length encrypted key or certificate counts as
        // missing.
        return ((encryptedPrivateKey != null) &&
                (certificate != null) &&
                (encryptedPrivateKey.length > 0) &&
                (certificate.length > 0));
    }

    /**
     * Derived anew on each call from the version name, so the result follows whatever version the
     * configuration provider reports at that moment.
     */
    protected byte[] getPrivateKeyPassphrase() {
        return AesCrypto.deriveKey(
                AndroidConfigurationProvider.getInstance().getVersionName() + "SALT_PLACEHOLDER",
                256
            );
    }

    /**
     * Uses getVersion rather than getVersionName as its input.
     */
    protected byte[] getCertificatePassphrase() {
        return AesCrypto.deriveKey(
                AndroidConfigurationProvider.getInstance().getVersion() + "SALT_PLACEHOLDER",
                256
            );
    }
}
