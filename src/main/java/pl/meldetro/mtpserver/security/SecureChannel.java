/*
 * Holds one session's DH key pair and derived keys and applies them to messages. Calls must follow
 * the handshake order: generateKeys comes before getPublicKeyBytes. deriveKeys, given the peer's
 * public value, must then run before any MAC, encryption or SAS method, since those read the keys
 * it sets.
 */
package pl.meldetro.mtpserver.security;

import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.interfaces.DHPublicKey;

public class SecureChannel {
    protected KeyPair keyPair;
    private byte[] sharedSecret;
    private byte[] macKey;
    private byte[] encKey;
	private CryptoHelper crypto= new CryptoHelper();

    public void generateKeys() throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        keyPair = crypto.generateKeyPair();
    }

    public byte[] getPublicKeyBytes() {
        return ((DHPublicKey)keyPair.getPublic()).getY().toByteArray();
    }

    public void deriveKeys(byte[] encodedPublicKey) throws GeneralSecurityException {
        PublicKey publicKey = crypto.decodePublicKey(encodedPublicKey);
        sharedSecret = crypto.deriveSecret(keyPair.getPrivate(), publicKey);
        // Distinct HKDF labels turn the one shared secret into independent 16-byte keys: an HMAC
        // key and an AES-128 key.
        macKey = crypto.hkdf(sharedSecret, null, "SIG".getBytes(), 16);
        encKey = crypto.hkdf(sharedSecret, null, "ENC".getBytes(), 16);
    }

    public String getSasCode() throws GeneralSecurityException {
        // Six derived bytes encode to exactly eight Base64 characters with no padding, since six
        // is a multiple of three.
        return Base64.encodeToString(crypto.hkdf(sharedSecret, null, "SAS".getBytes(), 6), Base64.NO_WRAP);
    }

    public void addMac(Message2 msg) throws InvalidKeyException, NoSuchAlgorithmException {
        byte[] mac = crypto.hmacSha256(macKey, msg.getPayload());
        msg.setMac(mac);
    }

    public boolean verifyMac(Message2 msg) throws InvalidKeyException, NoSuchAlgorithmException {
        byte[] mac = crypto.hmacSha256(macKey, msg.getPayload());
        byte[] received = msg.getMac();
        // MessageDigest.isEqual compares in time that does not depend on where the bytes differ,
        // and a missing received MAC fails verification.
        return (mac != null && received != null && MessageDigest.isEqual(mac, received));
    }

    public byte[] decryptMessage(Message2 msg) throws GeneralSecurityException, IOException {
        byte[] data = msg.getPayload();
        // The payload is a 16-byte IV followed by AES-CBC ciphertext, the same layout that
        // encryptMessage builds.
        byte[] iv = Arrays.copyOfRange(data, 0, 16);
        data = Arrays.copyOfRange(data, 16, data.length);
        return crypto.aesCbcProcess(data, encKey, iv, false);
    }

    public Message2 encryptMessage(byte[] data) throws GeneralSecurityException, IOException {
        byte[] iv = generateIv();
        byte[] enc = crypto.aesCbcProcess(data, encKey, iv, true);
        byte[] payload = Arrays.copyOf(iv, iv.length + enc.length);
        System.arraycopy(enc, 0, payload, 16, enc.length);
        Message2 msg = new Message2((byte) 68);
        msg.setPayload(payload);
        return msg;
    }

    protected byte[] generateIv() {
        byte[] buf = new byte[16];
        // A fresh random IV per message, so equal plaintexts encrypt differently.
        new SecureRandom().nextBytes(buf);
        return buf;
    }

    public void wipeKeys() {
        // Each key array is zeroed in place, and is skipped if deriveKeys never ran.
        if(null != sharedSecret)
            Arrays.fill(sharedSecret, (byte)0);
        if(null != macKey)
            Arrays.fill(macKey, (byte)0);
        if(null != encKey)
            Arrays.fill(encKey, (byte)0);
    }
}
