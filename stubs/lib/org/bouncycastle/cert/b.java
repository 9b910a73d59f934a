package lib.org.bouncycastle.cert;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1IA5String;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.cert.bc.BcX509ExtensionUtils;
import org.bouncycastle.crypto.util.PublicKeyFactory;

import lib.javame.b.s;
import lib.javame.b.y;
import lib.org.bouncycastle.asn1.bb;
import lib.org.bouncycastle.asn1.bc;
import lib.org.bouncycastle.asn1.i.c;
import lib.org.bouncycastle.asn1.j.m;
import lib.org.bouncycastle.asn1.j.p;
import lib.org.bouncycastle.asn1.j.q;
import lib.org.bouncycastle.asn1.l;
import lib.org.bouncycastle.operator.ContentVerifierProvider;

/**
 * Replacement for the app's patched Bouncy Castle X509CertificateHolder, relocated and
 * obfuscated as lib.org.bouncycastle.cert.b, over the real holder. The kept name
 * X509CertificateHolder is a subclass, so the members of both names are here. Bouncy Castle's:
 * a(OID) = getExtension, a(Date) = isValidOn, a(ContentVerifierProvider) = isSignatureValid,
 * a() = getVersionNumber, b() = getCriticalExtensionOIDs, d() = getSerialNumber, e() = getIssuer,
 * f() = getSubject, g() = getNotBefore, h() = getNotAfter, i() = getSubjectPublicKeyInfo,
 * k() = getSignatureAlgorithm, l() = getEncoded. The app's own, worked out from their callers:
 * o() e-mail address, p() display name (also getDisplayName), q() issuer name, m() CA by basic
 * constraints, n() self-issued, b(boolean) CA, c(boolean) root, a(boolean) subject key
 * identifier, a(DERObjectIdentifier) PKCS#12 bag attribute.
 */
public class b {
    private final org.bouncycastle.cert.X509CertificateHolder real;
    private final Hashtable<org.bouncycastle.asn1.ASN1ObjectIdentifier, ASN1Encodable> bagAttributes =
            new Hashtable<org.bouncycastle.asn1.ASN1ObjectIdentifier, ASN1Encodable>();

    public b(byte[] encoded) throws IOException {
        this(new org.bouncycastle.cert.X509CertificateHolder(encoded));
    }

    public b(p certificate) {
        this(new org.bouncycastle.cert.X509CertificateHolder(certificate.real()));
    }

    b(org.bouncycastle.cert.X509CertificateHolder real) {
        this.real = real;
    }

    public org.bouncycastle.cert.X509CertificateHolder real() {
        return real;
    }

    public q a(l oid) {
        Extension extension = real.getExtension(oid.real());
        return extension == null ? null : new q(extension);
    }

    public boolean a(Date date) {
        return real.isValidOn(date);
    }

    public boolean a(ContentVerifierProvider verifierProvider) throws CertException {
        try {
            return real.isSignatureValid(verifierProvider.real());
        } catch (org.bouncycastle.cert.CertException e) {
            throw new CertException(e.getMessage(), e);
        }
    }

    public int a() {
        return real.getVersionNumber();
    }

    public y b() {
        s oids = new s();
        for (Object oid : real.getCriticalExtensionOIDs()) {
            oids.b(bb.wrap((org.bouncycastle.asn1.ASN1ObjectIdentifier) oid));
        }
        return oids;
    }

    public BigInteger d() {
        return real.getSerialNumber();
    }

    public c e() {
        return new c(real.getIssuer());
    }

    public c f() {
        return new c(real.getSubject());
    }

    public Date g() {
        return real.getNotBefore();
    }

    public Date h() {
        return real.getNotAfter();
    }

    public Date getNotAfter() {
        return real.getNotAfter();
    }

    public Date getNotBefore() {
        return real.getNotBefore();
    }

    public BigInteger getSerialNumber() {
        return real.getSerialNumber();
    }

    public c getSubject() {
        return f();
    }

    public m i() {
        return new m(real.getSubjectPublicKeyInfo());
    }

    public lib.org.bouncycastle.asn1.j.a k() {
        return lib.org.bouncycastle.asn1.j.a.a(real.getSignatureAlgorithm());
    }

    public byte[] l() throws IOException {
        return real.getEncoded();
    }

    public byte[] getEncoded() throws IOException {
        return real.getEncoded();
    }

    /** The first rfc822Name of the subject alternative names, else the subject's e-mail address. */
    public String o() {
        GeneralNames names = GeneralNames.fromExtensions(real.getExtensions(), Extension.subjectAlternativeName);
        if (names != null) {
            for (GeneralName name : names.getNames()) {
                if (name.getTagNo() == GeneralName.rfc822Name) {
                    return ASN1IA5String.getInstance(name.getName()).getString();
                }
            }
        }
        return firstValue(real.getSubject(), BCStyle.EmailAddress);
    }

    public String getEmail() {
        return o();
    }

    /** The subject's common name, else its e-mail address, else the whole subject. */
    public String p() {
        String name = firstValue(real.getSubject(), BCStyle.CN);
        if (name == null) {
            name = o();
        }
        return name != null ? name : real.getSubject().toString();
    }

    public String getDisplayName() {
        return p();
    }

    /** The whole subject as text. */
    public String getSubjectName() {
        return real.getSubject().toString();
    }

    /** The issuer's common name, else the whole issuer. */
    public String q() {
        String name = firstValue(real.getIssuer(), BCStyle.CN);
        return name != null ? name : real.getIssuer().toString();
    }

    public boolean m() {
        BasicConstraints constraints = BasicConstraints.fromExtensions(real.getExtensions());
        return constraints != null && constraints.isCA();
    }

    public boolean n() {
        return real.getSubject().equals(real.getIssuer());
    }

    /**
     * A CA by its basic constraints; with v1Roots set, a self-issued certificate without basic
     * constraints (a version 1 root) counts as one too.
     */
    public boolean b(boolean v1Roots) {
        return m() || (v1Roots && n() && real.getExtension(Extension.basicConstraints) == null);
    }

    /** A root: a self-issued CA, with v1Roots as in b(boolean). */
    public boolean c(boolean v1Roots) {
        return n() && b(v1Roots);
    }

    /** The subject key identifier extension; when it is absent and derive is set, one made from the key. */
    public lib.org.bouncycastle.asn1.j.l a(boolean derive) {
        SubjectKeyIdentifier ski = SubjectKeyIdentifier.fromExtensions(real.getExtensions());
        if (ski == null && derive) {
            try {
                ski = new BcX509ExtensionUtils().createSubjectKeyIdentifier(
                        PublicKeyFactory.createKey(real.getSubjectPublicKeyInfo()));
            } catch (IOException e) {
                return null;
            }
        }
        return ski == null ? null : new lib.org.bouncycastle.asn1.j.l(ski);
    }

    public bb a(bc oid) {
        ASN1Encodable value = bagAttributes.get(oid.real());
        return value == null ? null : bb.wrap(value.toASN1Primitive());
    }

    /**
     * Sets a PKCS#12 bag attribute (friendly name, local key id) read along with the certificate,
     * as Bouncy Castle's PKCS12BagAttributeCarrier does; a(DERObjectIdentifier) reads it back.
     */
    public void setBagAttribute(org.bouncycastle.asn1.ASN1ObjectIdentifier oid, ASN1Encodable value) {
        bagAttributes.put(oid, value);
    }

    private static String firstValue(X500Name name, org.bouncycastle.asn1.ASN1ObjectIdentifier type) {
        for (RDN rdn : name.getRDNs(type)) {
            ASN1Encodable value = rdn.getFirst().getValue();
            if (value != null) {
                return IETFUtils.valueToString(value);
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b && real.equals(((b) o).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
