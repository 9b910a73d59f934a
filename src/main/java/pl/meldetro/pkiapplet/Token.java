package pl.meldetro.pkiapplet;

import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;

/**
 * One key slot as the commands see it: its state, keys and certificate, and the operations that
 * run on them. getSlots gives the table the slot belongs to.
 */
public interface Token {

    SlotTable getSlots();

    KeyState getState() throws SlotException;

    byte[] signData(byte[] data) throws SlotException;

    X509Certificate getCertificate() throws SlotException;

    RSAPublicKey getPublicKey() throws SlotException;

    RSAPrivateCrtKey getPrivateKey() throws SlotException;

    boolean verifyPin(byte[] pin) throws SlotException;

    boolean checkSignature(byte[] signature) throws SlotException;

    String getLabel() throws SlotException;

    String getSerialNumber() throws SlotException;

    void initToken(String label, String pin, String adminPin) throws SlotException;

    void selectSlot(int slot) throws SlotException;

    void setKeyPair(RSAPublicKey publicKey, RSAPrivateCrtKey privateKey) throws SlotException;

    void setCertificate(X509Certificate certificate) throws SlotException;

    byte[] readData(short length) throws SlotException;
}
