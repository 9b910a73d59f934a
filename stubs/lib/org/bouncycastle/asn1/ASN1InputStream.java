package lib.org.bouncycastle.asn1;

import java.io.IOException;

/**
 * Replacement for Bouncy Castle's ASN1InputStream (relocated): readObject gives the stub of the
 * object read.
 */
public class ASN1InputStream {
    private final org.bouncycastle.asn1.ASN1InputStream in;

    public ASN1InputStream(byte[] data) {
        in = new org.bouncycastle.asn1.ASN1InputStream(data);
    }

    public bb readObject() throws IOException {
        return bb.wrap(in.readObject());
    }
}
