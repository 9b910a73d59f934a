package pl.meldetro.smimelib.crypto.cert;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;

import lib.javame.b.y;
import lib.org.bouncycastle.asn1.bd;
import lib.org.bouncycastle.asn1.bh;
import lib.org.bouncycastle.cert.CertException;
import lib.org.bouncycastle.cert.validation.PKIXNameConstraintValidatorException;
import lib.org.bouncycastle.crypto.h.u;
import lib.org.bouncycastle.operator.OperatorCreationException;

import pl.meldetro.smimelib.crypto.cert.CertificateMatcher;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.CertificateAddingStore;
import pl.meldetro.smimelib.crypto.certbase.CertificateChecker;

/**
 * Used to validate a certificate chain, ordered from the end entity
 * certificate to the root certificate.
 */
public final class CertificateChainValidator {
    private static final y weakAlgorithms = new lib.javame.b.s();
    static {
        weakAlgorithms.b(lib.org.bouncycastle.asn1.e.k.F);
        weakAlgorithms.b(lib.org.bouncycastle.asn1.e.k.G);
        weakAlgorithms.b(lib.org.bouncycastle.asn1.e.k.H);
    }

    private final lib.org.bouncycastle.cert.b[] chain;
    private Date validationDate;
    private CertificateAddingStore trustStore;
    private Collection<lib.org.bouncycastle.cert.b> trustedCerts;
    private CertificateChecker policy;
    private boolean explicitPolicyRequired;
    private boolean inhibitPolicyMapping;

    public CertificateChainValidator(lib.org.bouncycastle.cert.b[] chain) {
        if (chain == null)
            throw new NullPointerException();
        if (chain.length == 0)
            throw new IllegalArgumentException();

        // IMPORTANT assumption: chain has at least 1 certificate
        this.chain = chain;

        // set default values of fields
        this.validationDate = new Date();
        this.trustStore = SmimeLib.getCipher();
        this.policy = null;
        explicitPolicyRequired = false;
        inhibitPolicyMapping = false;
    }

    public CertificateChainValidator setValidationDate(Date validationDate) {
        this.validationDate = validationDate;
        return this;
    }

    public CertificateChainValidator setTrustStore(CertificateAddingStore trustStore) {
        this.trustStore = trustStore;
        return this;
    }

    public CertificateChainValidator setTrustedCerts(Collection<lib.org.bouncycastle.cert.b> trustedCerts) {
        this.trustedCerts = trustedCerts;
        return this;
    }

    public CertificateChainValidator setPolicy(CertificateChecker policy) {
        this.policy = policy;
        return this;
    }

    public CertificateChainValidator setInhibitPolicyMapping(boolean inhibitPolicyMapping) {
        this.inhibitPolicyMapping = inhibitPolicyMapping;
        return this;
    }

    public CertificateChainValidator setExplicitPolicyRequired(boolean explicitPolicyRequired) {
        this.explicitPolicyRequired = explicitPolicyRequired;
        return this;
    }

    /**
     * Validates the cert chain checking for:
     * <ul>
     *     <li>if the last certificate is a root cert and if it
     *      is contained in the trustStore or in the trustedCerts</li>
     *     <li>if every certificate is signed by the certificate on
     *      the next index (the last one by itself), uses supported
     *      and non-weak algorithms and keys</li>
     *     <li>if every certificate is valid on the validation date</li>
     *     <li>the result of {@link CertificateChecker} with
     *      fields explicitPolicyRequired and inhibitPolicyMapping
     *      as parameters. The policy used must be set by calling
     *      {@code setPolicy}, otherwise 0x0200 is reported</li>
     *     <li>the subject-issuer chain: the subject of every certificate
     *      must be the same as the issuer of the previous certificate</li>
     *     <li>the CA flag of each issuer, path length constraints, key usage and name
     *      constraints</li>
     * </ul>
     * @return 0 if everything validates ok, otherwise a combination of:
     * 0x0001: last certificate is not a root certificate
     * 0x0002: used certificates with invalid signatures
     * 0x0004: used unsupported algorithms
     * 0x0008: root certificate is not trusted
     * 0x0010: broken issuer-subject chain, an issuer that is not a CA,
     *         path length, key usage or name constraints invalidated
     * 0x0020: used keys with weak bit length
     * 0x0040: used weak algorithms
     * 0x0100: chain not valid at the specified validation date
     * 0x0200: no policy set
     * and whatever the policy check reports
     */
    public long validate() {
        long status = 0;
        status |= checkRootCertificate();   // 0x0001 ; 0x0008
        status |= checkSignaturesAndKeys(); // 0x0002 ; 0x0004 ; 0x0020 ; 0x0040
        status |= checkValidity();          // 0x0100
        status |= checkPolicy();            // 0x0200
        status |= checkIssuerSubjectChain();       // 0x0010
        status |= checkPathLength();        // 0x0010
        status |= checkKeyUsage();          // 0x0010
        status |= checkNameConstraints();   // 0x0010
        return status;
    }

    private long checkRootCertificate() {

        lib.org.bouncycastle.cert.b root = chain[chain.length-1];
        long errorCode = 0;

        // check if the certificate has a root flag on
        if (!root.c(true)) {
            if (MLog.infoFlag)
                MLog.info(MLog.tagFor(this), "Certificate " + root +
                        " is not a root certificate");
            errorCode |= 0x1;
        }

        // check if the certificate is in trustStore
        if (trustStore.a(new pl.meldetro.contrib.bc.util.CertificateSelector(root)).b() == 0) {
            if (MLog.infoFlag) {
                MLog.info(MLog.tagFor(this), "Certificate " + root +
                        " is not a trusted certificate " +
                        "(not found in root cert store)");
            }

            // now check whether it is one of the manually set trusted certs
            boolean isTrusted = false;
            if (trustedCerts != null) {
                for (lib.org.bouncycastle.cert.b ch : trustedCerts) {
                    if (ch.equals(root)) {
                        isTrusted = true;
                        break;
                    }
                }
            }

            // is not trusted by anchor trust store or any manually set
            // trusted certificates
            if (!isTrusted) {
                errorCode |= 0x8;
            }
        }

        return errorCode;
    }

    private long checkSignaturesAndKeys() {
        lib.org.bouncycastle.operator.g algFinder =
                new lib.org.bouncycastle.operator.e();
        long errorCode = 0;

        for (int i=0; i<chain.length; i++) {
            lib.org.bouncycastle.cert.b child = chain[i];

            // parent certificate is the one on the next index
            // because the chain starts from the end entity cert
            // and goes to the root certificate; the last certificate
            // is checked against itself
            lib.org.bouncycastle.cert.b parent =
                    chain[Math.min(i+1, (chain.length-1))];

            final lib.org.bouncycastle.asn1.j.a sigAlg =
                    child.k();
            final lib.org.bouncycastle.asn1.j.a strippedAlg =
                    algFinder.a(sigAlg);

            // checks for unknown and weak algorithms
            if (strippedAlg.e() == null) {
                if (MLog.infoFlag)
                    MLog.info(MLog.tagFor(this), "Certificate " + child +
                            " uses unsupported signature algorithm " + sigAlg);
                errorCode |= 0x4;
                continue;
            } else if (weakAlgorithms.a(sigAlg.e())) {
                errorCode |= 0x40;
            }

            try {
                if (!child.a
                       (new lib.org.bouncycastle.operator.a.j(
                               new lib.org.bouncycastle.operator.e())
                       .a(parent))) {
                    if (MLog.infoFlag)
                        MLog.info(MLog.tagFor(this), "Certificate " + child +
                                " uses unsupported signature algorithm " +
                                sigAlg);
                    errorCode |= 0x2;
                    continue;
                }
            } catch (OperatorCreationException|CertException e) {
                errorCode |= 0x4;
                continue;
            }

            // checks for short keys
            try {
                lib.org.bouncycastle.crypto.h.a pubKeyParams =
                        lib.org.bouncycastle.crypto.k.c.a
                                (child.i());
                //
                // RSA
                //
                if (pubKeyParams instanceof u) {
                    final u rsaKeyParams =
                            (u) pubKeyParams;
                    final int modulusLength =
                            rsaKeyParams.b().bitLength();
                    final int lenHardLimit = 1024;
                    if (modulusLength < lenHardLimit) {
                        if (MLog.infoFlag)
                            MLog.info(MLog.tagFor(this), "Certificate " +
                                    child + " uses weak RSA key of bit length " +
                                    modulusLength + " which is less than " +
                                    "our nonweak key limit " + lenHardLimit);
                        errorCode |= 0x20;
                    }
                }
                //
                // DSA
                //
                else if (pubKeyParams
                        instanceof lib.org.bouncycastle.crypto.h.k) {
                    final lib.org.bouncycastle.crypto.h.k dsaKeyParams =
                            (lib.org.bouncycastle.crypto.h.k) pubKeyParams;
                    final int keyLength =
                            dsaKeyParams.b().a().bitLength();
                    final int lenHardLimit = 1024;
                    if (keyLength < lenHardLimit) {
                        if (MLog.infoFlag)
                            MLog.info(MLog.tagFor(this), "Certificate " +
                                    child + " uses weak DSA key of bit length " +
                                    keyLength + " which is less than " +
                                    "our nonweak key limit " + lenHardLimit);
                        errorCode |= 0x20;
                    }
                }
                //
                // EC
                //
                else if (pubKeyParams
                        instanceof lib.org.bouncycastle.crypto.h.o) {
                    final lib.org.bouncycastle.crypto.h.o ecKeyParams =
                            (lib.org.bouncycastle.crypto.h.o) pubKeyParams;
                    final int fieldSize =
                            ecKeyParams.b().c().bitLength();
                    final int fieldSizeHardLimit = 160;
                    if (fieldSize < fieldSizeHardLimit) {
                        if (MLog.infoFlag)
                            MLog.info(MLog.tagFor(this), "Certificate " +
                                    child + " uses weak EC key of bit length " +
                                    fieldSize + " which is less than " +
                                    "our nonweak key limit " + fieldSizeHardLimit);
                        errorCode |= 0x20;
                    }
                }
                else {
                    // other key types are only logged, not flagged
                    SmimeLib.getLogger().logWarning("Don't know how to determine " +
                            "weakness of public key " + pubKeyParams +
                            " of class " + pubKeyParams.getClass().getName());
                }

            } catch (IOException e) {
                errorCode |= 0x4;
            }
        }

        return errorCode;
    }

    private long checkValidity() {
        for (int i=0; i<chain.length; i++) {
            lib.org.bouncycastle.cert.b child = chain[i];
            if (!child.a(validationDate)) {
                if (MLog.infoFlag)
                    MLog.info(MLog.tagFor(this), "Certificate " + child +
                            " invalid on " + validationDate + " (valid from " +
                            child.g() + " until " +
                            child.h());
                return 0x100;
            }
        }
        return 0;
    }

    private long checkPolicy() {
        return (policy == null ? 0x200 :
                policy.checkChain(chain, explicitPolicyRequired, inhibitPolicyMapping));
    }

    private long checkIssuerSubjectChain() {

        // actual issuer-subject chain check
        lib.org.bouncycastle.asn1.i.c prevIssuer = chain[0].e();
        for (int i=1; i<chain.length; i++) {
            // the subject of each certificate must equal the issuer
            // of the previous certificate
            if (chain[i].f().equals(prevIssuer)) {
                prevIssuer = chain[i].e();
            } else {
                if (MLog.infoFlag)
                    MLog.info(MLog.tagFor(this), "Issuer for " + chain[i-1] +
                            " (=" + prevIssuer + ") differs from subject " +
                            (chain[i].f()) + " for cert " +
                            chain[i]);
                return 0x10;
            }
        }

        return 0;
    }

    private long checkPathLength() {
        int maxPathLen = chain.length;
        for (int i=chain.length-1; i>=0; i--) {
            lib.org.bouncycastle.cert.b cert = chain[i];
            if (!cert.n()) {
                if (maxPathLen < 0) {
                    if (MLog.infoFlag)
                        MLog.info(MLog.tagFor(this), "Max path len constraint invalidated on certificate " + cert +
                                " at index " + i);
                    return 0x10;
                } else {
                    --maxPathLen;
                }
            }

            lib.org.bouncycastle.asn1.j.c basicConstraints =
                    lib.org.bouncycastle.asn1.j.c.a
                            (cert.a
                                    (lib.org.bouncycastle.asn1.j.q.g));
            BigInteger certPBL = basicConstraints == null ? null : basicConstraints.f();
            if (certPBL != null) {
                int certPBLcheckInt = certPBL.intValue();
                if (certPBLcheckInt < maxPathLen) {
                    if (MLog.infoFlag)
                        MLog.info(MLog.tagFor(this), "Found path len constraint in certificate " + cert +
                                " equal " + certPBLcheckInt + ", less than current MPL " + maxPathLen + " - decreasing current MPL");
                    maxPathLen = certPBLcheckInt;
                }
            }
        }

        return 0;
    }

    private long checkKeyUsage() {
        // check whether key cert sign is allowed
        for (int i=1; i<chain.length; i++) {
            // an issuer must be a CA by its basic constraints, or a version 1 root
            if (!chain[i].b(true)) {
                if (MLog.infoFlag)
                    MLog.info(MLog.tagFor(this), "Issuer certificate " + chain[i] + " is not a CA");
                return 0x10;
            }
            lib.org.bouncycastle.asn1.j.q keyUsage =
                    chain[i].a
                            (lib.org.bouncycastle.asn1.j.q.c);
            // if not null then check it
            if (keyUsage != null)
            {
                final int usage =
                        lib.org.bouncycastle.asn1.j.i.b
                                (keyUsage).g();
                // 4 is the keyCertSign bit
                if ((usage & 4) != 4) {
                    if (MLog.infoFlag)
                        MLog
                                .info(MLog.tagFor(this), "No keyCertSign in keyUsage extension in certificate " + chain[i]);
                    return 0x10;
                }
            }
            // consider a null key usage extension as a wildcard permitting
            // the key to be used for anything, including key cert sign
        }

        return 0;
    }

    private long checkNameConstraints() {
        long errorCode = 0;
        lib.org.bouncycastle.cert.validation.a nameConstraintValidator =
                new lib.org.bouncycastle.cert.validation.a();
        // cycle from the last to first - the name constraints appear in root
        // certificate and are used down the chain to check the end entity cert
        for (int i=chain.length-1; i>=0; i--) {
            lib.org.bouncycastle.cert.b cert = chain[i];
            if (!cert.n()) {
                lib.org.bouncycastle.asn1.p subjectName =
                        (lib.org.bouncycastle.asn1.p)
                                cert.f().c();
                // check both the subject name and subject alternative names
                lib.org.bouncycastle.asn1.p altNames = null;
                try {
                    nameConstraintValidator.a(subjectName);
                    nameConstraintValidator.b(subjectName);
                } catch (PKIXNameConstraintValidatorException pnc) {
                    if (MLog.infoFlag)
                        MLog.info(MLog.tagFor(this), "subject " + subjectName
                                + " was not permitted or excluded by " +
                                nameConstraintValidator + ": " +
                                pnc.getMessage());
                    return errorCode | 0x10;
                }

                // now in the alt name extension until it's absent or fails
                try {
                    lib.org.bouncycastle.asn1.j.q altNameExtension =
                            cert.a
                                    (lib.org.bouncycastle.asn1.j.q.e);
                    if (altNameExtension != null) {
                        altNames = bh.a((Object) ((bd) altNameExtension.b
                                                ().d()).f());
                        // log the general names for debugging
                        lib.org.bouncycastle.asn1.j.g altNamesGeneralName =
                                lib.org.bouncycastle.asn1.j.g.a(altNames);
                        lib.org.bouncycastle.asn1.j.f[]
                                genericNames = altNamesGeneralName.e();
                        for (int m=0; m<genericNames.length; m++) {
                            if (MLog.infoFlag)
                                MLog.info(MLog.tagFor(this), "general name " +
                                        m + ": " + genericNames[m].toString());
                        }
                    }
                } catch (Exception e) {
                    if (MLog.infoFlag)
                        MLog.info(MLog.tagFor(this), "Exception " + e +
                                " when extracting subjectAlternativeName " +
                                "from " + cert);
                    return errorCode | 0x10;
                }

                if (altNames != null) {
                    for (int k=0; k<altNames.f(); k++) {
                        lib.org.bouncycastle.asn1.j.f name =
                                lib.org.bouncycastle.asn1.j.f.a
                                        (altNames.a(k));
                        try {
                            nameConstraintValidator.a(name);
                            nameConstraintValidator.b(name);
                        } catch (PKIXNameConstraintValidatorException pnc) {
                            if (MLog.infoFlag)
                                MLog.info(MLog.tagFor(this), "subjectAltName " + name
                                        + " was not permitted or excluded by " +
                                        nameConstraintValidator + ": " +
                                        pnc.getMessage());
                            errorCode |= 0x10;
                            break;
                        }
                    }
                }
            }

            // note that name constraint applies to the certificates in the
            // next iterations
            lib.org.bouncycastle.asn1.p constraints = null;
            try {
                lib.org.bouncycastle.asn1.j.q
                        constraintsExtension = cert.a
                        (lib.org.bouncycastle.asn1.j.q.o);
                if (constraintsExtension != null) {
                    constraints = (lib.org.bouncycastle.asn1.p) constraintsExtension.c();
                }
            } catch (Exception e) {
                if (MLog.infoFlag)
                    MLog.info(MLog.tagFor(this), "Exception " + e +
                            " when extracting nameConstraints " +
                            "from " + cert);
                return errorCode | 0x10;
            }

            if (constraints != null) {
                lib.org.bouncycastle.asn1.j.j nameConstraints =
                        new lib.org.bouncycastle.asn1.j.j(constraints);
                lib.org.bouncycastle.asn1.p permitted =
                        nameConstraints.e();
                lib.org.bouncycastle.asn1.p excluded =
                        nameConstraints.f();
                if (permitted != null) {
                    nameConstraintValidator.c(permitted);
                }
                if (excluded != null) {
                    for (Enumeration e = excluded.e(); e.hasMoreElements(); ) {
                        Object o = e.nextElement();
                        nameConstraintValidator.a(
                                lib.org.bouncycastle.asn1.j.h.a(o)
                        );
                    }
                }
            }
        } // for cycle through certificate chain

        return errorCode;
    }
}
