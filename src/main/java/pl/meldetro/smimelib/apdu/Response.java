/*
 * Splits a raw reply into its data part and the two trailing status bytes, and joins them back
 * together with toBytes.
 */
package pl.meldetro.smimelib.apdu;

/**
 * Response data:
 * [<--------- data --------->] [- SW1 -] [- SW2 -]
 *    n-2 bytes of data           1 byte    1 byte
 */
public class Response {
    private byte[] data;
    private byte sw1;
    private byte sw2;

    public Response(byte[] data, byte sw1, byte sw2) {
        this.data = data;
        this.sw1 = sw1;
        this.sw2 = sw2;
    }

    public Response(byte[] response) {
        // A reply of exactly 2 bytes leaves data null, and a shorter one makes an index below
        // negative, which throws ArrayIndexOutOfBoundsException. For example, 11 22 33 44 gives
        // data 11 22, sw1 0x33 and sw2 0x44.
        if (response.length > 2) {
            data = new byte[response.length - 2];
            System.arraycopy(response, 0, data, 0, data.length);
        }
        sw1 = response[(response.length - 2)];
        sw2 = response[(response.length - 1)];
    }

    public boolean matchesStatus(byte sw1, byte sw2) {
        return sw1 == this.sw1 && sw2 == this.sw2;
    }

    public byte[] getData() {
        return data;
    }

    public byte getSw1() {
        return sw1;
    }

    public byte getSw2() {
        return sw2;
    }

    public byte[] toBytes(){
        // Null data counts as empty, so a Response built from a 2-byte reply turns back into the
        // same 2 bytes.
        int dataLength = data != null ? data.length : 0;
        byte[] responseBytes = new byte[dataLength + 2];
        if(data != null) System.arraycopy(data,0, responseBytes,0,dataLength);
        responseBytes[dataLength] = sw1;
        responseBytes[dataLength+1] = sw2;

        return responseBytes;
    }
}
