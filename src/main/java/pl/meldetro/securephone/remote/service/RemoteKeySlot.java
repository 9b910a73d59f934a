/*
 * Exposes one KeySlot to other processes through the IRemoteKeySlot binder interface, so clients
 * can run the slot's data operations, read and replace its certificate and key material,
 * personalize it and query its state. Operations that need authorization first build a Signer with
 * RemoteServiceUtils.createPinCodeProvider from the caller's IAuthCallback and the slot's
 * KeySlotManager, which is the slot's SlotInfo cast to that type. RemoteOwnKeyStore.getKeySlot
 * creates these wrappers, and the wrapped slot is the only state. Exceptions from method bodies
 * are caught, recorded in the caller's ExceptionInfo and turned into a null, false or empty
 * result; the one exception is isSlotLocked, which drops a CryptoEngineException without recording
 * it.
 */
package pl.meldetro.securephone.remote.service;

import android.os.RemoteException;

import lib.org.bouncycastle.asn1.e.m;
import lib.org.bouncycastle.asn1.e.n;
import lib.org.bouncycastle.asn1.j.k;
import lib.org.bouncycastle.cert.X509CertificateHolder;
import lib.org.bouncycastle.crypto.h.v;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.AndroidPinCodeProvider;
import pl.meldetro.securephone.android.crypto.keystore.AndroidMicroSDEngine;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IAuthCallback;
import pl.meldetro.securephone.remote.IRemoteKeySlot;
import pl.meldetro.securephone.remote.IRemoteKeySlot$Stub;
import pl.meldetro.securephone.remote.PrivateKeyInfo;
import pl.meldetro.securephone.remote.PublicKeyInfo;
import pl.meldetro.securephone.remote.SlotStatusInfo;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.MicroSDSlotProtectionParameters;
import pl.meldetro.smimelib.crypto.keystore.SoftwareSlotProtectionParameters;
import pl.meldetro.smimelib.crypto.keystore.CertKeySlot;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;
import pl.meldetro.smimelib.crypto.keystore.KeySlotManager;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.Signer;
import pl.meldetro.smimelib.crypto.keystore.TokenHolder;

/**
 * Implementation of remote interface for key slots.
 */
public class RemoteKeySlot extends IRemoteKeySlot$Stub {

    /**
     * Every method works on this slot. In most of them, its getInfo() result is cast to
     * KeySlotManager to build a PIN provider, so a slot whose info is not a KeySlotManager makes
     * those calls fail with a ClassCastException that is reported through errorInfo.
     */
    private KeySlot slot;

    public RemoteKeySlot(KeySlot slot) {
        this.slot = slot;
    }

    @Override
    public byte[] processBytes(byte[] inBytes, IAuthCallback callback, ExceptionInfo errorInfo)
            throws RemoteException {

        byte[] result = null;
        try {
            // The lock is the class object, not the instance, so this method and transformBytes
            // are serialized across every RemoteKeySlot in the process, even for different slots.
            // If decryptData asks the provider for a PIN, that wait happens while the lock is held
            // and blocks the other call.
            synchronized (RemoteKeySlot.class) {
                KeySlotManager keyStore = (KeySlotManager) slot.getInfo();
                Signer pinProvider = RemoteServiceUtils.createPinCodeProvider(callback, keyStore);
                // The slot must be a CertKeySlot; otherwise the cast throws, the failure is
                // reported and null is returned.
                result = keyStore.decryptData((CertKeySlot) slot, inBytes, pinProvider);
            }
        } catch (Exception e) {
            errorInfo.fail("Error on signing data remotely.", e);
        }
        // Null can mean a failure or a null result from decryptData itself; only errorInfo tells
        // them apart.
        return result;
    }

    @Override
    public byte[] transformBytes(byte[] nothing, IAuthCallback callback, ExceptionInfo errorInfo)
            throws RemoteException {
        byte[] result = null;
        try {
            // Shares the class-wide lock with processBytes, so a wrap and a decrypt never run at
            // the same time.
            synchronized (RemoteKeySlot.class) {
                KeySlotManager keyStore = (KeySlotManager) slot.getInfo();
                Signer pinProvider = RemoteServiceUtils.createPinCodeProvider(callback, keyStore);
                result = keyStore.wrapData((CertKeySlot) slot, nothing, pinProvider);
            }
        } catch (Exception e) {
            errorInfo.fail("Error on decrypting data remotely.", e);
        }
        return result;
    }

    @Override
    public byte[] getSlotData(ExceptionInfo errorInfo) throws RemoteException {
        byte[] result = null;
        try {
            // A slot with no certificate gives null with no error reported, so an empty slot and a
            // failure differ only in errorInfo.
            lib.org.bouncycastle.cert.b holder = slot.getCertificate();
            if (holder != null) {
                result = holder.l();
            }
        } catch (Exception e) {
            errorInfo.fail("Error on fetching certificate remotely.", e);
        }
        return result;
    }

    @Override
    public void writeSlotData(byte[] inBytes, IAuthCallback callback, ExceptionInfo errorInfo)
            throws RemoteException {
        try {
            // Parsing comes first, so bytes that are not an encoded X.509 certificate fail before
            // any provider is built and nothing is imported.
            X509CertificateHolder holder = new X509CertificateHolder(inBytes);
            KeySlotManager keyStore = (KeySlotManager) slot.getInfo();
            Signer pinProvider = RemoteServiceUtils.createPinCodeProvider(callback, keyStore);
            // writeSlotData and updateSlotData run the same steps and differ only in the error
            // text they report.
            slot.importCertificate(holder, pinProvider);
        } catch (Exception e) {
            errorInfo.fail("Error on fetching certificate remotely.", e);
        }
    }

    @Override
    public byte[] readSlotData(int index, ExceptionInfo errorInfo) throws RemoteException {
        byte[] result = null;
        try {
            // The int index is narrowed to short, so values outside -32768..32767 wrap: 65537
            // becomes 1 and 40000 becomes -25536.
            result = slot.getKeyPart((short) index);
        } catch (Exception e) {
            errorInfo.fail("Error on generating random data remotely.", e);
        }
        return result;
    }

    @Override
    public boolean isSlotReady(ExceptionInfo errorInfo) throws RemoteException {
        boolean result = false;
        try {
            // The app-wide key store manager must be an AndroidPinCodeProvider, or the cast fails
            // and false is returned with an error. The answer comes from that provider's own view
            // of the slot, and no IAuthCallback is involved.
            AndroidPinCodeProvider pinCodeProvider =
                    (AndroidPinCodeProvider) AndroidConfigurationProvider
                            .getInstance().getKeyStoreManager();
            result = pinCodeProvider.isSlotUnlocked(slot);
        } catch (Exception e) {
            errorInfo.fail("Error on checking slot unlocked.", e);
        }
        return result;
    }

    @Override
    public void setKeyAttributes(String alias, String pin, String puk, ExceptionInfo errorInfo)
            throws RemoteException {
        try {
            SlotInfo slotInfo = slot.getInfo();
            TokenHolder token;
            // The protection parameters depend on the engine behind the slot: a microSD engine
            // gets the PIN twice and the PUK twice, and a software engine gets the PIN twice and
            // no PUK. Any other engine throws before personalizeSlot is reached, so the slot is
            // left unchanged and the error is reported.
            if (slotInfo instanceof AndroidMicroSDEngine) {
                token = new MicroSDSlotProtectionParameters(pin, pin, puk, puk);
            } else if (slotInfo instanceof SoftwareKeyEngine) {
                token = new SoftwareSlotProtectionParameters(pin, pin);
            } else {
                throw new IllegalStateException("Failed to match slot to key slot factory.");
            }
            // The alias of the slot's container becomes the keystore name. Personalization itself
            // is done by the app-wide key store, not by the slot.
            String keyStoreName = slot.getInfo().getAlias();
            SlotPersonalizationParameters parameters =
                    new SlotPersonalizationParameters(token, keyStoreName, -1);
            AndroidConfigurationProvider.getInstance().getKeyStore()
                    .personalizeSlot(slot, alias, parameters);
        } catch (Exception e) {
            errorInfo.fail("Error on initializing slot remotely.", e);
        }
    }

    @Override
    public SlotStatusInfo getSlotStatus(ExceptionInfo errorInfo) throws RemoteException {
        SlotStatusInfo result = null;
        try {
            // Each field is set from a direct slot query at call time, with nothing cached, so two
            // calls can differ if the slot changed in between.
            result = new SlotStatusInfo();
            result.setReady(slot.getSlotDescription() != null);
            result.setLocked(slot.hasCertificate());
            result.setBlocked(slot.getSlotDescription() != null);
            result.setPresent(slot.hasPrivateKey());
            result.setError(slot.getPublicKey() != null);
            result.setInitialized(slot.getPublicKey() != null);
            result.setSlotType(slot.getCertificateCount());
            result.setSlotId(slot.getCertificateCount());
            lib.org.bouncycastle.cert.b holder = slot.getCertificate();
            result.setPinRequired(holder != null);
            // With no certificate the count is 0; otherwise it equals the length of the bytes
            // getSlotData would return for the same certificate.
            result.setSlotCount(holder != null ? holder.l().length : 0);
        } catch (Exception e) {
            errorInfo.fail("Error on fetching slot status remotely.", e);
            // A query that throws partway leaves some fields unset, so the partly filled object is
            // discarded and null is returned instead.
            result = null;
        }
        return result;
    }

    @Override
    public PublicKeyInfo getPublicKey(ExceptionInfo errorInfo) throws RemoteException {
        PublicKeyInfo result = null;
        try {
            k p = slot.getPublicKey();
            // A slot without a public key yields null with no error reported.
            result = p != null ? new PublicKeyInfo(p.e(), p.f()) : null;
        } catch (Exception e) {
            errorInfo.fail("Error on fetching public key remotely.", e);
        }
        return result;
    }

    @Override
    public String getSlotName(ExceptionInfo errorInfo) throws RemoteException {
        String alias = null;
        try {
            alias = slot.getSlotDescription();
        } catch (Exception e) {
            errorInfo.fail("Error on fetching email address remotely.", e);
        }
        return alias;
    }

    @Override
    public void selectSlot(int keySize, IAuthCallback callback, ExceptionInfo errorInfo)
            throws RemoteException {
        try {
            SlotInfo slotInfo = slot.getInfo();
            KeySlotManager keyStoreManager = (KeySlotManager) slotInfo;
            Signer pinProvider = RemoteServiceUtils.createPinCodeProvider(callback, keyStoreManager);
            slot.setKeyIndexWithParams(keySize, pinProvider);
        } catch (Exception e) {
            errorInfo.fail("Error on generating key pair remotely.", e);
        }
    }

    @Override
    public PrivateKeyInfo getPrivateKey(IAuthCallback callback, ExceptionInfo errorInfo)
            throws RemoteException {
        PrivateKeyInfo result = null;
        try {
            // Exporting needs authorization, so the provider is built from the callback before
            // exportKey is called.
            Signer pinProvider =
                    RemoteServiceUtils
                            .createPinCodeProvider(callback, (KeySlotManager) slot.getInfo());
            m infoWrapper =
                    m.a(slot.exportKey(pinProvider).a());
            // The exported key is parsed again from its encoding, and eight values read from the
            // parsed object are passed in order to PrivateKeyInfo.
            n p = new n((lib.org.bouncycastle.asn1.p) infoWrapper.f());
            result =
                    new PrivateKeyInfo(p.e(), p.f(), p.g(), p.h(), p.i(), p.j(), p
                            .k(), p.l());
        } catch (Exception e) {
            errorInfo.fail("Error on fetching private key remotely.", e);
            result = null;
        }
        return result;
    }

    @Override
    public void setPrivateKey(PrivateKeyInfo keyInfo, IAuthCallback callback,
            ExceptionInfo errorInfo) throws RemoteException {
        try {
            // Passes the eight values of keyInfo to the constructor in this order: modulus, public
            // exponent, private exponent, both primes, both prime exponents and the coefficient. A
            // null keyInfo throws here and is reported.
            v params =
                    new v(keyInfo.getModulus(), keyInfo.getPublicExponent(),
                            keyInfo.getPrivateExponent(), keyInfo.getPrime1(), keyInfo.getPrime2(),
                            keyInfo.getExponent1(), keyInfo.getExponent2(), keyInfo.getCoefficient());
            Signer pinProvider =
                    RemoteServiceUtils
                            .createPinCodeProvider(callback, (KeySlotManager) slot.getInfo());
            // The key pair is imported only after the values and the provider are both built, so a
            // bad keyInfo fails before any authorization is attempted.
            slot.importKeyPairWithParams(params, pinProvider);
        } catch (Exception e) {
            errorInfo.fail("Error on importing key pair remotely.", e);
        }
    }

    @Override
    public String getSlotSerial(ExceptionInfo errorInfo) throws RemoteException {
        String serial = null;
        try {
            // Returns the alias of the slot's container, the same value setKeyAttributes uses as
            // the keystore name.
            serial = slot.getInfo().getAlias();
        } catch (Exception e) {
            errorInfo.fail("Error on fetching slot factory name remotely.", e);
        }
        return serial;
    }

    @Override
    public String getSlotLabel(ExceptionInfo errorInfo) throws RemoteException {
        String result = null;
        try {
            // getSlotName returns the slot description, but this returns the slot's own name,
            // which is the value RemoteOwnKeyStore.listAllKeys collects.
            result = slot.getSlotName();
        } catch (Exception e) {
            errorInfo.fail("Error on fetching slot name remotely.", e);
        }
        return result;
    }

    @Override
    public boolean isValidData(byte[] bytes, ExceptionInfo errorInfo) throws RemoteException {
        boolean result = false;
        try {
            // Malformed bytes throw before matching, so the caller gets false together with an
            // error instead of a plain false.
            X509CertificateHolder holder = new X509CertificateHolder(bytes);
            result = slot.matchesCertificate(holder);
        } catch (Exception e) {
            errorInfo.fail("Error on checking certificate installation posibility remotely.", e);
        }
        return result;
    }

    @Override
    public void updateSlotData(byte[] certificate, IAuthCallback callback, ExceptionInfo errorInfo)
            throws RemoteException {
        try {
            // The certificate is parsed before any provider is built, so invalid bytes never lead
            // to an authorization request.
            X509CertificateHolder holder = new X509CertificateHolder(certificate);
            Signer pinProvider =
                    RemoteServiceUtils
                            .createPinCodeProvider(callback, (KeySlotManager) slot.getInfo());
            slot.importCertificate(holder, pinProvider);
        } catch (Exception e) {
            errorInfo.fail("Error on installing certificate remotely.", e);
        }
    }

    @Override
    public boolean isSlotLocked(ExceptionInfo errorInfo) throws RemoteException {
        boolean result = false;
        try {
            Signer pinChecker =
                    RemoteServiceUtils
                            .createPinCodeProvider(null, (KeySlotManager) slot.getInfo());
            // A provider built with a null callback is asked to sign with action 7, and a non-null
            // answer counts as true. A CryptoEngineException from that attempt is treated as a
            // plain false and is not reported; any other exception is reported.
            result = pinChecker.sign(slot, 7, null) != null;
        } catch (CryptoEngineException ignored) {
        } catch (Exception e) {
            errorInfo.fail("Error on authorizing remotely", e);
        }
        return result;
    }
}
