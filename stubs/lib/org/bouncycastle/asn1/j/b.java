package lib.org.bouncycastle.asn1.j;

import java.math.BigInteger;

import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.GeneralNames;

import lib.org.bouncycastle.asn1.k_2;

/**
 * Replacement for Bouncy Castle's AuthorityKeyIdentifier, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.j.b: static a(Extension) = getInstance of its value, e() =
 * getKeyIdentifier, f() = getAuthorityCertIssuer, g() = getAuthorityCertSerialNumber.
 */
public class b extends k_2 {
    private final AuthorityKeyIdentifier aki;

    b(AuthorityKeyIdentifier aki) {
        this.aki = aki;
    }

    public AuthorityKeyIdentifier real() {
        return aki;
    }

    public static b a(q extension) {
        return extension == null ? null : new b(AuthorityKeyIdentifier.getInstance(extension.real().getParsedValue()));
    }

    public byte[] e() {
        return aki.getKeyIdentifier();
    }

    public g f() {
        GeneralNames names = aki.getAuthorityCertIssuer();
        return names == null ? null : new g(names);
    }

    public BigInteger g() {
        return aki.getAuthorityCertSerialNumber();
    }
}
