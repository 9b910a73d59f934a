package lib.org.bouncycastle.asn1.j;

import org.bouncycastle.asn1.ASN1BitString;

import lib.org.bouncycastle.asn1.ASN1Object;

/**
 * Replacement for Bouncy Castle's KeyUsage (a DERBitString in older Bouncy Castle), relocated and
 * obfuscated as lib.org.bouncycastle.asn1.j.i: static b(Extension) = getInstance of its value,
 * g() = intValue.
 */
public class i extends ASN1Object {
    private final ASN1BitString bits;

    public i(i usage) {
        this.bits = usage.bits;
    }

    private i(ASN1BitString bits) {
        this.bits = bits;
    }

    public ASN1BitString real() {
        return bits;
    }

    public static i b(q extension) {
        return extension == null ? null : new i(ASN1BitString.getInstance(extension.real().getParsedValue()));
    }

    public int g() {
        return bits.intValue();
    }
}
