/*
 * Decodes one 17-byte slot record from a byte array into counters and flags, with the slot id
 * supplied by the caller. Fields are read at fixed positions from the offset, two-byte values go
 * through DataReader.toShort, and toString prints them all for logging.
 */
package pl.meldetro.smimelib.crypto.smartcard;

import pl.meldetro.smimelib.util.DataReader;

public class SlotInfo {

    private byte slotId;
    private short emailLength;
    private boolean pukInitialized;
    private byte pukRemaining;
    private boolean pinInitialized;
    private byte pinRemaining;
    private short publicKeyObjects;
    private boolean privateKeyPresent;
    private short certificateObjects;
    // attributes of [private key, public key, certificate]
    private short[] attributes;

    public SlotInfo(byte slotId, byte[] data, int offset) {
        // a slot record is 17 bytes long
        if (offset + 17 > data.length) {
            throw new IllegalArgumentException("not enough data to extract slot status");
        }
        this.slotId = slotId;
        int inputPos = offset;
        this.emailLength = DataReader.toShort(data[inputPos], data[inputPos + 1]);
        inputPos += 2;
        // A flag counts as set only when its byte is exactly 1; any other value reads as false.
        this.pukInitialized = (data[inputPos] == 1);
        inputPos += 1;
        // Bytes are signed in Java, so a stored count above 127 reads back negative.
        this.pukRemaining = data[inputPos];
        inputPos += 1;
        this.pinInitialized = (data[inputPos] == 1);
        inputPos += 1;
        this.pinRemaining = data[inputPos];
        inputPos += 1;
        // These are record bytes 6-7; byte 8 holds the private-key flag and bytes 9-10 the
        // certificate count.
        this.publicKeyObjects = DataReader.toShort(data[inputPos], data[inputPos + 1]);
        inputPos += 2;
        this.privateKeyPresent = (data[inputPos] == 1);
        inputPos += 1;
        this.certificateObjects = DataReader.toShort(data[inputPos], data[inputPos + 1]);
        inputPos += 2;
        attributes = new short[3];
        // inputPos moves in the update clause, so the three values come from record bytes 11-12,
        // 13-14 and 15-16, ending exactly at the 17-byte limit.
        for (int i = 0; i < 3; inputPos += 2, i++) {
            attributes[i] = DataReader.toShort(data[inputPos], data[inputPos + 1]);
        }
    }

    @Override
    public String toString() {
        return " SlotInfo " + slotId +
                " EmailLength: " + emailLength +
                " PUK [init: " + pukInitialized +
                ", rem: " + pukRemaining +
                "] PIN [init: " + pinInitialized +
                ", rem: " + pinRemaining +
                "] Objects [PubKey " + publicKeyObjects +
                ", PrivKey " + privateKeyPresent +
                ", Cert " + certificateObjects +
                "] Attribs [PrivKey " + attributes[0] +
                ", PubKey " + attributes[1] +
                ", Cert " + attributes[2] + "]";
    }

    public boolean isPrivateKeyPresent() {
        return privateKeyPresent;
    }

    public short getPublicKeyObjects() {
        return publicKeyObjects;
    }

    public short getCertificateObjects() {
        return certificateObjects;
    }

    public short getEmailLength(){
        return emailLength;
    }

    public byte getPukRemaining() {
        return pukRemaining;
    }

    public byte getPinRemaining() {
        return pinRemaining;
    }

    public byte getSlotId() {
        return slotId;
    }
}
