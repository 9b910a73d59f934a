package lib.org.bouncycastle.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Replacement for Bouncy Castle's ASN1Object, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.k_2: the base of the asn1 stubs, each over the real object real().
 * a() = getEncoded, b() = getDEREncoded, c() = toASN1Primitive, d() = toASN1Object, static
 * a(byte[]) = fromByteArray. Equality is that of the encodings.
 */
public abstract class k_2 {
    public abstract ASN1Encodable real();

    public byte[] a() throws IOException {
        return real().toASN1Primitive().getEncoded();
    }

    public byte[] b() {
        try {
            return real().toASN1Primitive().getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public bb c() {
        return bb.wrap(real().toASN1Primitive());
    }

    public bb d() {
        return c();
    }

    public static bb a(byte[] data) throws IOException {
        return bb.wrap(ASN1Primitive.fromByteArray(data));
    }

    /** The real object behind a stub, or the argument itself. */
    public static Object unwrap(Object o) {
        return o instanceof k_2 ? ((k_2) o).real() : o;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k_2 && real().toASN1Primitive().equals(((k_2) o).real().toASN1Primitive());
    }

    @Override
    public int hashCode() {
        return real().toASN1Primitive().hashCode();
    }

    @Override
    public String toString() {
        return real().toString();
    }
}
