/*
 * Serves remote certificate-store requests on top of a store that the subclass supplies through
 * getCertificateStore, which is called afresh on every request. Both methods turn the incoming
 * filter into a selector with RemoteServiceUtils.createSelector, query the store and return
 * encoded bytes. Any exception is recorded in exceptionInfo and null is returned instead.
 */
package pl.meldetro.securephone.remote.service;

import android.os.RemoteException;

import java.util.List;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.f;

import pl.meldetro.contrib.bc.util.NameSelector;
import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.filter.FilterInfo;
import pl.meldetro.securephone.remote.smimelib.RemoteSmimelibUtils;
import pl.meldetro.smimelib.core.CertificateRepository;
import pl.meldetro.smimelib.crypto.CertificateStore;
import pl.meldetro.smimelib.crypto.cert.CertSelectionContext;

public  abstract  class CertStoreRemoteDelegate {


    protected abstract CertificateStore getCertificateStore();

    public List findOthersCertificates(FilterInfo filter, ExceptionInfo exceptionInfo) throws RemoteException {
        List result = null;
        try {
            f certificateSelector = RemoteServiceUtils.createSelector(filter);
            // Matches are converted to their encoded form by readEncodedCertificates before they
            // are returned to the remote caller.
            result = RemoteServiceUtils.readEncodedCertificates(getCertificateStore().getMatches(certificateSelector));
        } catch (Exception e) {
            exceptionInfo.fail("Error on matching others certificates remotely.", e);
        }
        return result;
    }

    public byte[] getUpToDateCertificate(FilterInfo filter, ChosenCertificatesInfo chosenCertificatesInfo, int type, ExceptionInfo exceptionInfo) throws RemoteException {
        byte[] result = null;
        try {
            // The filter must yield a NameSelector; any other selector type throws
            // ClassCastException, which the catch below records.
            NameSelector certificateSelector = (NameSelector) RemoteServiceUtils.createSelector(filter);
            CertificateRepository chosenCertificates = RemoteSmimelibUtils.fromChosenCertificatesInfo(chosenCertificatesInfo);
            CertSelectionContext certSelectionContext = RemoteSmimelibUtils.fromCertSelectionType(type);

            b cert = getCertificateStore().createCertificate(certificateSelector, chosenCertificates, certSelectionContext);
            // A null from the store is not treated as a failure: null is returned and nothing is
            // recorded in exceptionInfo.
            if (cert != null) {
                result = cert.l();
            }
        } catch (Exception e) {
            exceptionInfo.fail("Error on getting up to date other certificate remotely", e);
        }
        return result;
    }
}
