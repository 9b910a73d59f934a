/*
 * Answers every WritableCertificateStore query as an empty store: no certificates are listed,
 * contained or created, and getEntry finds nothing. Each add and putEntry call returns without
 * storing anything or throwing, so a later read never sees an earlier write.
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
import pl.meldetro.smimelib.crypto.CertificateStoreSettings;
import pl.meldetro.smimelib.crypto.EncodedKeyHolder;
import pl.meldetro.smimelib.crypto.WritableCertificateStore;
import pl.meldetro.smimelib.crypto.cert.CertSelectionContext;

public class MockOthersCertStore implements WritableCertificateStore {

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
        return null;
    }

    @Override
    public h a(f selector) throws StoreException {
        // A new g is built on each call and the selector is not read, so no two callers share one
        // result object.
        return new g();
    }

    @Override
    public void addCertificate(b certificateHolder) throws CertStoreException {

    }

    @Override
    public void addCertificates(b[] certificateHolders) {

    }

    @Override
    public void addCertificate(b certificateHolder, CertificateStoreSettings certificateStoreSettings) throws CertStoreException {

    }

    @Override
    public CertificateStoreSettings getSettings(b certificateHolder) {
        // Settings are built through getInstance(false) on every call, whatever holder is passed,
        // since no per-certificate settings are kept.
        return CertificateStoreSettings.getInstance(false);
    }

    @Override
    public void putEntry(String key, EncodedKeyHolder entry){

    }

    @Override
    public EncodedKeyHolder getEntry(String key){
        return null;
    }
}
