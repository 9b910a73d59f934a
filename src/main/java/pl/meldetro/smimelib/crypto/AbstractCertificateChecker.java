/*
 * Implements the certificate checks on top of ChainBuilder and CertificateChainValidator, with
 * trust data taken from SmimeLib. Single-certificate validation and rememberIssuer first build a
 * chain with buildChains. They then either validate that chain or record its second element
 * against the certificate in certStore, which also serves as the validator's policy source.
 * Certificate providers are fetched from SmimeLib once and kept in cachedProviders for
 * findProvider.
 */
package pl.meldetro.smimelib.crypto;

import java.util.Date;

import lib.javame.b.u;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertificateChain;
import pl.meldetro.smimelib.crypto.cert.CertificateChainValidator;
import pl.meldetro.smimelib.crypto.cert.CertificateUtils;
import pl.meldetro.smimelib.crypto.cert.ChainBuilder;
import pl.meldetro.smimelib.crypto.csr.CertificateProvider;
import pl.meldetro.smimelib.crypto.csr.RequestException;

/**
 * Common methods for certificate checker.
 */
public abstract class AbstractCertificateChecker implements CertificateChecker {

    /**
     * Filled lazily by getProviders; null means the providers have not been fetched yet or the
     * last fetch threw.
     */
    protected CertificateProvider[] cachedProviders = null;
    protected final pl.meldetro.smimelib.crypto.certbase.CertificateChecker certStore;

    public AbstractCertificateChecker(pl.meldetro.smimelib.crypto.certbase.CertificateChecker certStore) {
        this.certStore = certStore;
    }

    @Override
    public lib.org.bouncycastle.cert.b[] buildChains(lib.org.bouncycastle.cert.b cert, lib.org.bouncycastle.cert.b[] intermediateCertificates, boolean checkValidity) {
        // The builder is anchored at the current time, so any validity check during building uses
        // now rather than a caller-supplied time; only the CertificateChain read through a(0) is
        // used, and the full result is only logged.
        u chains = new ChainBuilder(cert, intermediateCertificates, SmimeLib.getCryptoConfig(), SmimeLib.getCipher())
                .setDate(new Date()).setCheckValidity(checkValidity).build();
        // The flag check skips building the log string when info logging is off.
        if (MLog.infoFlag) MLog.info(MLog.tagFor(this), "Chains built for " + cert + " by our builder:\n" + chains);
        return ((CertificateChain) chains.a(0)).getCertificates();
    }

    @Override
    public long getValidUntil(lib.org.bouncycastle.cert.b[] chain, long atTime, boolean checkForDigitalSignature, boolean inhibitPolicyMapping) {
        // checkForDigitalSignature becomes the explicit-policy requirement, certStore supplies the
        // policy, and atTime in milliseconds becomes the validation date; the returned long is
        // whatever validate() reports.
        return new CertificateChainValidator(chain).setTrustStore(SmimeLib.getCipher())
                .setExplicitPolicyRequired(checkForDigitalSignature)
                .setInhibitPolicyMapping(inhibitPolicyMapping)
                .setPolicy(certStore)
                .setValidationDate(new Date(atTime))
                .validate();
    }


    @Override
    public long getValidUntil(lib.org.bouncycastle.cert.b cert, long atTime, boolean checkSignature, boolean inhibitPolicyMapping) {
        // No intermediates are supplied, so the builder has to find issuers itself; the same flag
        // drives both the validity check while building and the explicit-policy requirement during
        // validation.
        lib.org.bouncycastle.cert.b[] chain = buildChains(cert, null, checkSignature);
        return getValidUntil(chain, atTime, checkSignature, inhibitPolicyMapping);
    }

    @Override
    public void rememberIssuer(lib.org.bouncycastle.cert.b cert, boolean checkValidity) throws RequestException {
        lib.org.bouncycastle.cert.b[] chain = buildChains(cert, null, checkValidity);
        // A chain of length 1 holds only the certificate itself, so there is no issuer to
        // remember; element 1 is the certificate that directly follows cert in the built chain.
        if (chain.length < 2) {
            throw new RequestException(SmimeLib.getText(178));
        } else {
            certStore.markValid(cert, chain[1]);
        }
    }

    @Override
    public CertificateProvider findProvider(lib.org.bouncycastle.cert.b cert) throws RequestException {
        CertificateProvider[] providers = getProviders();
        // The id is the first value CertificateUtils extracts from the certificate through
        // e().a(...); the comparison is exact and case-sensitive via String.equals.
        String providerId = CertificateUtils.firstValue(cert.e().a(lib.org.bouncycastle.asn1.i.a.c.d));
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getId().equals(providerId)) {
                return providers[i];
            }
        }
        // Reached when no provider matched, including when providerId is null or the array is
        // empty, so callers must handle null.
        return null;
    }

    /**
     * After the first successful call the array is cached, so providers that SmimeLib returns
     * later are not seen by this instance; a fetch that throws leaves the cache null, and the next
     * call tries again.
     */
    protected CertificateProvider[] getProviders() throws RequestException {
        if (cachedProviders == null)
            cachedProviders = SmimeLib.getCertificateProviders();
        return cachedProviders;
    }
}
