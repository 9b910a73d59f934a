/*
 * Stands in as a Token for a slot index that has no remote key slot behind it;
 * RemoteKeyStoreAdapter.getSlot returns one for any index outside the remote slot list. It reports
 * a default KeyState and a null label, and hands back the SlotTable that created it. Every other
 * method throws UnsupportedOperationException.
 */
package pl.meldetro.pcadapter;

import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;

import pl.meldetro.pkiapplet.KeyState;
import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.SlotTable;
import pl.meldetro.pkiapplet.Token;

public class EmptyKeySlot implements Token {

    /**
     * The table that created this slot, so getSlots points back to it.
     */
    private SlotTable keyStore;

    public EmptyKeySlot(SlotTable keyStore) {
        this.keyStore = keyStore;
    }

    @Override
    public SlotTable getSlots() {
        return keyStore;
    }

    @Override
    public KeyState getState() throws SlotException {
        // A fresh KeyState with whatever defaults its constructor sets, so the state of an empty
        // slot can be read without an exception.
        return new KeyState();
    }

    @Override
    public byte[] signData(byte[] bytes) throws SlotException {
        // Operations that need a key throw the unchecked UnsupportedOperationException, not the
        // declared SlotException, so catch blocks for SlotException will not see them.
        throw new UnsupportedOperationException();
    }

    @Override
    public X509Certificate getCertificate() throws SlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public RSAPublicKey getPublicKey() throws SlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public RSAPrivateCrtKey getPrivateKey() throws SlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean verifyPin(byte[] bytes) throws SlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean checkSignature(byte[] bytes) throws SlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getLabel() throws SlotException {
        // Null here, unlike the other accessors, which throw; callers must handle a null label.
        return null;
    }

    @Override
    public String getSerialNumber() throws SlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void initToken(String s, String s2, String s3) throws SlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void selectSlot(int i) throws SlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setKeyPair(RSAPublicKey rsaPublicKey, RSAPrivateCrtKey rsaPrivateCrtKey) throws SlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCertificate(X509Certificate x509Certificate) throws SlotException {
        throw new UnsupportedOperationException();    }

    @Override
    public byte[] readData(short i) throws SlotException {
        throw new UnsupportedOperationException();
    }
}
