/*
 * Keeps server certificates in the inherited store with no check on what is added; a certificate
 * is saved only when acceptsCertificate takes it.
 */
package pl.meldetro.securephone.android.crypto;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.smimelib.crypto.CertificateWritingStore;

/**
 * Certificates of servers, kept in the app's storage.
 */
public class AndroidServersCertStore extends AndroidPersistableCertStore implements CertificateWritingStore {

    public AndroidServersCertStore() {
        super("ServersCertStore");
    }

    @Override
    public void addCertificate(b cert) {
        if (acceptsCertificate(cert)) {
            save();
        }
    }
}
