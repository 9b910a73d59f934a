package lib.org.bouncycastle.asn1.e;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

import lib.org.bouncycastle.asn1.l;

/**
 * Replacement for Bouncy Castle's PKCSObjectIdentifiers, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.e.k: the OIDs the code uses.
 */
public class k {
    public static final l h_ = new l(PKCSObjectIdentifiers.rsaEncryption);
    public static final l j_ = new l(PKCSObjectIdentifiers.sha1WithRSAEncryption);
    public static final l F = new l(PKCSObjectIdentifiers.md2WithRSAEncryption);
    public static final l G = new l(PKCSObjectIdentifiers.md4WithRSAEncryption);
    public static final l H = new l(PKCSObjectIdentifiers.md5WithRSAEncryption);
    public static final l O = new l(PKCSObjectIdentifiers.signedData);
    public static final l B = new l(PKCSObjectIdentifiers.des_EDE3_CBC);
    public static final l ah = new l(PKCSObjectIdentifiers.pkcs_9_at_localKeyId);
}
