/*
 * Serves the certificate store returned by SmimeLib.getCryptoConfig() over the
 * IRemoteOthersCertStore binder interface. Search and export go through a CertStoreRemoteDelegate
 * whose single override supplies that store. The other methods decode the caller's bytes and call
 * the store directly. The store is looked up through SmimeLib on each call rather than kept in a
 * field. Each direct method catches any exception, reports it through the caller's ExceptionInfo
 * and returns null or nothing.
 */
package pl.meldetro.securephone.remote.service;

import android.os.RemoteException;

import java.util.List;

import lib.org.bouncycastle.cert.X509CertificateHolder;

import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IRemoteOthersCertStore;
import pl.meldetro.securephone.remote.IRemoteOthersCertStore$Stub;
import pl.meldetro.securephone.remote.filter.FilterInfo;
import pl.meldetro.securephone.remote.smimelib.RemoteSmimelibUtils;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.CertificateStore;
import pl.meldetro.smimelib.crypto.CertificateStoreSettings;
import pl.meldetro.smimelib.crypto.EncodedKeyHolder;

/**
 * Implementation of remote others certificate store.
 */
public class RemoteOthersCertStore extends IRemoteOthersCertStore$Stub {

    /**
     * The anonymous subclass only chooses which store the shared delegate logic works on. The
     * root, servers and own-key stores use the same pattern with other SmimeLib stores.
     */
    private CertStoreRemoteDelegate delegate = new CertStoreRemoteDelegate() {
        @Override
        protected CertificateStore getCertificateStore() {
            return SmimeLib.getCryptoConfig();
        }
    };

    @Override
    public List findCertificatesByFilter(FilterInfo filter, ExceptionInfo errorInfo)
            throws RemoteException {
        // The result and any failure reporting come from the delegate; this method adds no
        // handling of its own.
        return delegate.findOthersCertificates(filter, errorInfo);
    }

    @Override
    public byte[] exportCertificates(FilterInfo filter, ChosenCertificatesInfo chosen,
            int formatId, ExceptionInfo errorInfo) throws RemoteException {
        // formatId and the chosen set are passed through unchanged, so the delegate alone decides
        // what they select.
        return delegate.getUpToDateCertificate(filter, chosen, formatId, errorInfo);
    }

    @Override
    public void deleteCertificate(byte[] bytes, ExceptionInfo errorInfo) throws RemoteException {
        try {
            // The bytes must be an encoded X.509 certificate; a parsing error is reported through
            // errorInfo and the store is not touched.
            X509CertificateHolder certificate = new X509CertificateHolder(bytes);
            SmimeLib.getCryptoConfig().addCertificate(certificate);
        } catch (Exception e) {
            errorInfo.fail("Error on adding certificate to others cert store remotely", e);
        }
    }

    @Override
    public byte[] resolveCertificate(byte[] bytes, ExceptionInfo errorInfo)
            throws RemoteException {
        byte[] result = null;
        try {
            X509CertificateHolder certificate = new X509CertificateHolder(bytes);
            // The stored settings for this certificate are serialized with serializeInt.
            // updateCertificate decodes the same kind of bytes with deserializeInt, so a caller
            // can read the settings, change them and send them back.
            CertificateStoreSettings capabilities =
                    SmimeLib.getCryptoConfig().getSettings(certificate);
            result = RemoteSmimelibUtils.serializeInt(capabilities);
        } catch (Exception e) {
            errorInfo.fail("Error on getting smime capabilities remotely", e);
        }
        return result;
    }

    @Override
    public void updateCertificate(byte[] certificateBytes,
            byte[] smimeCapabilitiesBytes, ExceptionInfo errorInfo) throws RemoteException {
        try {
            X509CertificateHolder holder = new X509CertificateHolder(certificateBytes);
            // Both inputs are decoded before the store is touched, so bad certificate or settings
            // bytes leave the store unchanged.
            CertificateStoreSettings settings =
                    RemoteSmimelibUtils.deserializeInt(smimeCapabilitiesBytes);
            SmimeLib.getCryptoConfig().addCertificate(holder, settings);
        } catch (Exception e) {
            errorInfo.fail("Error on setting smime capabilities remotely", e);
        }
    }

    @Override
    public byte[] getCertificate(String email, ExceptionInfo errorInfo)
            throws RemoteException {
        byte[] result = null;
        try {
            // The entry is looked up by email address and encoded with keyPreferenceToBytes, the
            // counterpart of the keyPreferenceFromBytes call in putCertificate.
            EncodedKeyHolder encodedKeyHolder =
                    SmimeLib.getCryptoConfig().getEntry(email);
            result = RemoteSmimelibUtils.keyPreferenceToBytes(encodedKeyHolder);
        } catch (Exception e) {
            errorInfo.fail("Error on getting smime encryption key preference remotely", e);
        }
        return result;
    }

    @Override
    public void putCertificate(String email, byte[] smimeEncryptionKeyPreferenceBytes,
            ExceptionInfo errorInfo) throws RemoteException {
        try {
            EncodedKeyHolder preference =
                    RemoteSmimelibUtils.keyPreferenceFromBytes(smimeEncryptionKeyPreferenceBytes);
            // Decoding happens first, so bytes that cannot be decoded never reach putEntry.
            SmimeLib.getCryptoConfig().putEntry(email, preference);
        } catch (Exception e) {
            errorInfo.fail("Error on setting smime encryption key preference remotely", e);
        }
    }
}
