package lib.org.bouncycastle.util.a;

import org.bouncycastle.util.encoders.Hex;

/**
 * Replacement for Bouncy Castle's Hex, relocated and obfuscated as
 * lib.org.bouncycastle.util.a.d: a(byte[]) = encode.
 */
public class d {
    public static byte[] a(byte[] data) {
        return Hex.encode(data);
    }
}
