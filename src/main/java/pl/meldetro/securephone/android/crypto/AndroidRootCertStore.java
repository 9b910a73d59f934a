/*
 * Keeps root CA certificates. Additions must pass a check on the certificate and are saved right
 * after the inherited store takes them. Reads merge the stored entries with the platform's
 * "AndroidCAStore" key store. getAllCertificates builds this merged list without duplicates and
 * containsCertificate searches it, so both load the platform store on every call.
 */
package pl.meldetro.securephone.android.crypto;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import lib.org.bouncycastle.cert.X509CertificateHolder;
import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.crypto.CertStoreException;
import pl.meldetro.smimelib.crypto.CertificateLookup;
import pl.meldetro.smimelib.crypto.CertificateResolver;
import pl.meldetro.smimelib.crypto.keystore.KeyConverter;

/**
 * Trusted root certificates: the ones the user added, kept in the app's storage, and the
 * system's own CA certificates.
 */
public class AndroidRootCertStore extends AndroidPersistableCertStore implements CertificateLookup, CertificateResolver {

    public AndroidRootCertStore() {
        super("RootCertStore");
    }

    @Override
    public void addCertificate(b certificate) throws CertStoreException {
        // A certificate that fails this check is refused with an exception before the store is
        // touched.
        if (!certificate.b(true)) {
            throw new CertStoreException("Only a root CA certificate can be added to this store");
        }
        // save runs only when acceptsCertificate returns true; otherwise the call returns without
        // writing.
        if (acceptsCertificate(certificate)) {
            save();
        }
    }

    public Iterable<X509CertificateHolder> getUserRootCertificates() {
        List<X509CertificateHolder> result = new ArrayList<X509CertificateHolder>();
        // super.getAllCertificates() is called here so that only the stored user certificates are
        // read, not the merged list this class returns.
        for (b cert : super.getAllCertificates()) {
            try {
                result.add(new X509CertificateHolder(cert.l()));
            } catch (java.io.IOException e) {
                // A certificate that cannot be wrapped is logged and skipped, so the result can
                // hold fewer entries than the store.
                MLog.error(MLog.tagFor(this), "Unreadable root certificate", e);
            }
        }
        return result;
    }

    /**
     * Read from the platform's CA store; empty where the platform has none.
     */
    public Iterable<X509CertificateHolder> getSystemRootCertificates() {
        List<X509CertificateHolder> result = new ArrayList<X509CertificateHolder>();
        try {
            KeyStore caStore = KeyStore.getInstance("AndroidCAStore");
            // The platform CA store is loaded without an input stream or password, hence the two
            // nulls.
            caStore.load(null, null);
            for (Enumeration<String> aliases = caStore.aliases(); aliases.hasMoreElements(); ) {
                result.add(KeyConverter.toBcCertificate(caStore.getCertificate(aliases.nextElement())));
            }
        } catch (Exception e) {
            if (MLog.verboseFlag)
                MLog.error(MLog.tagFor(this), "System CA certificates not available: " + e.getMessage());
        }
        return result;
    }

    @Override
    public b[] getAllCertificates() {
        // The list starts from the stored entries. A system root that equals one already in the
        // list is not added again, so each certificate appears once.
        List<b> all = new ArrayList<b>(entries.keySet());
        for (b cert : getSystemRootCertificates()) {
            if (!all.contains(cert)) {
                all.add(cert);
            }
        }
        return all.toArray(new b[all.size()]);
    }

    @Override
    public boolean containsCertificate(b cert) {
        // The merged list is built on each call, so every lookup also reads the platform CA store.
        return Arrays.asList(getAllCertificates()).contains(cert);
    }

    /**
     * The trusted roots matching the selector: the user's and the system's.
     */
    @Override
    public lib.javame.b.h lookupCertificates(lib.org.bouncycastle.util.f certSelector) {
        return a(certSelector);
    }

    /**
     * The system's roots matching the selector.
     */
    @Override
    public lib.javame.b.h selectCertificates(lib.org.bouncycastle.util.f certSelector) {
        lib.javame.b.h result = new lib.javame.b.g();
        for (b cert : getSystemRootCertificates()) {
            if (certSelector.a(cert)) {
                result.b(cert);
            }
        }
        return result;
    }

    /**
     * Writes the user's certificates again, as after the storage they live on has changed.
     */
    public void writeWrappers() {
        save();
    }
}
