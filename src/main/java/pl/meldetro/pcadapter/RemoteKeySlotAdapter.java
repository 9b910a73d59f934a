/*
 * Adapts one remote key slot to the Token interface. Read operations call the remote slot and wrap
 * any SecurePhoneException in a SlotException that keeps the cause. PIN and signature checks
 * return true without a remote call. Private key access, initialization, slot selection, writes
 * and data reads throw UnsupportedOperationException. Each instance keeps the SlotTable that
 * created it and returns it from getSlots.
 */
package pl.meldetro.pcadapter;

import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;

import pl.meldetro.pkiapplet.KeyState;
import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.SlotTable;
import pl.meldetro.pkiapplet.Token;
import pl.meldetro.securephone.remote.SlotStatusInfo;
import pl.meldetro.securephone.remote.client.RemoteKeySlot;
import pl.meldetro.securephone.remote.client.SecurePhoneException;

/**
 * Token backed by a remote key slot. Supported operations are delegated to the remote key slot.
 */
public class RemoteKeySlotAdapter implements Token {

    /**
     * Remote key slot connected to this class.
     */
    private final RemoteKeySlot remoteSlot;

    /**
     * Owning table, which is the RemoteKeyStoreAdapter when the adapter is built by its
     * createSlot.
     */
    private final SlotTable keyStore;

    public RemoteKeySlotAdapter(RemoteKeySlot remoteSlot, SlotTable keyStore) {
        this.remoteSlot = remoteSlot;
        this.keyStore = keyStore;
    }

    @Override
    public SlotTable getSlots() {
        return keyStore;
    }

    /**
     * Get status of connected key slot.
     *
     * @return status of connected key slot.
     * @throws SlotException
     */
    @Override
    public KeyState getState() throws SlotException {
        // One remote status call fills a fresh KeyState; nothing is cached, so a change on the
        // remote side shows up only on the next getState call.
        SlotStatusInfo status;
        try {
            status = remoteSlot.getSlotStatus();
            KeyState ret = new KeyState();
            ret.setPinSet(status.isReady());
            ret.setPinVerified(status.isLocked());
            ret.setReadOnly(status.isBlocked());
            ret.setModifiable(status.isPresent());
            ret.setPublicKeyPresent(status.isInitialized());
            ret.setPrivateKeyPresent(status.isError());
            ret.setCertificatePresent(status.isPinRequired());
            // The three int setters take the slot id, slot type and slot count. For example, a
            // remote slot with id 2, type 1 and count 8 yields key length 2, data offset 1 and
            // certificate length 8.
            ret.setKeyLength(status.getSlotId());
            ret.setDataOffset(status.getSlotType());
            ret.setCertificateLength(status.getSlotCount());
            return ret;
        } catch (SecurePhoneException e) {
            throw new SlotException("unable to get slot status", e);
        }
    }

    /**
     * Sign data using the remote key slot.
     *
     * @param data data to be signed
     * @return signed data
     * @throws SlotException
     */
    @Override
    public byte[] signData(byte[] data) throws SlotException {
        byte[] ret = null;
        try {
            // Signing goes through the remote slot's encrypt call, and the bytes it returns are
            // passed back unchanged.
            ret = remoteSlot.encrypt(data);
        } catch (SecurePhoneException e) {
            throw new SlotException("unable to sign data", e);
        }
        return ret;
    }


    @Override
    public X509Certificate getCertificate() throws SlotException {
        X509Certificate ret = null;
        try {
            // The remote certificate is returned as is; only a SecurePhoneException is turned into
            // a SlotException.
            ret = remoteSlot.getCertificate();
        } catch (SecurePhoneException e) {
            throw new SlotException("unable to get certificate", e);
        }
        return ret;
    }

    /**
     * @return public key of connected key slot.
     * @throws SlotException
     */
    @Override
    public RSAPublicKey getPublicKey() throws SlotException {
        RSAPublicKey ret = null;
        try {
            ret = remoteSlot.getPublicKey();
        } catch (SecurePhoneException e) {
            throw new SlotException("unable to get public key", e);
        }
        return ret;
    }

    @Override
    public RSAPrivateCrtKey getPrivateKey() throws SlotException {
        throw new UnsupportedOperationException();
    }

    /**
     * @return always true
     * @throws SlotException
     */
    @Override
    public boolean verifyPin(byte[] pin) throws SlotException {
        // Returns true for any input, including null or empty, and never contacts the remote slot,
        // so a PIN check always passes here.
        return true;
    }

    @Override
    public boolean checkSignature(byte[] signature) throws SlotException {
        // Likewise returns true for any signature bytes, with no check against the remote slot.
        return true;
    }

    /**
     * @return email related to connected key slot
     * @throws SlotException
     */
    @Override
    public String getLabel() throws SlotException {
        String ret;
        try {
            // The remote slot label is used as this token's label.
            ret = remoteSlot.getSlotLabel();
        } catch (SecurePhoneException e) {
            throw new SlotException("unable to get email", e);
        }
        return ret;
    }

    /**
     * @return unique key slot description
     * @throws SlotException
     */
    @Override
    public String getSerialNumber() throws SlotException {
        String ret;
        try {
            // Joins model and manufacturer with an underscore: model M1 and manufacturer F2 give
            // "M1_F2". If either getter throws, no partial string is returned.
            ret = remoteSlot.getModel() + "_" + remoteSlot.getManufacturer();
        } catch (SecurePhoneException e) {
            throw new SlotException("unable to get slot id", e);
        }
        return ret;
    }

    /**
     * Init token is not supported in this implementation.
     */
    @Override
    public void initToken(String label, String pin, String adminPin) throws SlotException {
        // Throws the unchecked UnsupportedOperationException rather than SlotException, like the
        // other unsupported selection and write methods below.
        throw new UnsupportedOperationException();
    }

    @Override
    public void selectSlot(int slot) throws SlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setKeyPair(RSAPublicKey rsaPublicKey, RSAPrivateCrtKey rsaPrivateCrtKey) throws SlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setCertificate(X509Certificate x509Certificate) throws SlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] readData(short i) throws SlotException {
        throw new UnsupportedOperationException();
    }
}
