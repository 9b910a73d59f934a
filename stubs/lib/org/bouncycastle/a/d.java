package lib.org.bouncycastle.a;

import java.math.BigInteger;

import org.bouncycastle.cms.SignerId;

import lib.org.bouncycastle.asn1.i.c;
import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.f;

/**
 * Replacement for Bouncy Castle's SignerId (a certificate selector), relocated and obfuscated as
 * lib.org.bouncycastle.a.d.
 */
public class d implements f {
    private final SignerId id;

    public d(byte[] subjectKeyId) {
        id = new SignerId(subjectKeyId);
    }

    public d(c issuer, BigInteger serialNumber) {
        id = new SignerId(issuer.real(), serialNumber);
    }

    public boolean a(Object o) {
        return id.match(o instanceof b ? ((b) o).real() : o);
    }
}
