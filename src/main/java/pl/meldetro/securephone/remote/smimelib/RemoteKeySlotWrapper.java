package pl.meldetro.securephone.remote.smimelib;

import java.io.IOException;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

import lib.org.bouncycastle.asn1.j.a;
import lib.org.bouncycastle.asn1.j.k;
import lib.org.bouncycastle.cert.X509CertificateHolder;
import lib.org.bouncycastle.crypto.h.u;
import lib.org.bouncycastle.crypto.h.v;
import lib.org.bouncycastle.operator.ContentSigner;
import lib.org.bouncycastle.operator.OperatorCreationException;

import pl.meldetro.smimelib.crypto.keystore.PrivateKeyWrapper;
import pl.meldetro.securephone.remote.client.RemoteKeySlot;
import pl.meldetro.securephone.remote.client.SecurePhoneException;
import pl.meldetro.securephone.remote.smimelib.bc.RemoteRSAContentSignerBuilder;
import pl.meldetro.smimelib.crypto.csr.CertificateRequestParameters;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.csr.RequestSigningParameters;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeySlotException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.Signer;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;

/**
 * Wrapper implementing
 * {@link pl.meldetro.smimelib.crypto.keystore.KeySlot}
 * and {@link pl.meldetro.smimelib.crypto.keystore.Signer}
 * interfaces that delegates some methods to a wrapped
 * {@link RemoteKeySlot}.
 */
public class RemoteKeySlotWrapper implements KeySlot, Signer {
    /**
     * Service failures first go to rethrowCause for each declared exception type, then to
     * rethrowAsIllegalState. If neither throws, the method returns its default value, null or
     * false.
     */
    private RemoteKeySlot remoteKeySlot;

    /**
     * Package-private. RemoteOwnKeyStoreWrapper.findKeySlot creates these and never passes a null
     * slot.
     */
    RemoteKeySlotWrapper(RemoteKeySlot remoteKeySlot) {
        this.remoteKeySlot = remoteKeySlot;
    }

    @Override
    public String sign(KeySlot signThis, int sigAlgId, byte[] digestAlgId) throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean verify(KeySlot signThis, int sigAlgId, byte[] digestAlgId) throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getSlotName() {
        String manufacturer = null;
        try {
            // The slot name is the manufacturer string reported by the remote slot.
            manufacturer = remoteKeySlot.getManufacturer();
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        }
        return manufacturer;
    }

    @Override
    public SlotInfo getInfo() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAlias() {
        String alias = null;
        try {
            // The alias is the remote slot's model string.
            alias = remoteKeySlot.getModel();
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        }
        return alias;
    }

    @Override
    public String getDisplayName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getEmail() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getSlotDescription() throws CryptoEngineException {
        String name = null;
        try {
            // The description is the remote slot's label.
            name = remoteKeySlot.getSlotLabel();
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowCause(e, CryptoEngineException.class);
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        }
        return name;
    }

    @Override
    public X509CertificateHolder getCertificate() throws CryptoEngineException {
        X509CertificateHolder holder = null;
        try {
            byte[] certificateData = remoteKeySlot.getCertificateData();
            holder = new X509CertificateHolder(certificateData);
        } catch (IOException e) {
            // A certificate that fails to parse is reported as CryptoEngineException, not
            // IllegalStateException.
            throw new CryptoEngineException("Error on parsing certificate.", e);
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowCause(e, CryptoEngineException.class);
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        }
        return holder;
    }

    @Override
    public k getPublicKey() throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getKeyLength() throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public ContentSigner createContentSigner(a signatureAlgorithm, a digestAlgorithm) throws KeySlotException, CryptoEngineException {
        ContentSigner result = null;
        try {
            // The public key is fetched before building. If the service call fails without a
            // rethrow, result stays null and no signer is built.
            u rsaPublicKeyParameters = getRsaPublicKeyParameters();
            result = new RemoteRSAContentSignerBuilder(signatureAlgorithm, digestAlgorithm, remoteKeySlot).build(rsaPublicKeyParameters);
        } catch (OperatorCreationException e) {
            // OperatorCreationException from build becomes KeySlotException. Service failures take
            // the usual path below.
            throw new KeySlotException("Error creating content signer", e);
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowCause(e, CryptoEngineException.class);
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        }
        return result;
    }

    /**
     * Rebuilds the key parameters from the service's RSAPublicKey, using only the modulus and the
     * public exponent.
     */
    private u getRsaPublicKeyParameters() throws SecurePhoneException {
        RSAPublicKey keyParameters = remoteKeySlot.getPublicKey();
        BigInteger modulus = keyParameters.getModulus();
        BigInteger publicExponent = keyParameters.getPublicExponent();
        return new u(true, modulus, publicExponent);
    }

    @Override
    public void personalize(String s, SlotPersonalizationParameters slotPersonalizationParameters) throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setKeyIndex(int index) throws CryptoEngineException, KeySlotException {
        throw new UnsupportedOperationException();

    }

    @Override
    public void setKeyIndexWithParams(int index, Signer owner) throws CryptoEngineException, KeySlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void generateRequest(CertificateRequestParameters certificateRequestParameters, String s) throws RequestException, CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void signRequest(RequestSigningParameters requestSigningParameters, KeySlot keySlot, String s) throws RequestException, CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void generateKeyPair() throws RequestException, CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean matchesCertificate(lib.org.bouncycastle.cert.b cert) throws CryptoEngineException {
        boolean result = false;
        try {
            // The service decides the match from the encoded certificate. False is returned if the
            // call fails without a rethrow.
            result = remoteKeySlot.verify(cert.getEncoded());
        } catch (IOException e) {
            throw new CryptoEngineException("Cannot encode certificate for service communication.", e);
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowCause(e, CryptoEngineException.class);
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        }
        return result;
    }

    @Override
    public void setCertificate(lib.org.bouncycastle.cert.b cert) throws CryptoEngineException, KeySlotException {
        try {
            remoteKeySlot.setCertificate(cert.getEncoded());
        } catch (IOException e) {
            throw new CryptoEngineException("Cannot encode certificate for service communication.", e);
        } catch (SecurePhoneException e) {
            // Causes are tried as CryptoEngineException first, then KeySlotException. Changing
            // this order changes which type a caller sees.
            RemoteSmimelibUtils.rethrowCause(e, CryptoEngineException.class);
            RemoteSmimelibUtils.rethrowCause(e, KeySlotException.class);
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        }
    }

    @Override
    public void importCertificate(lib.org.bouncycastle.cert.b cert, Signer owner) throws CryptoEngineException, KeySlotException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasPrivateKey() throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasCertificate() throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] getKeyPart(short tijToRead) throws CryptoEngineException {
        byte[] result = null;
        try {
            // The tag goes to the service unchanged. Null is returned if the call fails without a
            // rethrow.
            result = remoteKeySlot.getDataByTag(tijToRead);
        } catch (SecurePhoneException e) {
            RemoteSmimelibUtils.rethrowCause(e, CryptoEngineException.class);
            RemoteSmimelibUtils.rethrowAsIllegalState(e);
        }
        return result;
    }

    @Override
    public void importKeyPair(v privateKeyParameters) throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void importKeyPairWithParams(v privateKeyParameters, Signer owner) throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getState() throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getCertificateCount() throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public PrivateKeyWrapper getPrivateKeyWrapper() throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

    @Override
    public PrivateKeyWrapper exportKey(Signer owner) throws CryptoEngineException {
        throw new UnsupportedOperationException();
    }

}
