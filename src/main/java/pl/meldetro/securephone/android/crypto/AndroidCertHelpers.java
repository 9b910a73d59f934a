/*
 * Validates certificate chains with the library's chain validator and recognizes certificates
 * signed by three bundled CAs: root, demo and StartCom. Each CA certificate is loaded lazily from
 * a raw resource and cached in a static field. The isXxxSigned checks convert the argument to a
 * JCA X.509 certificate and verify its signature against a CA public key. findProvider turns the
 * first matching CA into a provider looked up by id. The list helpers read every certificate from
 * the user key store.
 */
package pl.meldetro.securephone.android.crypto;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.R;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.AbstractCertificateChecker;
import pl.meldetro.smimelib.crypto.cert.CertificateChainValidator;
import pl.meldetro.smimelib.crypto.certbase.CertificateChecker;
import pl.meldetro.smimelib.crypto.csr.CertificateProvider;
import pl.meldetro.smimelib.crypto.csr.RequestException;

/**
 * Helper functions for validating certificate chains and recognizing the known CAs.
 */
public class AndroidCertHelpers extends AbstractCertificateChecker {
    /**
     * Filled on first use by the matching getter and shared by all instances; they stay null until
     * a load succeeds.
     */
    private static Certificate rootCaCertificate;
    private static Certificate demoCaCertificate;
    private static Certificate startComCertificate;

    public AndroidCertHelpers(CertificateChecker checker) {
        super(checker);
    }

    /**
     * The same collection supplies the extra certificates used to build the chain and is passed on
     * as trusted certificates; when it is null, chain building gets a null array.
     */
    public long validateCertificate(b certificate, long time,
                                    boolean strictValidation, boolean enforcePolicy,
                                    Collection<b> crl) {
        b[] allCerts = null;
        if (crl != null) {
            allCerts = crl.toArray(new b[crl.size()]);
        }
        b[] chain = buildChains(certificate, allCerts, strictValidation);
        return validateChain(chain, time, strictValidation, enforcePolicy, crl);
    }

    public long validateChain(b[] chain, long time,
                        boolean strictValidation,boolean enforcePolicy,
                        Collection<b> crl) {
        // strictValidation maps to requiring an explicit policy, enforcePolicy to inhibiting
        // policy mapping, and time in milliseconds becomes the validation date; the long result
        // comes directly from validate.
        long val = new CertificateChainValidator(chain)
                .setTrustStore(SmimeLib.getCipher())
                .setExplicitPolicyRequired(strictValidation)
                .setInhibitPolicyMapping(enforcePolicy)
                .setPolicy(certStore)
                .setValidationDate(new Date(time))
                .setTrustedCerts(crl)
                .validate();
        return val;
    }

    @Override
    public long getValidUntil(b certificate, b[] crl, long after
            , boolean strictValidation, boolean enforcePolicy) {
        // Builds the chain the same way as validateCertificate, then defers to the inherited
        // chain-based overload.
        b[] chain = buildChains(certificate, crl, strictValidation);
        return getValidUntil(chain, after, strictValidation, enforcePolicy);
    }

    /**
     * Checks if a certificate is signed by one of the known CAs.
     */
    public static boolean isTrustedCertificate(b certificate) {
        // Order is root, StartCom, demo with short-circuiting, so later CA files are loaded only
        // when needed. Any exception, from parsing or from loading a resource, yields false.
        try {
            Certificate cert = toX509Certificate(certificate);
            // Checks StartCom and demo only when the root CA key does not verify the certificate.
            return verifiesWithRootCa(cert) || verifiesWithStartCom(cert) || verifiesWithDemoCa(cert);
        }
        catch (Exception e) {
        }
        return false;
    }


    /**
     * Checks if a certificate is signed by the root CA.
     */
    public static boolean isRootSigned(b certificate) {
        try {
            Certificate cert = toX509Certificate(certificate);
            return verifiesWithRootCa(cert);
        }
        catch (Exception e) {
        }
        return false;
    }

    public static boolean isDemoSigned(b certificate) {
        try {
            Certificate cert = toX509Certificate(certificate);
            return verifiesWithDemoCa(cert);
        }
        catch (Exception e) {
        }
        return false;
    }


    /**
     * Checks if a certificate is signed by StartCom CA.
     */
    public static boolean isStartComSigned(b certificate) {
        try {
            Certificate cert = toX509Certificate(certificate);
            return verifiesWithStartCom(cert);
        }
        catch (Exception e) {
        }
        return false;
    }

    private static boolean verifiesWithRootCa(Certificate cert) throws CertificateException {
        return verifySignature(cert, getRootCaCertificate().getPublicKey());
    }

    private static boolean verifiesWithDemoCa(Certificate cert) throws CertificateException {
        return verifySignature(cert, getDemoCaCertificate().getPublicKey());
    }

    private static boolean verifiesWithStartCom(Certificate cert) throws CertificateException {
        return verifySignature(cert, getStartComCertificate().getPublicKey());
    }

    /**
     * verify throws on a signature mismatch; every exception, including an unsupported algorithm,
     * is treated as not signed by this key.
     */
    private static boolean verifySignature(Certificate cert, PublicKey publicKey) {
        try {
            cert.verify(publicKey);
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    private static Certificate getRootCaCertificate() throws CertificateException {
        // If parsing throws, the field stays null and the next call retries the load. The stream
        // is closed in finally, and errors on close are ignored.
        if (rootCaCertificate == null) {
            Context context = AndroidConfigurationProvider.getInstance().getContext();
            InputStream inStream = context.getResources().openRawResource(R.raw.root_ca);
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                rootCaCertificate = cf.generateCertificate(inStream);
            } finally {
                try { inStream.close(); } catch (IOException e) { }
            }
        }

        return rootCaCertificate;
    }

    private static Certificate getDemoCaCertificate() throws CertificateException {
        // Same lazy load and caching as the root CA, using the demo_ca resource.
        if (demoCaCertificate == null) {
            Context context = AndroidConfigurationProvider.getInstance().getContext();
            InputStream inStream = context.getResources().openRawResource(R.raw.demo_ca);
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                demoCaCertificate = cf.generateCertificate(inStream);
            } finally {
                try { inStream.close(); } catch (IOException e) { }
            }
        }

        return demoCaCertificate;
    }

    private static Certificate getStartComCertificate() throws CertificateException {
        // Same lazy load and caching, using the startcom_me resource.
        if (startComCertificate == null) {
            Context context = AndroidConfigurationProvider.getInstance().getContext();
            InputStream inStream = context.getResources().openRawResource(R.raw.startcom_me);
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                startComCertificate = cf.generateCertificate(inStream);
            } finally {
                try { inStream.close(); } catch (IOException e) { }
            }
        }

        return startComCertificate;
    }

    private static Certificate toX509Certificate(b certificate)
            throws CertificateException, IOException {

        // The bytes from l() are parsed as X.509; an IOException from l() reaches callers, which
        // catch it and return false.
        ByteArrayInputStream inStream = new ByteArrayInputStream(certificate.l());
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        return cf.generateCertificate(inStream);
    }

    @Override
    public CertificateProvider findProvider(b certificate) throws RequestException {
        // Priority is StartCom, then root, then demo, unlike isTrustedCertificate. The first match
        // wins, and null is returned when none match or no provider has that id. Each check parses
        // the certificate again.
        return isStartComSigned(certificate) ? getProviderById("StartCom") :
                isRootSigned(certificate) ? getProviderById("Root CA") :
                        isDemoSigned(certificate) ? getProviderById("Demo CA") :
                                null;
    }

    private CertificateProvider getProviderById(String providerId) throws RequestException {
        // Linear scan with exact, case-sensitive id comparison; the first provider with that id is
        // returned.
        for (CertificateProvider provider : getProviders()) {
            if (provider.getId().equals(providerId))
                return provider;
        }
        return null;
    }

    /**
     * Returns a list of all certificates in the user keyStore.
     */
    public static List<b> getAllCertificates() {
        b[] certificates = SmimeLib.getKeyStore().getAllCertificates();
        // A null key-store result becomes an empty mutable list; otherwise the list is a
        // fixed-size view of the array.
        return certificates == null ? new ArrayList<b>() : Arrays.asList(certificates);
    }

    /**
     * Returns a list of certificates in the user keyStore signed by one of the known CAs.
     */
    public static List<b> getTrustedCertificates() {
        b[] certificates = SmimeLib.getKeyStore().getAllCertificates();
        List<b> result = new ArrayList<>();

        if (certificates != null) {
            for (b cert : certificates) {
                // contains skips certificates already added that are equal to this one, so
                // duplicates from the key store appear once.
                if (isTrustedCertificate(cert) && !result.contains(cert))
                    result.add(cert);
            }
        }

        return result;
    }
}
