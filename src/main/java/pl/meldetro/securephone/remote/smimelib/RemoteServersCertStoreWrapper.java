/*
 * Servers-certificate store built on the same RemoteRootCertStore type as the root wrapper. Its
 * addCertificate also ends in addRootCertificate via storeCertificate, so the two classes differ
 * only in the interface they implement.
 */
package pl.meldetro.securephone.remote.smimelib;

import lib.org.bouncycastle.cert.X509CertificateHolder;

import pl.meldetro.securephone.remote.client.RemoteRootCertStore;
import pl.meldetro.smimelib.crypto.CertStoreException;
import pl.meldetro.smimelib.crypto.CertificateWritingStore;

public class RemoteServersCertStoreWrapper extends RemoteRootServersStoreBaseWrapper
        implements CertificateWritingStore {
    public RemoteServersCertStoreWrapper(RemoteRootCertStore remoteCertStore) {
        super(remoteCertStore);
    }

    @Override
    public void addCertificate(lib.org.bouncycastle.cert.b cert) throws CertStoreException {
        storeCertificate(cert);
    }
}
