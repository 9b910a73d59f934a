/*
 * Plays the service end of a key slot: the constructor makes a fresh 1024-bit RSA pair and a
 * certificate signed with it, and crossProcess wraps any stub in a forwarding Binder so that
 * asInterface yields a proxy. Tests use processBytes, status, public key, certificate and naming
 * calls. Setting failure makes processBytes report an error instead of computing.
 */
package pl.meldetro.securephone.remote.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IAuthCallback;
import pl.meldetro.securephone.remote.IRemoteKeySlot$Stub;
import pl.meldetro.securephone.remote.PrivateKeyInfo;
import pl.meldetro.securephone.remote.PublicKeyInfo;
import pl.meldetro.securephone.remote.SlotStatusInfo;

/**
 * Service-side key slot for binder tests: an RSA key with a self-signed certificate. processBytes
 * is the raw private-key operation; a non-null failure is reported through the ExceptionInfo.
 */
class FakeKeySlot extends IRemoteKeySlot$Stub {
    final String name;
    final KeyPair keys;
    final byte[] certificate;
    /**
     * Null means processBytes computes; a test sets it before the call to make the slot report
     * this exception.
     */
    Exception failure;

    FakeKeySlot(String name) throws Exception {
        this.name = name;
        // Each instance generates its own pair, so every FakeKeySlot built costs one key
        // generation.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        X500Name subject = new X500Name("CN=" + name);
        // Subject and issuer are the same name and the signature uses the slot's own private key,
        // giving a self-signed DER certificate with serial number 1.
        certificate = new JcaX509v3CertificateBuilder(subject, BigInteger.ONE, new Date(0),
                new Date(4102444800000L), subject, keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())).getEncoded();
    }

    /** Stands for another process: the binder has no local interface, so every call is parcelled. */
    static IBinder crossProcess(final IBinder target) {
        // A plain Binder has no interface attached, so asInterface on it returns the generated
        // proxy and each call is marshalled and then replayed into the target's own transact.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return target.transact(code, data, reply, flags);
            }
        };
    }

    public byte[] processBytes(byte[] inData, IAuthCallback authCallback, ExceptionInfo exceptionInfo) {
        if (failure != null) {
            // The error goes into exceptionInfo and null is returned; RemoteKeySlotBinderTest
            // checks how the client turns this into an exception.
            exceptionInfo.fail("Error on signing data remotely.", failure);
            return null;
        }
        RSAPrivateKey key = (RSAPrivateKey) keys.getPrivate();
        // Raw RSA: the input, read as an unsigned big-endian number, is raised to the private
        // exponent mod n. For {1, 2, 3, 4}, which is 16909060, raising the result to the public
        // exponent gives 16909060 back. toByteArray may add a leading zero byte, which unsigned
        // readers ignore.
        return new BigInteger(1, inData).modPow(key.getPrivateExponent(), key.getModulus()).toByteArray();
    }

    public SlotStatusInfo getSlotStatus(ExceptionInfo exceptionInfo) {
        SlotStatusInfo status = new SlotStatusInfo();
        status.setReady(true);
        status.setPinRequired(true);
        // The count carries the certificate's length, which the binder test compares to tell that
        // this slot's status arrived.
        status.setSlotCount(certificate.length);
        return status;
    }

    public PublicKeyInfo getPublicKey(ExceptionInfo exceptionInfo) {
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        return new PublicKeyInfo(key.getModulus(), key.getPublicExponent());
    }

    public byte[] getSlotData(ExceptionInfo exceptionInfo) { return certificate; }
    /**
     * The client reports name, label and serial as label, manufacturer and model, as
     * RemoteKeySlotBinderTest asserts.
     */
    public String getSlotName(ExceptionInfo exceptionInfo) { return name + "@example.org"; }
    public String getSlotLabel(ExceptionInfo exceptionInfo) { return name; }
    public String getSlotSerial(ExceptionInfo exceptionInfo) { return "software"; }
    /**
     * The remaining calls do nothing and return null or a fixed boolean.
     */
    public byte[] transformBytes(byte[] inData, IAuthCallback authCallback, ExceptionInfo exceptionInfo) { return null; }
    public void writeSlotData(byte[] inData, IAuthCallback authCallback, ExceptionInfo exceptionInfo) { }
    public byte[] readSlotData(int index, ExceptionInfo exceptionInfo) { return null; }
    public boolean isSlotReady(ExceptionInfo exceptionInfo) { return true; }
    public void setKeyAttributes(String alias, String subject, String pin, ExceptionInfo exceptionInfo) { }
    public void selectSlot(int index, IAuthCallback authCallback, ExceptionInfo exceptionInfo) { }
    public PrivateKeyInfo getPrivateKey(IAuthCallback authCallback, ExceptionInfo exceptionInfo) { return null; }
    public void setPrivateKey(PrivateKeyInfo privateKey, IAuthCallback authCallback, ExceptionInfo exceptionInfo) { }
    public boolean isValidData(byte[] data, ExceptionInfo exceptionInfo) { return false; }
    public void updateSlotData(byte[] inData, IAuthCallback authCallback, ExceptionInfo exceptionInfo) { }
    public boolean isSlotLocked(ExceptionInfo exceptionInfo) { return false; }
}
