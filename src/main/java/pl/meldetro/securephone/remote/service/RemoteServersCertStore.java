/*
 * Serves the certificate store returned by SmimeLib.getSignatureFactory() over the same
 * IRemoteRootCertStore binder interface that RemoteRootCertStore implements. The two classes
 * differ only in the store they use and in their error text. Search and export go through a
 * CertStoreRemoteDelegate bound to this store. importCertificate parses the caller's bytes as an
 * X.509 certificate and adds it to the same store, and any failure is reported through the
 * caller's ExceptionInfo rather than thrown.
 */
package pl.meldetro.securephone.remote.service;

import android.os.RemoteException;

import java.util.List;

import lib.org.bouncycastle.cert.X509CertificateHolder;

import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IRemoteRootCertStore;
import pl.meldetro.securephone.remote.IRemoteRootCertStore$Stub;
import pl.meldetro.securephone.remote.filter.FilterInfo;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.CertificateStore;

/**
 * Implementation of remote servers certificate store.
 */
public class RemoteServersCertStore extends IRemoteRootCertStore$Stub {

    /**
     * Supplies the store for the delegate's search and export, looked up through SmimeLib on each
     * request; importCertificate adds to the same store.
     */
    private CertStoreRemoteDelegate delegate = new CertStoreRemoteDelegate() {
        @Override
        protected CertificateStore getCertificateStore() {
            return SmimeLib.getSignatureFactory();
        }
    };

    @Override
    public List getCertificates(FilterInfo filter, ExceptionInfo errorInfo) throws RemoteException {
        return delegate.findOthersCertificates(filter, errorInfo);
    }

    @Override
    public byte[] exportCertificate(FilterInfo filter, ChosenCertificatesInfo chosen,
            int formatId, ExceptionInfo errorInfo) throws RemoteException {
        return delegate.getUpToDateCertificate(filter, chosen, formatId, errorInfo);
    }

    @Override
    public void importCertificate(byte[] bytes, ExceptionInfo errorInfo) throws RemoteException {
        try {
            // Parsing comes before the store is touched, so bytes that cannot be parsed add
            // nothing.
            X509CertificateHolder holder = new X509CertificateHolder(bytes);
            SmimeLib.getSignatureFactory().addCertificate(holder);
        } catch (Exception e) {
            errorInfo.fail("Error on adding certificate to servers cert store remotely", e);
        }
    }
}
