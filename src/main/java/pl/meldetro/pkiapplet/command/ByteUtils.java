package pl.meldetro.pkiapplet.command;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class ByteUtils {

    public static byte[] copyRange(byte[] src, short offset, short length) {
        return Arrays.copyOfRange(src, offset, offset + length);
    }

    /**
     * Drops the sign byte that BigInteger.toByteArray puts in front of a value whose top bit is
     * set.
     */
    public static byte[] stripLeadingZero(byte[] value) {
        return value.length > 1 && value[0] == 0 ? Arrays.copyOfRange(value, 1, value.length) : value;
    }

    public static String toAscii(byte[] src, short offset, short length) {
        return new String(src, offset, length, StandardCharsets.US_ASCII);
    }
}
