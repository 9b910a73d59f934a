package lib.org.bouncycastle.asn1;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Replacement for Bouncy Castle's DEROutputStream, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.o: a(int, int) = writeTag (identifier octets of the given class and
 * form flags and tag number). Written here: Bouncy Castle 1.87 no longer lets it be subclassed.
 */
public class o extends FilterOutputStream {
    public o(OutputStream out) {
        super(out);
    }

    public void a(int flags, int tagNo) throws IOException {
        if (tagNo < 31) {
            out.write(flags | tagNo);
            return;
        }
        out.write(flags | 0x1f);
        int shift = 28;
        while (shift > 0 && (tagNo >>> shift) == 0) {
            shift -= 7;
        }
        for (; shift > 0; shift -= 7) {
            out.write(0x80 | ((tagNo >>> shift) & 0x7f));
        }
        out.write(tagNo & 0x7f);
    }
}
