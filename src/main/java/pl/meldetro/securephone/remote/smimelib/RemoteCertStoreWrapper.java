/*
 * Presents a RemoteCertStore service as a CertificateStore by sending a FilterInfo or a name to
 * the service and decoding the certificate bytes it returns. The own-key, others and root store
 * wrappers extend this class with their own service object, so these lookups run against that
 * store. a accepts only a FilterInfoSelector and hands the byte list to
 * RemoteSmimelibUtils.createCertificateStore, while getAllCertificates decodes every entry itself.
 */
package pl.meldetro.securephone.remote.smimelib;

import java.io.IOException;
import java.util.List;

import lib.javame.b.h;
import lib.org.bouncycastle.cert.X509CertificateHolder;
import lib.org.bouncycastle.util.Selector;
import lib.org.bouncycastle.util.StoreException;
import lib.org.bouncycastle.util.f;

import pl.meldetro.contrib.bc.util.NameSelector;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.client.RemoteCertStore;
import pl.meldetro.securephone.remote.client.SecurePhoneException;
import pl.meldetro.securephone.remote.filter.EmailAddressFilterInfo;
import pl.meldetro.securephone.remote.filter.FilterInfo;
import pl.meldetro.securephone.remote.filter.MatchAllFilterInfo;
import pl.meldetro.smimelib.core.CertificateRepository;
import pl.meldetro.smimelib.crypto.CertificateStore;
import pl.meldetro.smimelib.crypto.cert.CertSelectionContext;

/**
 * Wrapper implementing certstore interface by referring to service calls.
 */
public class RemoteCertStoreWrapper implements CertificateStore {
    private RemoteCertStore remoteCertStore;

    public RemoteCertStoreWrapper(RemoteCertStore remoteCertStore) {
        this.remoteCertStore = remoteCertStore;
    }

    @Override
    public h a(f selector) throws StoreException {
        h result;
        try {
            // The check sits inside the try, but neither handler catches IllegalArgumentException,
            // so it reaches the caller unchanged.
            if (!(selector instanceof FilterInfoSelector)) {
                throw new IllegalArgumentException("Only FilterInfoSelector instnaces are allowed.");
            }
            FilterInfoSelector filterInfoSelector = (FilterInfoSelector) selector;
            FilterInfo filterInfo = filterInfoSelector.getFilterInfo();
            result = RemoteSmimelibUtils.createCertificateStore(remoteCertStore.listCertificates(filterInfo));
        } catch (SecurePhoneException e) {
            // rethrowCause is offered StoreException, the one checked type this method declares,
            // before rethrowAsIllegalState is called; if both return, the null set below is
            // returned.
            RemoteSmimelibUtils.rethrowCause(e, StoreException.class);
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
            result = null;
        } catch (IOException e) {
            throw new IllegalStateException("Error on decoding certificate from remote service.", e);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public X509CertificateHolder[] getAllCertificates() {
        X509CertificateHolder[] certHolders;
        try {
            // Asks for every certificate with MatchAllFilterInfo and decodes the byte arrays in
            // list order, so a list of three entries yields an array of length three.
            List<byte[]> bytes = remoteCertStore.listCertificates(new MatchAllFilterInfo());
            certHolders = new X509CertificateHolder[bytes.size()];
            for (int i = 0; i < bytes.size(); i++) {
                certHolders[i] = new X509CertificateHolder(bytes.get(i));
            }
        } catch (Exception e) {
            // Any failure, from the service or from decoding a single entry, is logged and turns
            // the whole result into null rather than a partly filled array, so callers must check
            // for null.
            MLog.error(MLog.tagFor(this), "Exception on fetching all certificates", e);
            certHolders = null;
        }
        return certHolders;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsCertificate(lib.org.bouncycastle.cert.b cert) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public X509CertificateHolder createCertificate(NameSelector nameSelector,
                                                   CertificateRepository certInfoSelector, CertSelectionContext certSelContext) {
        X509CertificateHolder certHolder = null;
        try {
            int certificateType = RemoteSmimelibUtils.toCertSelectionType(certSelContext);
            ChosenCertificatesInfo certificatesInfo = RemoteSmimelibUtils.toChosenCertificatesInfo(certInfoSelector);
            // The NameSelector's name becomes the e-mail address filter, after the selection
            // context and repository are converted to the service's type code and a
            // ChosenCertificatesInfo.
            EmailAddressFilterInfo emailAddressFilterInfo = new EmailAddressFilterInfo(nameSelector.getName());
            byte[] bytes = remoteCertStore.getCertificate(emailAddressFilterInfo, certificatesInfo, certificateType);
            // A null reply is passed on as a null result instead of being decoded; if
            // rethrowAsIllegalState returns normally the result is also null.
            if (bytes != null) {
                certHolder = new X509CertificateHolder(bytes);
            }
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return certHolder;
    }

}
