/*
 * Wraps one IRemoteKeySlot binder: status, descriptive strings, the stored certificate, the public
 * key, tagged data and the raw private-key operations each go through one binder call. Every call
 * passes a fresh ExceptionInfo out-parameter and checks it with rethrowIfFailed before the result
 * is used, and it wraps RemoteException in SecurePhoneException. getCertificate and getPublicKey
 * add a local decoding step: they turn the certificate bytes into an X509Certificate, and the
 * modulus and exponent into an RSAPublicKey. The client keeps no state besides the binder and
 * imposes no call order of its own.
 */
package pl.meldetro.securephone.remote.client;

import android.os.RemoteException;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IRemoteKeySlot;
import pl.meldetro.securephone.remote.PublicKeyInfo;
import pl.meldetro.securephone.remote.SlotStatusInfo;

/**
 * Client side of one key slot of the service. No IAuthCallback is passed, so the service asks for
 * the PIN itself. The label is the slot's email address, the manufacturer its name and the model
 * the name of its slot factory.
 */
public class RemoteKeySlot {

    /**
     * Binder proxy shared by all methods; it is set once and not checked for null.
     */
    private IRemoteKeySlot slot;

    public RemoteKeySlot(IRemoteKeySlot slot) {
        this.slot = slot;
    }

    public SlotStatusInfo getSlotStatus() throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            SlotStatusInfo status = slot.getSlotStatus(ei);
            ei.rethrowIfFailed();
            return status;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * Backed by the binder's getSlotName, not by its getSlotLabel.
     */
    public String getSlotLabel() throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            String label = slot.getSlotName(ei);
            ei.rethrowIfFailed();
            return label;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * Backed by the binder's getSlotLabel.
     */
    public String getManufacturer() throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            String name = slot.getSlotLabel(ei);
            ei.rethrowIfFailed();
            return name;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * Backed by the binder's getSlotSerial.
     */
    public String getModel() throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            String factory = slot.getSlotSerial(ei);
            ei.rethrowIfFailed();
            return factory;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * The encoded certificate of the slot, or null when it has none.
     */
    public byte[] getCertificateData() throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            byte[] data = slot.getSlotData(ei);
            ei.rethrowIfFailed();
            return data;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    public X509Certificate getCertificate() throws SecurePhoneException {
        // Fetched before the try, so a service failure propagates from getCertificateData before
        // any parsing starts.
        byte[] data = getCertificateData();
        try {
            // Null data yields null rather than an exception. Otherwise the bytes are parsed as
            // one X.509 certificate, and a parse failure, a CertificateException, is caught below
            // as a GeneralSecurityException.
            return data == null ? null : (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(data));
        } catch (GeneralSecurityException e) {
            throw new SecurePhoneException(e);
        }
    }

    public RSAPublicKey getPublicKey() throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            PublicKeyInfo key = slot.getPublicKey(ei);
            ei.rethrowIfFailed();
            // Null means the service reported no key. Otherwise KeyFactory rebuilds an RSA public
            // key from the modulus and exponent, and an unusable pair throws
            // InvalidKeySpecException, which is wrapped below.
            return key == null ? null : (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getExponent()));
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        } catch (GeneralSecurityException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * Installs the encoded certificate in the slot.
     */
    public void setCertificate(byte[] certificate) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            // Only the certificate is sent; the binder's second argument is left null.
            slot.updateSlotData(certificate, null, ei);
            ei.rethrowIfFailed();
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * The tag is forwarded unchanged as a short; the service decides which tags hold data.
     */
    public byte[] getDataByTag(short tag) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            byte[] data = slot.readSlotData(tag, ei);
            ei.rethrowIfFailed();
            return data;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * The raw RSA operation of the slot's private key, as signing needs it.
     */
    public byte[] encrypt(byte[] data) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            // Signing goes through processBytes, while decrypt uses transformBytes; both pass null
            // as the second argument.
            byte[] result = slot.processBytes(data, null, ei);
            ei.rethrowIfFailed();
            return result;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * The raw RSA operation of the slot's private key, as decryption needs it.
     */
    public byte[] decrypt(byte[] data) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            byte[] result = slot.transformBytes(data, null, ei);
            ei.rethrowIfFailed();
            return result;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * Whether the encoded certificate belongs to the slot's key.
     */
    public boolean verify(byte[] certificate) throws SecurePhoneException {
        try {
            ExceptionInfo ei = new ExceptionInfo();
            // The service makes the match decision; the client only forwards the encoded
            // certificate and returns the answer.
            boolean matches = slot.isValidData(certificate, ei);
            ei.rethrowIfFailed();
            return matches;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }
}
