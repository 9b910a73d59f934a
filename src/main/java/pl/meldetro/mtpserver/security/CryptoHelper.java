/*
 * Wraps the JCA primitives the secure channel needs: Diffie-Hellman key generation, public key
 * decoding and secret agreement over one fixed group, HKDF-SHA256 derivation, AES-CBC with PKCS5
 * padding, and HMAC-SHA256. Each method gets a fresh JCA engine per call, and the only shared
 * state is the group parameters. As a result, generateKeyPair, decodePublicKey and deriveSecret
 * all work with the same modulus and generator.
 */
package pl.meldetro.mtpserver.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    /**
     * Fixed DH group with generator 2. Both peers must use this same modulus, or their keys will
     * not decode and agree.
     */
    private DHParameterSpec dhParams = new DHParameterSpec(
    	new BigInteger("5809605995369958062791915965639201402176612226902900533702900882779736177890990861472094774477339581147373410185646378328043729800750470098210924487866935059164371588168047540943981644516632755067501626434556398193186628990071248660819361205119793693985433297036118232914410171876807536457391277857011849897410207519105333355801121109356897459426271845471397952675959440793493071628394122780510124618488232602464649876850458861245784240929258426287699705312584509625419513463605155428017165714465363094021609290561084025893662561222573202082865797821865270991145082200656978177192827024538990239969175546190770645685893438011714430426409338676314743571154537142031573004276428701433036381801705308659830751190352946025482059931306571004727362479688415574702596946457770284148435989129632853918392117997472632693078113129886487399347796982772784615865232621289656944284216824611318709764535152507354116344703769998514148343807"),
    	new BigInteger("2"));

    public KeyPair generateKeyPair() throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyPairGenerator keyGen = KeyPairGenerator.getInstance("DH");
        keyGen.initialize(dhParams);
        KeyPair keyPair = keyGen.generateKeyPair();
        return keyPair;
    }

    public PublicKey decodePublicKey(byte[] encodedPublicKey) throws InvalidKeySpecException,
            NoSuchAlgorithmException {
        KeyFactory keyFactory = KeyFactory.getInstance("DH");
        // The bytes are read as an unsigned big-endian Y value, so a leading zero sign byte, as
        // BigInteger.toByteArray can emit, leaves the key unchanged.
        return keyFactory.generatePublic(new DHPublicKeySpec(new BigInteger(1, encodedPublicKey),
                dhParams.getP(), dhParams.getG()));
    }

    public byte[] deriveSecret(Key privKey, Key publicKey) throws NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidAlgorithmParameterException {
        KeyAgreement keyAgreement = KeyAgreement.getInstance("DH");
        keyAgreement.init(privKey, dhParams);
        // A single doPhase marked as the last phase, since two-party DH needs only the peer's
        // public key.
        keyAgreement.doPhase(publicKey, true);
        byte[] secret = keyAgreement.generateSecret();
        return secret;
    }

    public byte[] hkdf(byte[] ikm, byte[] salt, byte[] info, int l) throws NoSuchAlgorithmException,
            InvalidKeyException {
        // Runs extract and then expand. With a null salt, Hkdf uses an all-zero key of MAC length,
        // and l may be at most 255 * 32 bytes. For l = 16, one HMAC block is computed and cut to
        // 16 bytes.
        Hkdf hkdf = Hkdf.create("SHA256");
        byte[] prk = hkdf.extract(salt, ikm);
        byte[] okm = hkdf.expand(prk, info, l);
        return okm;
    }

    public byte[] aesCbcProcess(byte[] data, byte[] encryptionKey, byte[] iv, boolean encrypt)
            throws GeneralSecurityException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(
                    encryptionKey,
                    "AES"),
                    new IvParameterSpec(iv));
            in = new CipherInputStream(new ByteArrayInputStream(data), cipher);
            // Reads one block at a time through the CipherInputStream. With PKCS5 padding,
            // encrypting 20 bytes yields 32 and encrypting 16 also yields 32, while decrypting
            // strips the padding.
            byte[] buffer = new byte[cipher.getBlockSize()];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            closeQuietly(in);
            // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
            // the collected bytes.
            closeQuietly(out);
        }
        return out.toByteArray();
    }

    /**
     * Null-safe close that prints an IOException instead of throwing it, so cleanup in the finally
     * block cannot replace the method's result or its exception.
     */
    private void closeQuietly(Closeable in) {
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public byte[] hmacSha256(byte[] key, byte[] payload) throws NoSuchAlgorithmException,
            InvalidKeyException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(payload);
    }
}
