/*
 * Represents one key slot of a KeySlotManager and turns slot operations into calls on that
 * manager, caching the alias, public key and certificate it reads back behind boolean flags.
 * Signing goes through createContentSigner, which wraps the slot and its manager in a
 * DelegatedRsaKey and builds a signer with CipherOperatorBuilder. Three network flows build on
 * that signer and the CSR builder: generateRequest enrolls a new certificate, signRequest renews
 * one and generateKeyPair asks for revocation. Each flow posts form fields to the enrollment
 * service and turns every failure into a RequestException. importCertificate closes the loop by
 * checking a certificate against the slot's public key, storing it and running follow-up steps on
 * the key store and license service.
 */
package pl.meldetro.smimelib.crypto.keystore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import lib.org.bouncycastle.operator.OperatorCreationException;
import lib.org.bouncycastle.util.a_2;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import pl.meldetro.contrib.bc.crypto.params.DelegatedRsaKey;
import pl.meldetro.contrib.bc.operator.bc.CipherOperatorBuilder;
import pl.meldetro.contrib.bc.pkcs12.PrivateKeyData;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.securephone.csr.CSRPersistenceUtil;
import pl.meldetro.securephone.csr.CSRToChainMapper;
import pl.meldetro.securephone.csr.CSRToSlotMapper;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.Shop;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.http.HttpResponse2;
import pl.meldetro.smimelib.util.RequestChecker;
import pl.meldetro.smimelib.crypto.csr.CertificateRequestParameters;
import pl.meldetro.smimelib.crypto.csr.CertificateRequestParameters2;
import pl.meldetro.smimelib.crypto.csr.CertificateSigningRequestBuilder;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeySlotException;
import pl.meldetro.smimelib.crypto.exception.MissingCryptoObjectException;

/**
 * A key slot holding a private key together with its certificate.
 */
public abstract class CertKeySlot implements KeySlot, Signer {

    /**
     * Manager that every slot operation below delegates to; the constructor sets owner to this
     * same reference.
     */
    protected final KeySlotManager engine;

    /**
     * The same manager as engine, under the name the software slots and their store read.
     */
    protected final KeySlotManager owner;

    /**
     * Set once getPublicKey has asked the manager, even if the answer was null;
     * setKeyIndexWithParams and importKeyPairWithParams clear it so the key is fetched again.
     */
    private boolean publicKeyLoaded;
    /**
     * Set once getCertificate has asked the manager or importCertificate has stored a certificate;
     * nothing in this class clears it, so the cached value, null included, is kept for the life of
     * the object.
     */
    private boolean certLoaded;
    /**
     * When false, getSlotDescription asks the manager for the alias instead of returning the
     * cached one; personalize clears it.
     */
    private boolean aliasKnown;

    /**
     * Alias of the slot
     */
    private String alias;

    /**
     * Cached certificate. It is retrieved lazily, by
     * {@link #getCertificate()} method.
     */
    private lib.org.bouncycastle.cert.b certificate;

    /**
     * Public key info
     */
    private lib.org.bouncycastle.asn1.j.k publicKeyInfo;

    /**
     * setKeyIndexWithParams rejects an index for which a_2.a over this array returns -1.
     */
    private static final int keySizes[] = { 1024, 2048, 4096, 8192 };

    /**
     * The alias given here counts as already known, so getSlotDescription returns it without a
     * manager call until personalize invalidates it.
     */
    public CertKeySlot(String alias, KeySlotManager engine) {

        this.alias = alias;
        this.engine = engine;
        this.owner = engine;
        aliasKnown = true;

    }

    @Override
    public final String getSlotDescription() throws CryptoEngineException {

        // Lazy reload after personalization: the manager's alias replaces the constructor value
        // and is cached again.
        if (!aliasKnown) {
            alias = engine.getSlotAlias(this);
            aliasKnown = true;
        }
        return alias;

    }

    @Override
    public lib.org.bouncycastle.asn1.j.k getPublicKey() throws CryptoEngineException {

        // The manager is only asked when isBackedUp reports true; otherwise null is cached. A
        // missing key object is logged and also cached as null, while any other
        // CryptoEngineException propagates with the flag still false, so the next call retries.
        if (!publicKeyLoaded) {
            if (engine.isBackedUp(this))
                try {
                    publicKeyInfo = engine.getPublicKeyInfo(this);
                } catch (MissingCryptoObjectException e) {
                    if (MLog.verboseFlag)
                        MLog.error(MLog.tagFor(this), "getPublicKeyInfo: " + e.getMessage());
                    publicKeyInfo = null;
                }
            else
                publicKeyInfo = null;
            publicKeyLoaded = true;
        }
        return publicKeyInfo;

    }


    @Override
    public final int getKeyLength() throws CryptoEngineException {

        lib.org.bouncycastle.asn1.j.k key = getPublicKey();

        // Bit length of the value e() returns, rounded up to whole bytes, and 0 when no key is
        // cached: 2048 bits gives (2048+7)/8 = 256, and 2047 bits also gives 256.
        return key == null ? 0 : (key.e().bitLength()+7)/8;

    }

    @Override
    public lib.org.bouncycastle.cert.b getCertificate() throws CryptoEngineException {

        // Same lazy pattern as getPublicKey, but the manager is only asked when isLocked reports
        // true; when it reports false, or the object is missing, null is cached.
        if (!certLoaded) {
            if (engine.isLocked(this))
                try {
                    certificate = engine.getCertificate(this);
                } catch (MissingCryptoObjectException e) {
                    if (MLog.verboseFlag)
                        MLog.error(MLog.tagFor(this), "getCertificate: " + e.getMessage());
                    certificate = null;
                }
            else
                certificate = null;
            certLoaded = true;
        }
        return certificate;

    }

    @Override
    public lib.org.bouncycastle.operator.b createContentSigner(lib.org.bouncycastle.asn1.j.a sigAlgorithm, lib.org.bouncycastle.asn1.j.a digester) throws KeySlotException, CryptoEngineException {

        CipherOperatorBuilder contentSignerBuilder;
        DelegatedRsaKey delegatedKey;

        try {
            // The slot and its manager are handed to DelegatedRsaKey, and CipherOperatorBuilder
            // builds the signer for the given signature and digest algorithms on top of that key.
            delegatedKey = new DelegatedRsaKey(this, engine);
            contentSignerBuilder = new CipherOperatorBuilder(sigAlgorithm, digester);
            return contentSignerBuilder.build(delegatedKey);
        } catch (OperatorCreationException e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Error creating contentSigner for " + this + ": " + e.getMessage());
            }
            throw new KeySlotException("Error creating content signer", e);
        } catch (CryptoEngineException e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Error creating contentSigner for " + this + ": " + e.getMessage());
            }
            throw e;
        }
    }

    @Override
    public void personalize(String pin, SlotPersonalizationParameters config) throws CryptoEngineException {

        // No verifier is passed on this path.
        personalize(pin, config, null);

    }

    public void personalize(String pin, SlotPersonalizationParameters config, Signer verifier) throws CryptoEngineException {

        // Cleared first so the next getSlotDescription reads the alias the manager assigns during
        // personalization. Once the slot is personalized, a new slot is also created when the
        // manager reports its storage ready.
        aliasKnown = false;
        engine.personalizeSlot(this, pin, config);

        if (engine.isStorageReady())
            engine.createNewSlot();

    }

    @Override
    public void setKeyIndex(int keySize) throws CryptoEngineException, KeySlotException {

        setKeyIndexWithParams(keySize, null);

    }

    @Override
    public void setKeyIndexWithParams(int index, Signer verifier) throws CryptoEngineException, KeySlotException {

        // The index is checked against keySizes before anything reaches the manager; the exception
        // text joins two localized strings around the index and this class name.
        if (a_2.a(keySizes, index) == -1)
            throw new KeySlotException(new StringBuffer(SmimeLib.getText(79)).append(index).append(SmimeLib.getText(80)).append(getClass().getName()).toString());

        // Cleared before the manager call, so getPublicKey refetches afterwards even if
        // setSlotState throws.
        publicKeyLoaded = false;
        engine.setSlotState(this, index, verifier);

    }

    /**
     * Enrollment flow: build a CSR for this slot, have the profile produce its signature, collect
     * the form fields plus license tokens, post them and, on HTTP 200, record the slot id the
     * server returns. Any failure other than RequestException is wrapped in a RequestException
     * with a localized message, so callers only ever see that type.
     */
    @Override
    public void generateRequest(CertificateRequestParameters params, String pin) throws RequestException {

        lib.org.bouncycastle.asn1.e.c certificationRequest;
        HttpResponse2 response;
        try {

            // create certification request
            certificationRequest =
                    new CertificateSigningRequestBuilder(params.getGivenName(), params.getSurname(), params.getEmailAddress())
                            .createCertificateRequest(this, SmimeLib.getKeyStoreManager());

            // sign it
            byte[] signature = SmimeLib.getProfile().encrypt(certificationRequest.b(), params.getEmailAddress().getBytes());
            // Stored before buildEnrollmentParams runs, because that method reads getCsrSignature
            // to fill the signature field.
            params.setCsrSignature(signature);

            // build enrollment parameters
            List<NameValuePair> nvps = buildEnrollmentParams(params, certificationRequest, pin);

            LicenseController licenseController = SmimeLib.getLicenseController();

            // One lvlUserIDs field is appended for each application type holding a non-empty
            // token; the key may repeat, which the list form allows.
            for (ApplicationType applicationType: ApplicationType.values()) {

                String licenseToken = licenseController.getLicenseToken(applicationType);
                if (licenseToken != null && licenseToken.length() != 0) {
                    nvps.add(createNameValuePair("lvlUserIDs", licenseToken));
                }

            }

            // connect to the server
            response = SmimeLib.getOptions().postNameValuePairs(
                    "certs.example",
                    "/CertEnrollmentService2/cert/register",
                    nvps,
                    true,
                    8443);

            // check reply status code
            if (200 != response.getStatusCode()) {
                // Non-200 replies are handed to RequestChecker; any RequestException it raises is
                // rethrown unchanged by the first catch below.
                RequestChecker.checkResponseSimple(response);
            } else {

                // id returned by the server
                long slotId = Long.parseLong(new String(response.getBody()));
                // The body must be a decimal number; anything else throws NumberFormatException,
                // which the generic catch turns into a RequestException. The id is saved under
                // getEmail(), and any chain stored for that id is removed.
                CSRToSlotMapper.saveSlot(getEmail(), slotId);
                CSRToChainMapper.removeChain(slotId);

            }

        } catch (RequestException rex) {

            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Error requesting certificate: " + rex.toString(), rex);
            }
            throw rex;

        } catch (Exception e) {

            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Error requesting certificate: " + e.toString(), e);
            }
            throw new RequestException(SmimeLib.getText(182), e);

        }

    }

    /**
     * Renewal flow: the CSR is built for the slot passed in, while the proof signature is made
     * with this slot's own key over the email followed by the country, so email "m" and country
     * "PL" sign the bytes of "mPL".
     */
    @Override
    public void signRequest(CertificateRequestParameters2 params, KeySlot slot, String pin) throws RequestException {

        try {

            // create certification request
            lib.org.bouncycastle.asn1.e.c certificationRequest =
                    new CertificateSigningRequestBuilder(params.getCommonName(), params.getOrganization(), params.getEmail())
                            .createCertificateRequest(slot, SmimeLib.getKeyStoreManager());

            // sign it
            byte[] toBeSigned = params.getEmail().concat(params.getCountry()).getBytes();

            // Both algorithm identifiers are fixed here regardless of params; the bytes are
            // written through signer.a(), and the value signer.b() returns afterwards is sent as
            // the signature, so the write must come first.
            lib.org.bouncycastle.operator.b signer = createContentSigner(
                    lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.e.k.j_),
                    lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.d.a.i));
            try {
                signer.a().write(toBeSigned);
            } catch (IOException ioex) {
                throw new RequestException(SmimeLib.getText(185), ioex);
            }
            byte[] signature = signer.b();

            // build request
            Hashtable<String, String> nvps = buildRenewalParams(params, certificationRequest, signature, pin);

            // call the server
            HttpResponse2 response = SmimeLib.getOptions().postHashtable(
                    "certs.example",
                    "/CertEnrollmentService2/cert/renew",
                    nvps,
                    true,
                    8443);

            // check reply status code
            if (200 != response.getStatusCode()) {
                // Only the status code is examined; a 200 reply needs no further handling.
                RequestChecker.checkResponseSimple(response);
            }

        } catch (RequestException rex) {

            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Error requesting certificate renewal: " + rex.toString());
            }
            throw rex;

        } catch (Exception e) {

            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Error requesting certificate renewal: " + e.toString());
            }
            throw new RequestException(SmimeLib.getText(182), e);

        }

    }

    /**
     * Posts a revocation request for this slot's certificate, signed with this slot's key over the
     * alias followed by the string form of the certificate's d() value. On HTTP 200 the
     * certificate is remembered through the crypto service; a failure there is only logged,
     * because the revocation request has already been accepted.
     */
    @Override
    public void generateKeyPair() throws RequestException, CryptoEngineException {

        try {

            // get info for revocation
            String email = getSlotDescription();
            // When no certificate is cached, getCertificate returns null, and the resulting
            // NullPointerException is wrapped into a RequestException by the generic catch.
            String serialNumber = getCertificate().d().toString();

            // generate signature
            byte[] toBeSigned = email.concat(serialNumber).getBytes();

            lib.org.bouncycastle.operator.b signer = createContentSigner(
                    lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.e.k.j_),
                    lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.d.a.i));
            try {
                signer.a().write(toBeSigned);
            } catch (IOException ioex) {
                throw new RequestException(SmimeLib.getText(186), ioex);
            }
            byte[] signature = signer.b();

            // build request
            Hashtable<String, String> nvps = new Hashtable<String, String>(5);
            nvps.put("email", email);
            nvps.put("signature", new String(lib.org.bouncycastle.util.a.a.a(signature)));
            nvps.put("serialNumber", serialNumber);
            nvps.put("lang", Locale.getDefault().getLanguage());

            // send request
            HttpResponse2 response = SmimeLib.getOptions().postHashtable(
                    "certs.example",
                    "/CertEnrollmentService2/cert/revoke",
                    nvps,
                    true,
                    8443);

            // check reply status code
            if (200 == response.getStatusCode()) {
                try {
                    // Uses the certificate field, which the getCertificate call above filled or
                    // returned from cache.
                    SmimeLib.getCryptoService().rememberIssuer(certificate, true);
                } catch (Exception e) {
                    if (MLog.verboseFlag)
                        MLog.error(MLog.tagFor(this),
                        "Failed to cache Revoked status for certfificate, " +
                                "but revocation is successful. " +
                                "Cache error: " + e.getMessage());
                }
            } else {
                RequestChecker.checkResponseSimple(response);
            }

        } catch (RequestException rex) {

            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Error requesting certificate revocation: " + rex.toString());
            }
            throw rex;

        } catch (Exception e) {

            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Error requesting certificate revocation: " + e.toString());
            }
            throw new RequestException(SmimeLib.getText(182), e);

        }

    }

    /**
     * Fields go into a list rather than a map so repeated keys survive; each shop product adds an
     * orderJSONs entry followed by its signatures entry, keeping the pairs in order.
     */
    private List<NameValuePair> buildEnrollmentParams(CertificateRequestParameters params, lib.org.bouncycastle.asn1.e.c csr, String pin) {

        // The bytes returned by the CSR's b() are encoded with util.a.a.a and sent as text in the
        // csr field.
        String encoded = new String(lib.org.bouncycastle.util.a.a.a(csr.b()));

        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(createNameValuePair("imei", params.getImei()));
        nvps.add(createNameValuePair("imsi", params.getImsi()));
        nvps.add(createNameValuePair("iccid", params.getIccid()));
        nvps.add(createNameValuePair("email", params.getEmailAddress()));
        nvps.add(createNameValuePair("name", params.getGivenName()));
        nvps.add(createNameValuePair("surname", params.getSurname()));
        nvps.add(createNameValuePair("csr", encoded));
        nvps.add(createNameValuePair("provider", params.getProvider().getId()));
        nvps.add(createNameValuePair("installationId", params.getInstallationId()));

        for (Shop.ShopProduct p: params.getShopProducts()) {
            nvps.add(createNameValuePair("orderJSONs", p.rawData));
            nvps.add(createNameValuePair("signatures", p.rawSignature));
        }

        // The signature entry is added before the application certificate, so if the certificate
        // step throws, the signature is still sent; if the signature step throws, neither entry is
        // added. Either failure is only logged, and enrollment continues without them.
        try {

            nvps.add(
                    createNameValuePair(
                            "signature",
                            new String(lib.org.bouncycastle.util.a.a.a(params.getCsrSignature()))
                    )
            );

            nvps.add(
                    createNameValuePair(
                            "applicationCertificate",
                            new String(lib.org.bouncycastle.util.a.a.a(SmimeLib.getProfile().getCertificate()))
                    )
            );

        } catch (Exception e) {

            MLog.error(MLog.tagFor(this), "Probably no license from voucher", e);

        }

        // lang is always the last field added here and carries the default locale's language code.
        nvps.add(createNameValuePair("lang", Locale.getDefault().getLanguage()));
        return nvps;
    }

    private NameValuePair createNameValuePair(String key, String value) {

        return new BasicNameValuePair(key, value);

    }

    /**
     * Server fields are filled from params exactly as written: name from the common name, surname
     * from the organization, serialNumber from the country and installationId from the city.
     * Hashtable refuses null values, so a missing value throws NullPointerException, which
     * signRequest wraps into a RequestException.
     */
    private Hashtable<String, String> buildRenewalParams(CertificateRequestParameters2 params, lib.org.bouncycastle.asn1.e.c certificationRequest, byte[] signature, String pin) {

        String encoded = new String(lib.org.bouncycastle.util.a.a.a(certificationRequest.b()));

        Hashtable<String, String> nvps = new Hashtable<String, String>(5);
        nvps.put("email", params.getEmail());
        nvps.put("name", params.getCommonName());
        nvps.put("surname", params.getOrganization());
        nvps.put("signature", new String(lib.org.bouncycastle.util.a.a.a(signature)));
        nvps.put("serialNumber", params.getCountry());
        nvps.put("installationId", params.getCity());
        nvps.put("csr", encoded);
        nvps.put("lang", Locale.getDefault().getLanguage());
        return nvps;

    }

    /**
     * Compares the public key decoded from the candidate with this slot's cached key, answering
     * false rather than throwing when candidate.o() is null, when the slot is uninitialized or
     * locked, when decoding fails or when the slot has no key.
     */
    @Override
    public boolean matchesCertificate(lib.org.bouncycastle.cert.b candidate) throws CryptoEngineException {

        if (candidate.o() == null)
            return false;
        if (!engine.isInitialized(this) || engine.isLocked(this))
            return false;
        lib.org.bouncycastle.asn1.j.k candidateKey;
        try {
            // The value from candidate.i().f() is cast and wrapped in the same key-info type that
            // getPublicKey returns, so equals compares like with like.
            candidateKey = new lib.org.bouncycastle.asn1.j.k(
                    (lib.org.bouncycastle.asn1.p) candidate.i().f());
        } catch (IOException e) {
            if (MLog.verboseFlag)
                MLog.error(MLog.tagFor(this), "canInstallCertificate: " + e.getMessage());
            return false;
        }
        lib.org.bouncycastle.asn1.j.k publicKey = getPublicKey();
        return publicKey != null && publicKey.equals(candidateKey);

    }

    @Override
    public void setCertificate(lib.org.bouncycastle.cert.b cert) throws KeySlotException, CryptoEngineException {

        importCertificate(cert, null);

    }

    @Override
    public void importCertificate(lib.org.bouncycastle.cert.b cert, Signer signer) throws KeySlotException, CryptoEngineException {
        // A certificate whose key does not match this slot is refused with KeySlotException before
        // the manager sees it.
        if (matchesCertificate(cert))
            engine.importCertificate(this, cert, signer);
        else
            throw new KeySlotException(SmimeLib.getText(83));
        // Caching here means getCertificate returns the imported certificate without another
        // manager call, whatever isLocked reports.
        certificate = cert;
        certLoaded = true;

        // Follow-ups after a successful import: setEnabled(false) on the library key store,
        // certificate verification by the license controller, and removal of the saved CSR
        // parameters for this slot. Only RequestException is swallowed; other exceptions propagate
        // even though the manager already holds the certificate.
        try {
            SmimeLib.getKeyStore().setEnabled(false);
            SmimeLib.getLicenseController().verifyCertificate(cert);
            CSRPersistenceUtil.deleteParameters(getEmail());
        } catch (RequestException e) {
            if (MLog.verboseFlag)
                MLog.error(MLog.tagFor(this), "Failed to notify LicenseService about certificate installation: " + e.getMessage());

        }

    }

    /**
     * Delegates to the library key store manager for the slot given, which need not be this one;
     * verify below does the same.
     */
    @Override
    public String sign(KeySlot slot, int signatureAlgo, byte[] data) throws CryptoEngineException {

        return SmimeLib.getKeyStoreManager().sign(slot, signatureAlgo, data);

    }

    @Override
    public boolean verify(KeySlot slot, int hashAlgo, byte[] signature) throws CryptoEngineException {

        return SmimeLib.getKeyStoreManager().verify(slot, hashAlgo, signature);

    }

    @Override
    public boolean hasPrivateKey() throws CryptoEngineException {

        // Answered by the manager's isSelfSigned for this slot.
        return engine.isSelfSigned(this);

    }

    @Override
    public boolean hasCertificate() throws CryptoEngineException {

        // Answered by the manager's isEnabled for this slot.
        return engine.isEnabled(this);

    }

    @Override
    public byte[] getKeyPart(short what) throws CryptoEngineException {

        return engine.getKeyPart(this, what);

    }

    @Override
    public void importKeyPair(lib.org.bouncycastle.crypto.h.v key) throws CryptoEngineException {

        importKeyPairWithParams(key, null);

    }

    /**
     * publicKeyLoaded is cleared only after the manager call returns, so a failed import keeps the
     * previously cached key.
     */
    @Override
    public void importKeyPairWithParams(lib.org.bouncycastle.crypto.h.v key, Signer verifier) throws CryptoEngineException {

        engine.importKeyPair(this, key, verifier);
        publicKeyLoaded = false;

    }

    @Override
    public int getState() throws CryptoEngineException {

        // Value comes from the manager's getKeySize for this slot.
        return engine.getKeySize(this);

    }

    @Override
    public int getCertificateCount() throws CryptoEngineException {

        // Value comes from the manager's getRetryCount for this slot.
        return engine.getRetryCount(this);

    }

    @Override
    public PrivateKeyData getPrivateKeyWrapper() throws CryptoEngineException {

        // Same as exportKey with no signer.
        return exportKey((Signer) null);

    }

    @Override
    public PrivateKeyData exportKey(Signer signer) throws CryptoEngineException {

        return engine.getPrivateKeyWrapper(this, signer);

    }

    /**
     * Equality and hashCode both use the getEmail() string, so slots that are equal also share a
     * hash code.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof KeySlot && getEmail().equals(((KeySlot) other).getEmail());
    }

    @Override
    public int hashCode() {
        return getEmail().hashCode();
    }

    @Override
    public String getEmail() {
        // Composite key: engine name "E" and slot name "A" give "E|A".
        return getInfo().getSlotName() + "|" + getSlotName();
    }


}
