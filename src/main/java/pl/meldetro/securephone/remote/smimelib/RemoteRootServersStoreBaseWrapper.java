/*
 * Shared base for the root and servers store wrappers. Its RemoteRootCertStore serves both the
 * inherited lookups and storeCertificate, which encodes a certificate and sends it to
 * addRootCertificate.
 */
package pl.meldetro.securephone.remote.smimelib;

import java.io.IOException;

import lib.org.bouncycastle.cert.X509CertificateHolder;

import pl.meldetro.securephone.remote.client.RemoteRootCertStore;
import pl.meldetro.securephone.remote.client.SecurePhoneException;
import pl.meldetro.smimelib.crypto.CertStoreException;

/**
 * Wrapper implementing the common interface of remote root certificate and servers stores.
 */
abstract class RemoteRootServersStoreBaseWrapper extends RemoteCertStoreWrapper {

    private RemoteRootCertStore remoteRootCertStore;

    public RemoteRootServersStoreBaseWrapper(RemoteRootCertStore remoteCertStore) {
        super(remoteCertStore);
        remoteRootCertStore = remoteCertStore;
    }

    /**
     * Both subclasses' addCertificate call this, so root and servers certificates reach the same
     * addRootCertificate call; an encoding IOException becomes IllegalStateException.
     */
    protected void storeCertificate(lib.org.bouncycastle.cert.b cert) throws CertStoreException {
        try {
            remoteRootCertStore.addRootCertificate(cert.getEncoded());
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowCause(e, CertStoreException.class);
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
