/*
 * Encrypts and decrypts byte arrays with ciphers chosen by key length, laying out the output as a
 * 16-byte random IV followed by the ciphertext. Before use, the key is masked by XOR with a fixed
 * string plus a version string. Each operation first tries the mask built from
 * SmimeLib.getVersionName(); if anything throws, it logs and retries with the mask built from
 * SmimeLib.getVersion(). Passwords become keys through deriveKey, which hashes the password joined
 * with a fixed suffix, and sha256Hex is a separate stream-hashing helper.
 */
package pl.meldetro.smimelib.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lib.org.bouncycastle.asn1.j.a;
import lib.org.bouncycastle.crypto.RuntimeCryptoException;
import lib.org.bouncycastle.crypto.e_2;
import lib.org.bouncycastle.crypto.g_2;
import lib.org.bouncycastle.crypto.h.p;
import lib.org.bouncycastle.crypto.h.q;

import pl.meldetro.contrib.bc.operator.bc.CipherFactory;
import pl.meldetro.contrib.bc.util.CipherStreams;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.config.CryptoAlgorithms;

/**
 * AES crypto utilities.
 */
public class AesCrypto {

    private static final String TAG = MLog.tagFor(AesCrypto.class);

    public static byte[] encrypt(byte[] data, byte[] key) {
        byte[] data_enc = null;
        try {
            // A failure here, including a bad key length from createAlgorithmId, falls through to
            // the compatibility path; only an exception thrown there reaches the caller, e.g. a
            // 20-byte key ends in InvalidParameterException "160 bits is not supported AES key
            // length!".
            data_enc = wrapAndEncrypt(data, key, createAlgorithmId(key));
        } catch (Exception e) {
            MLog.error(TAG, "encryption failed: trying use compatibilty encryption", e);
            data_enc = wrapAndEncryptCompat(data, key, createAlgorithmId(key));
        }
        return data_enc;
    }

    public static byte[] encrypt(byte[] data, String pass) {
        // Always a 256-bit derivation, so password-based encryption uses a 32-byte key.
        byte[] saltBytes = deriveKey(pass, 256);
        return encrypt(data, saltBytes);
    }

    /**
     * @param fullData 128 bits initial vector followed by the encrypted payload
     * @param key      Key for the decryption
     * @return the decrypted payload or null if the encrypted data was not long enough to contain the iv
     */
    public static byte[] decrypt(byte[] fullData, byte[] key, byte[] oldKey) {
        byte[] data_dec = null;
        try {
            data_dec = unwrapAndDecrypt(fullData, key, createAlgorithmId(key));
        } catch (Exception e) {
            MLog.error(TAG, "decryption failed: trying use compatibilty decryption", e);
            // Without an old key, the compatibility attempt reuses the current key, so one key can
            // read data written under either mask; when an old key is given, only the old key is
            // tried against the compatibility mask.
            byte[] compatKey = (oldKey == null) ? key : oldKey;
            data_dec = unwrapAndDecryptCompat(fullData, compatKey, createAlgorithmId(compatKey));
        }
        return data_dec;
    }

    public static byte[] decrypt(byte[] fullData, byte[] key) {
        return decrypt(fullData, key, null);
    }

    public static byte[] decrypt(byte[] data, String pass,  String oldPass) {
        byte[] saltBytes = deriveKey(pass, 256);
        // A null oldPass yields a null old key, which makes decrypt fall back to the current key.
        byte[] oldSaltBytes = oldPass == null ? null : deriveKey(oldPass, 256);
        return decrypt(data, saltBytes, oldSaltBytes);
    }

    public static byte[] deriveKey(String pass, int keyLen) {
        // The password is joined with a fixed suffix before hashing; a null pass is concatenated
        // as the text "null".
        String passStr = pass + "SALT_PLACEHOLDER";

        try {
            g_2 digest;
            // The digest class is picked by keyLen; any other value throws inside the try and is
            // rewrapped below as RuntimeException "Couldn't generate key".
            switch (keyLen) {
                case 128:
                    digest = new lib.org.bouncycastle.crypto.a.g();
                    break;
                case 192:
                    digest = new lib.org.bouncycastle.crypto.a.i();
                    break;
                case 256:
                    digest = new lib.org.bouncycastle.crypto.a.i();
                    break;
                default:
                    throw new RuntimeCryptoException("Not supported key lenght: " + keyLen);
            }

            byte[] resBuf = passStr.getBytes("UTF-8");

            digest.a(resBuf, 0, resBuf.length);
            byte[] hash = new byte[digest.b()];
            digest.a(hash, 0);

            // Arrays.copyOf keeps the first keyLen/8 bytes and pads with zeros if the hash is
            // shorter: 128 gives 16 bytes, 192 gives 24 and 256 gives 32, the lengths
            // createAlgorithmId accepts.
            return java.util.Arrays.copyOf(hash, keyLen / 8);
        } catch (Exception e) {
            throw new RuntimeException("Couldn't generate key", e);
        }
    }

    private static a createAlgorithmId(byte[] key) {
        a algorithmIdentifier;
        // The key length in bytes selects the algorithm entry: 16 bytes uses entry 1, 24 uses
        // entry 2 and 32 uses entry 3.
        switch (key.length) {
            case 16:
                algorithmIdentifier = new a(CryptoAlgorithms.getAlgorithmOid(1));
                break;
            case 24:
                algorithmIdentifier = new a(CryptoAlgorithms.getAlgorithmOid(2));
                break;
            case 32:
                algorithmIdentifier = new a(CryptoAlgorithms.getAlgorithmOid(3));
                break;
            default:
                throw new InvalidParameterException((key.length * 8) + " bits is not supported AES key length!");
        }
        return algorithmIdentifier;
    }

    private static boolean hasData(byte[] data) {
        return data != null;
    }

    private static byte[] wrapAndEncrypt(byte[] data, byte[] key, a algorithmIdentifier) {
        if (!hasData(data)) return null;
        // A fresh IV is drawn on every call, so encrypting the same data twice gives different
        // output.
        byte[] iv = SmimeLib.getRawBytes(16);
        q params = deriveLegacyParams(key, iv, SmimeLib.getVersionName());
        return encryptPayload(data, key, algorithmIdentifier, params, iv);
    }

    private static byte[] wrapAndEncryptCompat(byte[] data, byte[] key, a algorithmIdentifier) {
        if (!hasData(data)) return null;
        byte[] iv = SmimeLib.getRawBytes(16);
        q params = createDefaultLegacyParams(key, iv);
        return encryptPayload(data, key, algorithmIdentifier, params, iv);
    }

    /**
     * The result is the IV followed by the ciphertext, e.g. a 16-byte IV and 48 ciphertext bytes
     * give 64 bytes with the IV at 0..15. Any cipher failure is rethrown unchecked, which is what
     * lets encrypt switch to the compatibility path.
     */
    private static byte[] encryptPayload(byte[] data, byte[] key, a algorithmIdentifier, q params, byte[] iv) {
        if (data == null || params == null) return null;
        ByteArrayInputStream dataIn = new ByteArrayInputStream(data);
        ByteArrayOutputStream dataOut;
        try {
            lib.org.bouncycastle.crypto.c_2 cipher = CipherFactory.createCipher(algorithmIdentifier);
            dataOut = CipherStreams.encrypt(dataIn, data.length, cipher, params);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        byte[] dataE = dataOut.toByteArray();
        byte[] cipherText = new byte[iv.length + dataE.length];
        System.arraycopy(iv, 0, cipherText, 0, iv.length);
        System.arraycopy(dataE, 0, cipherText, iv.length, dataE.length);
        return cipherText;
    }

    private static boolean hasHeader(byte[] data) {
        return !(data == null || data.length < 16);
    }

    private static byte[] unwrapAndDecrypt(byte[] fullData, byte[] key, a algorithmIdentifier) {
        // Input shorter than 16 bytes cannot hold the IV, so null is returned without attempting
        // decryption.
        if (!hasHeader(fullData)) return null;
        byte[] iv = new byte[16];
        System.arraycopy(fullData, 0, iv, 0, 16);
        e_2 params = deriveLegacyParams(key, iv, SmimeLib.getVersionName());
        return decryptPayload(fullData, key, algorithmIdentifier, params, iv);
    }

    private static byte[] unwrapAndDecryptCompat(byte[] fullData, byte[] key, a algorithmIdentifier) {
        if (!hasHeader(fullData)) return null;
        byte[] iv = new byte[16];
        System.arraycopy(fullData, 0, iv, 0, 16);
        e_2 params = createDefaultLegacyParams(key, iv);
        return decryptPayload(fullData, key, algorithmIdentifier, params, iv);
    }

    private static byte[] decryptPayload(byte[] fullData, byte[] key, a algorithmIdentifier, e_2 params, byte[] iv) {
        if (params == null) return null;
        // Everything after the IV is treated as ciphertext, so a 16-byte input decrypts an empty
        // array.
        byte[] data = new byte[fullData.length - iv.length];
        System.arraycopy(fullData, iv.length, data, 0, data.length);
        ByteArrayInputStream dataIn = new ByteArrayInputStream(data);
        ByteArrayOutputStream dataOut;
        try {
            lib.org.bouncycastle.crypto.c_2 cipher = CipherFactory.createCipher(algorithmIdentifier);
            dataOut = CipherStreams.decrypt(dataIn, data.length, cipher, params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return dataOut.toByteArray();
    }

    /**
     * Encryption and decryption must build the same masked key, so changing the mask string, the
     * version source or the charset makes stored data unreadable. Only the first min(seed length,
     * key length) bytes are XORed, e.g. a 10-byte seed on a 16-byte key changes bytes 0..9 and
     * copies 10..15. The input key array itself is left unchanged. getBytes() here uses the
     * platform default charset, unlike the UTF-8 used in deriveKey.
     */
    private static q deriveLegacyParams(byte[] key, byte[] iv, String versionString) {

        byte[] seedBytes;
        // Depending on h.a(versionString), the seed is either the mask alone or the mask followed
        // by the version string.
        if (lib.org.bouncycastle.util.h.a(versionString)) {
            seedBytes = "KEY_MASK_PLACEHOLDER".getBytes();
        } else
            seedBytes = ("KEY_MASK_PLACEHOLDER" + versionString).getBytes();

        byte[] mixedKey = new byte[key.length];
        int i = 0;
        for (i = 0; i < seedBytes.length && i < key.length; i++)
            mixedKey[i] = (byte) ((seedBytes[i]) ^ (key[i]));
        for (; i < key.length; i++)
            mixedKey[i] = key[i];
        return new q(new p(mixedKey), iv);
    }
    
    @Deprecated
    private static q createDefaultLegacyParams(byte[] key, byte[] iv) {

        byte[] seedBytes;
        String versionString = SmimeLib.getVersion();
        if (lib.org.bouncycastle.util.h.a(versionString)) {
            seedBytes = "KEY_MASK_PLACEHOLDER".getBytes();
        } else
            seedBytes = ("KEY_MASK_PLACEHOLDER" + versionString).getBytes();

        byte[] mixedKey = new byte[key.length];
        int i = 0;
        for (i = 0; i < seedBytes.length && i < key.length; i++)
            mixedKey[i] = (byte) ((seedBytes[i]) ^ (key[i]));
        for (; i < key.length; i++)
            mixedKey[i] = key[i];
        return new q(new p(mixedKey), iv);
    }

    /**
     * Returns SHA256 hash for the input stream
     *
     * @param is input stream
     * @return SHA256 hash value in hexadecimal format
     */
    public static String sha256Hex(InputStream is) throws NoSuchAlgorithmException, IOException {
        // The whole stream is buffered in memory and is not closed here, so the caller keeps
        // ownership of it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        org.apache.commons.io.IOUtils.copy(is, baos);
        byte[] data = baos.toByteArray();
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // BigInteger with signum 1 treats the digest as non-negative, and %X renders it as
        // uppercase hex.
        return String.format("%1$032X", new BigInteger(1, md.digest(data)));
    }
}
