/*
 * Serializable record of one software key slot: its name, email, encrypted PIN, RSA public key and
 * flags for which objects it holds. The PIN is kept only in AES-encrypted form under a
 * caller-supplied key, and it is discarded once a private key is marked present. The public key is
 * transient, so it is written as raw encoded bytes after the default fields and rebuilt from an
 * X.509 spec on read. Slots sort by name.
 */
package pl.meldetro.smimelib.crypto.keystore;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import lib.org.bouncycastle.util.a_2;

import pl.meldetro.smimelib.crypto.AesCrypto;

public class AndroidSoftwareSlotInfo implements Serializable, Comparable<AndroidSoftwareSlotInfo>{
    private static final long serialVersionUID = -8794377222336107295L;

    private String slotName;
    private String email;
    private byte[] pin;
    /**
     * Kept out of default serialization; writeObject and readObject carry it as its encoded bytes
     * instead.
     */
    private transient RSAPublicKey publicKey;
    private int pinTriesRemaining;

    private boolean hasCert;
    private boolean hasPublicKey;
    private boolean hasPrivateKey;
    private boolean hasEmail;

    public AndroidSoftwareSlotInfo(String slotName) {
        this.slotName = slotName;
    }

    public boolean hasEmail(){
        return hasEmail;
    }

    public boolean hasCertificate(){
        return hasCert;
    }

    public boolean hasPrivateKey(){
        return hasPrivateKey;
    }

    public String getEmail(){
        return email;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public int getPinTriesRemaining() {
        return pinTriesRemaining;
    }

    public String getSlotName() {
        return slotName;
    }

    /**
     * Encrypts with AesCrypto under key, then passes the result through a_2.b before storing it;
     * reading it back through getPinCode needs the same key.
     */
    public void setPin(byte[] pin, byte[] key){
        this.pin = a_2.b(AesCrypto.encrypt(pin, key));
    }

    public void setHasCert(){
        this.hasCert = true;
    }

    public byte[] getPinCode(byte[] key){
        byte[] decryptedPin = AesCrypto.decrypt(pin, key);
        return decryptedPin;
    }

    public void setPublicKey(RSAPublicKey key){
        this.publicKey = key;
        hasPublicKey = true;
    }

    public RSAPublicKey getPublicKey(){
        return publicKey;
    }

    /**
     * The key bytes follow the default fields with no length prefix, so readObject has to treat
     * everything left in the stream as the key.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        if (publicKey != null) {
            out.write(publicKey.getEncoded());
        }
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The buffer is sized by in.available(), taking whatever trails the default fields; with
        // zero bytes, publicKey stays null.
        byte[] buff = new byte[in.available()];
        in.read(buff);
        try {
            // A parse failure is only printed, which also leaves publicKey null while hasPublicKey
            // may still be true.
            if (buff.length > 0)
                publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(buff));
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public boolean hasPublicKey() {
        return hasPublicKey;
    }

    /**
     * The encrypted PIN is discarded as soon as the slot gains a private key.
     */
    public void setHasPrivateKey() {
        hasPrivateKey = true;
        pin = null;
    }

    /**
     * Orders by slot name only, so "a" sorts before "b"; a null slot name throws
     * NullPointerException.
     */
    @Override
    public int compareTo(AndroidSoftwareSlotInfo androidSoftwareSlotInfo) {
        return getSlotName().compareTo(androidSoftwareSlotInfo.getSlotName());
    }
}
