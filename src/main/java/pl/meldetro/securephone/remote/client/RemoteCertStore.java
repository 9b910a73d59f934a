package pl.meldetro.securephone.remote.client;

import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.filter.FilterInfo;

/**
 * Client side of a remote certificate store. Each call checks its ExceptionInfo before the result
 * is used, so a service failure arrives as SecurePhoneException.
 */
public abstract class RemoteCertStore {

    private RemoteCertStoreDelegate delegate;

    public RemoteCertStore(RemoteCertStoreDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Encoded certificates matching the filter.
     */
    public List<byte[]> listCertificates(FilterInfo filter) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            List<byte[]> certificates = delegate.listCertificates(filter, ei);
            ei.rethrowIfFailed();
            return certificates;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * The best certificate for the filter in the given selection context, or null if none fits.
     */
    public byte[] getCertificate(FilterInfo filter, ChosenCertificatesInfo chosenCertificatesInfo, int format)
            throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            byte[] certificate = delegate.getCertificate(filter, chosenCertificatesInfo, format, ei);
            ei.rethrowIfFailed();
            return certificate;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }
}
