package lib.org.bouncycastle.asn1.i.a;

import org.bouncycastle.asn1.x500.style.BCStyle;

import lib.org.bouncycastle.asn1.l;

/**
 * Replacement for Bouncy Castle's BCStyle, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.i.a.c: the attribute OIDs the code uses (m = CN, G = O, d = OU).
 */
public class c {
    public static final l m = new l(BCStyle.CN);
    public static final l G = new l(BCStyle.O);
    public static final l d = new l(BCStyle.OU);
}
