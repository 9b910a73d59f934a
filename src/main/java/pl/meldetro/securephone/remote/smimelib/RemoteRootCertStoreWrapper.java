/*
 * Root-certificate store over a RemoteRootCertStore. Lookups come from RemoteCertStoreWrapper, and
 * addCertificate goes through the base class's storeCertificate, which calls the service's
 * addRootCertificate.
 */
package pl.meldetro.securephone.remote.smimelib;

import lib.org.bouncycastle.cert.X509CertificateHolder;

import pl.meldetro.securephone.remote.client.RemoteRootCertStore;
import pl.meldetro.smimelib.crypto.CertStoreException;
import pl.meldetro.smimelib.crypto.CertificateAddingStore;

public class RemoteRootCertStoreWrapper extends
        RemoteRootServersStoreBaseWrapper implements CertificateAddingStore {
    public RemoteRootCertStoreWrapper(RemoteRootCertStore remoteCertStore) {
        super(remoteCertStore);
    }

    @Override
    public void addCertificate(lib.org.bouncycastle.cert.b cert) throws CertStoreException {
        storeCertificate(cert);
    }


}
