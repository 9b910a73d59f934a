/*
 * Declares what a key slot offers: key generation, certificate requests and their signing, key and
 * certificate import, private key export, state queries and creation of a content signer.
 * Operations that unlock or export key material come in variants taking a Signer. Most methods
 * declare CryptoEngineException, but the naming getters do not. Slots are sorted with the shared
 * ORDER comparator.
 */
package pl.meldetro.smimelib.crypto.keystore;

import java.util.Comparator;

import pl.meldetro.contrib.bc.pkcs12.PrivateKeyData;
import pl.meldetro.smimelib.crypto.csr.CertificateRequestParameters;
import pl.meldetro.smimelib.crypto.csr.CertificateRequestParameters2;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeySlotException;

import lib.org.bouncycastle.cert.b;

public interface KeySlot {

    /**
     * Sorting with this puts slots with no key or certificate first, then key-only, then
     * certificate-only, then slots holding both, following SlotComparator's scores 0, 1, 2 and 3.
     */
    Comparator<KeySlot> ORDER = new SlotComparator();

    lib.org.bouncycastle.operator.b createContentSigner(lib.org.bouncycastle.asn1.j.a aalgorithmidentifier,
                                                        lib.org.bouncycastle.asn1.j.a aalgorithmidentifier1)
            throws KeySlotException, CryptoEngineException;

    PrivateKeyData exportKey(Signer signer) throws CryptoEngineException;

	/**
	 * For SoftwareKeySlot the returned object is its owning engine cast to SlotInfo.
	 */
	SlotInfo getInfo();

    void setKeyIndex(int i) throws CryptoEngineException, KeySlotException;

    void setKeyIndexWithParams(int i, Signer signer) throws CryptoEngineException, KeySlotException;

	void personalize(String s, SlotPersonalizationParameters slotpersonalizationparameters)
        throws CryptoEngineException;

    void importCertificate(b certificateholder, Signer signer)
            throws CryptoEngineException, KeySlotException;

    void importKeyPair(lib.org.bouncycastle.crypto.h.v rsaprivatekeyparameters) throws
            CryptoEngineException;

    void importKeyPairWithParams(lib.org.bouncycastle.crypto.h.v rsaprivatekeyparameters, Signer signer)
            throws CryptoEngineException;

    void generateRequest(CertificateRequestParameters keyenrollmentparameters, String s)
            throws RequestException, CryptoEngineException;

    void signRequest(CertificateRequestParameters2 keyenrollmentparamed1, KeySlot pgpkeyslot, String s)
            throws RequestException, CryptoEngineException;

    boolean matchesCertificate(b openpgpcertificate) throws CryptoEngineException;

    byte[] getKeyPart(short word0) throws CryptoEngineException;

    String getAlias();

    void setCertificate(b openpgpcertificate) throws CryptoEngineException, KeySlotException;

    String getSlotName();

    String getDisplayName();

    String getEmail();

    String getSlotDescription() throws CryptoEngineException;

    b getCertificate() throws CryptoEngineException;

    lib.org.bouncycastle.asn1.j.k getPublicKey() throws CryptoEngineException;

    int getKeyLength() throws CryptoEngineException;

    void generateKeyPair() throws RequestException, CryptoEngineException;

    boolean hasPrivateKey() throws CryptoEngineException;

    boolean hasCertificate() throws CryptoEngineException;

    int getState() throws CryptoEngineException;

    int getCertificateCount() throws CryptoEngineException;

	PrivateKeyData getPrivateKeyWrapper() throws CryptoEngineException;
}
