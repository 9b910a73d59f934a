/*
 * A CertificateAddingStore that adds selectCertificates, taking a selector argument.
 */
package pl.meldetro.smimelib.crypto;

public interface CertificateResolver extends CertificateAddingStore {

    lib.javame.b.h selectCertificates(lib.org.bouncycastle.util.f certSelector);
}
