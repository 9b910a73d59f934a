package lib.org.bouncycastle.util.b;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.util.io.Streams;

/**
 * Replacement for Bouncy Castle's Streams, relocated and obfuscated as
 * lib.org.bouncycastle.util.b.a: a(InputStream) = readAll.
 */
public class a {
    public static byte[] a(InputStream in) throws IOException {
        return Streams.readAll(in);
    }
}
