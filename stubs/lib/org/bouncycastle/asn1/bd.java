package lib.org.bouncycastle.asn1;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;

/**
 * Replacement for Bouncy Castle's DEROctetString, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.bd.
 */
public class bd extends m {
    public bd(byte[] octets) {
        super(new DEROctetString(octets));
    }

    bd(ASN1OctetString octets) {
        super(octets);
    }
}
