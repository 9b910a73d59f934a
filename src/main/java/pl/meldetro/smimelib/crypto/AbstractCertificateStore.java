/*
 * Base for certificate stores that keeps a last-updated time, refreshed only when subclasses call
 * updateTimestamp. It answers createCertificate by passing a(nameSelector) and the selector's name
 * to CertificateSelector.findCertificate.
 */
package pl.meldetro.smimelib.crypto;

import java.util.Date;

import pl.meldetro.contrib.bc.util.NameSelector;
import pl.meldetro.smimelib.core.CertificateRepository;
import pl.meldetro.smimelib.crypto.cert.CertSelectionContext;
import pl.meldetro.smimelib.crypto.cert.CertificateSelector;

public abstract class AbstractCertificateStore implements CertificateStore {

    /**
     * Starts at construction time, so a store that never calls updateTimestamp reports when it was
     * created.
     */
    private Date lastUpdated = new Date();

    protected void updateTimestamp() {
        lastUpdated = new Date();
    }

    public final Date getLastUpdated() {
        return lastUpdated;
    }

    protected abstract boolean acceptsCertificate(lib.org.bouncycastle.cert.b cert);

    @Override
    public lib.org.bouncycastle.cert.b createCertificate(NameSelector nameSelector, CertificateRepository store, CertSelectionContext context) {
        return CertificateSelector.findCertificate(a(nameSelector), nameSelector.getName(), store, context);
    }
}
