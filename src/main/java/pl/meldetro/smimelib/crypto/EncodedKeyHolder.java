/*
 * Wraps an object either as a bn, kept as asn1Value, or as a bh, converted to keyInfo through c.a;
 * other objects leave both fields null, and the bn test comes first.
 */
package pl.meldetro.smimelib.crypto;

import lib.org.bouncycastle.asn1.bh;
import lib.org.bouncycastle.asn1.bn;
import lib.org.bouncycastle.asn1.i.c;

public class EncodedKeyHolder {
    private bn asn1Value = null;
    private c keyInfo = null;

    public EncodedKeyHolder(Object object) {
        if (object instanceof bn) asn1Value = (bn) object;
        else if (object instanceof bh) {
            keyInfo = c.a(object);
        }
    }

    public c getKeyInfo() {
        return keyInfo;
    }

    public bn getAsn1Value() {
        return asn1Value;
    }
}
