/*
 * Contract for an object that owns the app's key pair and certificate: generating keys, encrypting
 * and decrypting data, resetting, and reporting readiness.
 */
package pl.meldetro.smimelib.crypto.keys;

public interface AppKeyState {
    void setCertificate(byte[] cert);
    byte[] getCertificate();
    byte[] encrypt(byte[] data, byte[] publicKey);
    byte[] getPublicKey();
    byte[] decrypt(byte[] data) throws Exception;
    byte[] decryptPrivateKey();
    boolean isReady();
    void generateKeys();
    void reset();
    void clearCertificate();
}
