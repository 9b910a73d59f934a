package pl.meldetro.smimelib.util;

import java.io.IOException;
import java.io.InputStream;

public class DataReader {

    public static short toShort(byte b1, byte b0) {
        return (short)(((((int)b1 & 0xff) << 8) | ((int)b0 & 0xff)) & 0xffff);
    }

    public static long readLong(byte[] readBuffer, int i) {
        long result = 0;
        for (int idx = 0; idx < 8; idx++) {
            result |= ((long)((int)readBuffer[i + idx] & 0xff))
                    << 8 * (7 - idx);
        }
        return result;
    }

    /**
     * Wrapper for {@link InputStream#read(byte[])} that guarantees that either all of the requested data will be read
     * or an exception is thrown.
     *
     * @param is input stream to read data from
     * @param len length of data to be read
     * @return array of read bytes (length of the array is <code>len</code>
     * @throws java.io.IOException when no more data is available and the requested data length hasn't been yet read
     */
    public static byte[] readFully(InputStream is, int len) throws IOException {
        if (len < 0) {
            throw new IOException("Invalid data length: " + len);
        }
        byte[] data = new byte[len];
        int offset = 0;
        while (offset < len) {
            int read = is.read(data, offset, len - offset);
            if (read < 0) {
                throw new IOException("Data incomplete");
            }
            offset += read;
        }
        return data;
    }
}
