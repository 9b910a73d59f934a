package pl.meldetro.pkiapplet.command;

import java.util.Arrays;

/**
 * Data collected over several commands (key parts, a certificate, data to sign) and scratch room
 * for replies longer than one APDU. getStorage and getCommands both name this one buffer.
 */
public class DataBuffer {
    private byte[] data = new byte[2048];
    private short length;

    public DataBuffer getStorage() {
        return this;
    }

    public DataBuffer getCommands() {
        return this;
    }

    public void clear() {
        length = 0;
    }

    public void append(byte[] src, short offset, short len) {
        if (length + len > data.length) {
            data = Arrays.copyOf(data, Math.max(2 * data.length, length + len));
        }
        System.arraycopy(src, offset, data, length, len);
        length += len;
    }

    public void write(byte[] src, short offset, short len) {
        append(src, offset, len);
    }

    public void read(byte[] dest, short destOffset, short offset, short len) {
        System.arraycopy(data, offset, dest, destOffset, len);
    }

    public short getLength() {
        return length;
    }

    /**
     * The buffer's own array, at least 2048 bytes, also usable as scratch room.
     */
    public byte[] getBytes() {
        return data;
    }

    public byte[] toBytes() {
        return data;
    }
}
