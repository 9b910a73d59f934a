package lib.org.bouncycastle.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Replacement for Bouncy Castle's ASN1Primitive factory, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.k_2: static a(byte[]) = fromByteArray.
 */
public abstract class k_2 extends ASN1Object {
    public static bb a(byte[] data) throws IOException {
        return bb.wrap(ASN1Primitive.fromByteArray(data));
    }
}
