/*
 * Acts as a CertificateWritingStore that keeps nothing. addCertificate returns without storing or
 * throwing, so getAllCertificates stays a zero-length array and containsCertificate stays false
 * for any holder.
 */
package pl.meldetro.securephone.remote.smimelib.mock;

import lib.javame.b.g;
import lib.javame.b.h;
import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.StoreException;
import lib.org.bouncycastle.util.f;

import pl.meldetro.contrib.bc.util.NameSelector;
import pl.meldetro.smimelib.core.CertificateRepository;
import pl.meldetro.smimelib.crypto.CertStoreException;
import pl.meldetro.smimelib.crypto.CertificateWritingStore;
import pl.meldetro.smimelib.crypto.cert.CertSelectionContext;

public class MockServerCertStore implements CertificateWritingStore {

    @Override
    public void addCertificate(b certificateHolder) throws CertStoreException {

    }

    @Override
    public b[] getAllCertificates() {
        return new b[0];
    }

    @Override
    public boolean containsCertificate(b certificateHolder) {
        return false;
    }

    @Override
    public b createCertificate(NameSelector nameSelector, CertificateRepository peerStore, CertSelectionContext context) {
        // Returns null for any selector, repository and context, so callers must check for null.
        return null;
    }

    @Override
    public h a(f selector) throws StoreException {
        // A new g on each call; the selector is not read.
        return new g();
    }
}
