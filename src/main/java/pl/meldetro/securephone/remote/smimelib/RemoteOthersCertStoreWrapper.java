/*
 * Adds writes to the inherited certificate lookups for a RemoteOthersCertStore service. The same
 * service object goes to RemoteCertStoreWrapper and is kept here, so reads through a,
 * getAllCertificates and createCertificate hit the same store as the writes below. Certificates
 * are sent as encoded bytes. Per-certificate settings travel as bytes made by
 * RemoteSmimelibUtils.serializeInt and are read back with deserializeInt. Alias entries use
 * keyPreferenceToBytes and keyPreferenceFromBytes.
 */
package pl.meldetro.securephone.remote.smimelib;

import java.io.IOException;

import lib.org.bouncycastle.cert.X509CertificateHolder;

import pl.meldetro.securephone.remote.client.RemoteOthersCertStore;
import pl.meldetro.securephone.remote.client.SecurePhoneException;
import pl.meldetro.smimelib.crypto.CertStoreException;
import pl.meldetro.smimelib.crypto.CertificateStoreSettings;
import pl.meldetro.smimelib.crypto.EncodedKeyHolder;
import pl.meldetro.smimelib.crypto.WritableCertificateStore;

/**
 * Wrapper implementing others certstore interface by referring to service calls.
 */
public class RemoteOthersCertStoreWrapper extends RemoteCertStoreWrapper implements WritableCertificateStore {

    /**
     * Typed reference to the object also given to the superclass, used for the write and alias
     * calls below.
     */
    private RemoteOthersCertStore remoteOthersCertStore;

    public RemoteOthersCertStoreWrapper(RemoteOthersCertStore remoteOthersCertStore) {
        super(remoteOthersCertStore);
        this.remoteOthersCertStore = remoteOthersCertStore;
    }

    @Override
    public void addCertificate(lib.org.bouncycastle.cert.b certHolder) throws CertStoreException {
        try {
            // The one-argument add calls the service's addCertificate and sends no settings; the
            // two-argument overload goes through updateCertificate instead.
            remoteOthersCertStore.addCertificate(certHolder.getEncoded());
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowCause(e, CertStoreException.class);
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addCertificates(lib.org.bouncycastle.cert.b[] certificates) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addCertificate(lib.org.bouncycastle.cert.b certHolder, CertificateStoreSettings settings)
            throws CertStoreException {
        try {
            byte[] certificate = certHolder.getEncoded();
            // The settings are serialized first, then the certificate and settings bytes are sent
            // together in one updateCertificate request.
            byte[] settingsBytes = RemoteSmimelibUtils.serializeInt(settings);
            remoteOthersCertStore.updateCertificate(certificate, settingsBytes);
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowCause(e, CertStoreException.class);
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CertificateStoreSettings getSettings(lib.org.bouncycastle.cert.b certHolder) {
        CertificateStoreSettings result = null;
        try {
            byte[] certificate = certHolder.getEncoded();
            // Settings are rebuilt by deserializeInt from the bytes that findCertificate
            // returns.
            result = RemoteSmimelibUtils.deserializeInt(remoteOthersCertStore.findCertificate(certificate));
        } catch (SecurePhoneException e) {
            // Only rethrowAsIllegalState is used because this method declares no checked
            // exception; if it returns, null is returned.
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void putEntry(String alias, EncodedKeyHolder keyHolder) {
        try {
            // Only SecurePhoneException is caught, since neither serialization nor putCertificate
            // declares any other checked exception.
            byte[] serialized = RemoteSmimelibUtils.keyPreferenceToBytes(keyHolder);
            remoteOthersCertStore.putCertificate(alias, serialized);
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EncodedKeyHolder getEntry(String alias) {
        EncodedKeyHolder keyHolder = null;
        try {
            // The bytes stored under the alias are fetched and decoded in one step; a decoding
            // IOException becomes IllegalStateException.
            keyHolder = RemoteSmimelibUtils.keyPreferenceFromBytes(remoteOthersCertStore.getCertificateByAlias(alias));
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return keyHolder;
    }
}
