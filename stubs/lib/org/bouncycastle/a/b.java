package lib.org.bouncycastle.a;

import java.math.BigInteger;

import org.bouncycastle.cms.KeyTransRecipientId;

import lib.org.bouncycastle.asn1.i.c;
import lib.org.bouncycastle.util.f;

/**
 * Replacement for Bouncy Castle's KeyTransRecipientId (a certificate selector), relocated and
 * obfuscated as lib.org.bouncycastle.a.b.
 */
public class b implements f {
    private final KeyTransRecipientId id;

    public b(byte[] subjectKeyId) {
        id = new KeyTransRecipientId(subjectKeyId);
    }

    public b(c issuer, BigInteger serialNumber) {
        id = new KeyTransRecipientId(issuer.real(), serialNumber);
    }

    /**
     * Certificate stubs are matched through their real holder; any other argument passes through
     * unchanged.
     */
    public boolean a(Object o) {
        return id.match(o instanceof lib.org.bouncycastle.cert.b ? ((lib.org.bouncycastle.cert.b) o).real() : o);
    }
}
