package lib.org.bouncycastle.asn1;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.DERBitString;

/**
 * Replacement for Bouncy Castle's DERBitString, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.an: e() = getBytes.
 */
public class an extends bb {
    public an(byte[] bits) {
        super(new DERBitString(bits));
    }

    an(ASN1BitString bits) {
        super(bits);
    }

    public byte[] e() {
        return ((ASN1BitString) real()).getBytes();
    }
}
