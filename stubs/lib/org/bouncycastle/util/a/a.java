package lib.org.bouncycastle.util.a;

import org.bouncycastle.util.encoders.Base64;

/**
 * Replacement for Bouncy Castle's Base64, relocated and obfuscated as
 * lib.org.bouncycastle.util.a.a: a(byte[]) = encode, b(byte[]) and a(String) = decode.
 */
public class a {
    public static byte[] a(byte[] data) {
        return Base64.encode(data);
    }

    public static byte[] b(byte[] data) {
        return Base64.decode(data);
    }

    public static byte[] a(String data) {
        return Base64.decode(data);
    }
}
