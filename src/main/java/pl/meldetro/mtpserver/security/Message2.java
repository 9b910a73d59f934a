/*
 * Models one protocol frame and converts it to and from bytes. The layout is a type byte, a
 * subtype byte, a flags byte, a two-byte big-endian payload length, the payload, and then a MAC
 * filling every remaining byte. encode and decodeInto share this layout, and parse builds a
 * default message and decodes into it.
 */
package pl.meldetro.mtpserver.security;

import java.util.Arrays;

public class Message2 {
    private byte type;
    private byte subtype; // sub-type
    private byte flags;
    private byte[] payload; // 0..65535 bytes of payload
    private byte[] mac;

    public Message2() {
        subtype = 0x01; // default
        flags = 0x00; // default
    }

    public Message2(byte type) {
        this();
        this.type = type;
    }

    public byte getType() {
        return type;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getMac() {
        return mac;
    }

    public void setMac(byte[] mac) {
        this.mac = mac;
    }

    public boolean hasMac() {
        return mac != null;
    }

    public void decodeInto(byte[] data) {
        type = data[0];
        subtype = data[1];
        flags = data[2];
        // Big-endian unsigned length: bytes 0x01 0x02 give 258, so the payload spans indexes 5 to
        // 262 and everything from 263 on is the MAC.
        int payloadLen = (toUnsigned(data[3]) << 8) | (toUnsigned(data[4]));
        int ofs = 5 + payloadLen;
        if (payloadLen > 0) {
            payload = Arrays.copyOfRange(data, 5, ofs);
        }
        // The MAC has no length field; it is whatever follows the payload, and no trailing bytes
        // means no MAC.
        if (data.length > ofs) {
            mac = Arrays.copyOfRange(data, ofs, data.length);
        } else {
            mac = null;
        }
    }

    public byte[] encode() {
        int payloadLen = payload != null ? payload.length : 0;
        // The length must fit in the two header bytes, so 65535 is the largest allowed payload.
        if (payloadLen >= 65536) {
            throw new IllegalStateException("invalid content length: " + payloadLen);
        }
        int macLen = hasMac() ? mac.length : 0;
        byte[] buf = new byte[payloadLen + 5 + macLen];
        buf[0] = type;
        buf[1] = subtype;
        buf[2] = flags;
        buf[3] = (byte) ((payloadLen >> 8) & 0xff);
        buf[4] = (byte) (payloadLen & 0xff);
        if (payloadLen > 0) {
            System.arraycopy(payload, 0, buf, 5, payloadLen);
        }
        if (hasMac()) {
            System.arraycopy(mac, 0, buf, payloadLen + 5, mac.length);
        }
        return buf;
    }

    /**
     * Masks a byte to 0..255 so that negative bytes do not sign-extend into the length.
     */
    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    public static Message2 parse(byte[] data) {
        Message2 msg = new Message2();
        msg.decodeInto(data);
        return msg;
    }

    @Override
    public int hashCode() {
        int hc = (type & 0xff) << 24
                | (flags & 0xff) << 16;
        if (payload != null && payload.length > 0)
            hc |= payload[0] << 8;
        if (mac != null && mac.length > 0)
            hc |= mac[0] << 8;
        return hc;
    }

    @Override
    public boolean equals(Object o) {
        // Payload and MAC are compared by content, and two null arrays count as equal.
        if (o == null || !(o instanceof Message2)) return false;
        Message2 msg = (Message2) o;
        return
                this.type == msg.type
                        && this.subtype == msg.subtype
                        && this.flags == msg.flags
                        && Arrays.equals(this.payload, msg.payload)
                        && Arrays.equals(this.mac, msg.mac);
    }
}
