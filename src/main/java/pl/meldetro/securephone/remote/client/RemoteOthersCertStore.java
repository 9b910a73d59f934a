/*
 * Extends the base remote store with writes and lookups for other parties' certificates. It can
 * add a certificate, store or read its serialized capabilities, and store or load data under an
 * alias. Each method forwards to one delegate call, checks the ExceptionInfo out-parameter with
 * rethrowIfFailed and wraps RemoteException in SecurePhoneException, the same pattern as the
 * inherited listing and lookup calls.
 */
package pl.meldetro.securephone.remote.client;

import android.os.RemoteException;

import pl.meldetro.securephone.remote.ExceptionInfo;

/**
 * Client side of the store of other parties' certificates, their S/MIME capabilities and the
 * encryption key preferences kept under an alias.
 */
public class RemoteOthersCertStore extends RemoteCertStore {

    /**
     * Kept here with the subclass type because the base class field is private and typed only as
     * RemoteCertStoreDelegate; both fields hold the same object.
     */
    private RemoteOthersCertStoreDelegate delegate;

    public RemoteOthersCertStore(RemoteOthersCertStoreDelegate delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    /**
     * Stores the certificate alone; updateCertificate is the call that stores capabilities with
     * it.
     */
    public void addCertificate(byte[] certificate) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            delegate.addCertificate(certificate, ei);
            ei.rethrowIfFailed();
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * Stores the certificate together with its serialized capabilities.
     */
    public void updateCertificate(byte[] certificate, byte[] settings) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            // Forwards to the delegate's replaceCertificate, so the certificate and its settings
            // go over in one call.
            delegate.replaceCertificate(certificate, settings, ei);
            ei.rethrowIfFailed();
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * The serialized capabilities kept for the certificate.
     */
    public byte[] findCertificate(byte[] certificate) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            // Forwards to the delegate's lookupCertificate; whatever the service returns,
            // including null, is passed back unchanged.
            byte[] settings = delegate.lookupCertificate(certificate, ei);
            ei.rethrowIfFailed();
            return settings;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * Data stored here is read back by getCertificateByAlias with the same alias, which forwards
     * to the delegate's loadCertificate.
     */
    public void putCertificate(String alias, byte[] data) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            delegate.putCertificate(alias, data, ei);
            ei.rethrowIfFailed();
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    public byte[] getCertificateByAlias(String alias) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            byte[] data = delegate.loadCertificate(alias, ei);
            ei.rethrowIfFailed();
            return data;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }
}
