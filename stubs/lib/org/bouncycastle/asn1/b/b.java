package lib.org.bouncycastle.asn1.b;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

import lib.org.bouncycastle.asn1.l;

/**
 * Replacement for Bouncy Castle's NISTObjectIdentifiers, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.b.b: the AES-CBC OIDs.
 */
public class b {
    public static final l h = new l(NISTObjectIdentifiers.id_aes128_CBC);
    public static final l o = new l(NISTObjectIdentifiers.id_aes192_CBC);
    public static final l v = new l(NISTObjectIdentifiers.id_aes256_CBC);
}
