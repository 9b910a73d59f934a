package lib.org.bouncycastle.asn1.d;

import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;

import lib.org.bouncycastle.asn1.l;

/**
 * Replacement for Bouncy Castle's OIWObjectIdentifiers, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.d.a: i = idSHA1.
 */
public class a {
    public static final l i = new l(OIWObjectIdentifiers.idSHA1);
}
