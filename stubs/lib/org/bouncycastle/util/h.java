package lib.org.bouncycastle.util;

import org.bouncycastle.util.Strings;
import org.bouncycastle.util.encoders.Hex;

/**
 * Replacement for the app's string helpers in its relocated Bouncy Castle
 * (lib.org.bouncycastle.util.h): a(String) = null or empty, a(String, char) = Strings.split,
 * a(byte[]) = hex, a(byte[], int) = hex in groups of the given number of bytes separated by
 * spaces, a(short, int, int) = the number in the given radix, zero-padded to the given width.
 */
public class h {
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }

    public static String[] a(String s, char delimiter) {
        return Strings.split(s, delimiter);
    }

    public static String a(byte[] data) {
        return Strings.toUpperCase(Hex.toHexString(data));
    }

    public static String a(byte[] data, int group) {
        StringBuilder out = new StringBuilder();
        String hex = a(data);
        for (int i = 0; i < hex.length(); i += 2 * group) {
            if (i > 0) out.append(' ');
            out.append(hex, i, Math.min(hex.length(), i + 2 * group));
        }
        return out.toString();
    }

    public static String a(short value, int radix, int width) {
        StringBuilder out = new StringBuilder(Strings.toUpperCase(Integer.toString(value & 0xffff, radix)));
        while (out.length() < width) out.insert(0, '0');
        return out.toString();
    }
}
