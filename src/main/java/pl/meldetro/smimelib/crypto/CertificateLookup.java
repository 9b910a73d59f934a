/*
 * A CertificateAddingStore that adds lookupCertificates, taking a selector argument.
 */
package pl.meldetro.smimelib.crypto;

public interface CertificateLookup extends CertificateAddingStore{

    lib.javame.b.h lookupCertificates(lib.org.bouncycastle.util.f certSelector);
}
