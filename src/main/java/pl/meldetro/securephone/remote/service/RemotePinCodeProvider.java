/*
 * Implements Signer by asking another process for a slot's PIN through its IAuthCallback. sign
 * sends a request built by buildAuthInfo, whose mode depends on the slot type. It loops until the
 * engine accepts a supplied PIN, the caller declines, or authenticate fails. An accepted PIN can
 * also be remembered for a caller-chosen time through the app-wide AndroidPinCodeProvider. The
 * callback and engine are fixed at construction, and verify is not supported.
 */
package pl.meldetro.securephone.remote.service;

import android.os.RemoteException;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.AndroidPinCodeProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.AuthInfo;
import pl.meldetro.securephone.remote.IAuthCallback;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.CertKeySlot;
import pl.meldetro.smimelib.crypto.keystore.KeySlotManager;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.Signer;
import pl.meldetro.smimelib.crypto.keystore.SmartCardSlot;
import pl.meldetro.smimelib.crypto.keystore.SoftwareSlot;

/**
 * Service authenticating in the name of external process.
 */
public class RemotePinCodeProvider implements Signer {

    /**
     * Applies a supplied PIN to the slot, and for empty smart card slots provides the key size
     * passed to the callback.
     */
    private KeySlotManager engine;

    /**
     * The remote client that supplies PINs; a RemoteException from its authenticate call ends sign
     * with null.
     */
    private IAuthCallback callback;

    public RemotePinCodeProvider(IAuthCallback callback, KeySlotManager engine) {
        this.callback = callback;
        this.engine = engine;
    }

    @Override
    public String sign(KeySlot slot, int action, byte[] data) throws CryptoEngineException {
        String pinCode = null;
        try {
            // Ask again until the supplied PIN is accepted or the request is cancelled.
            while (true) {
                // A fresh request is sent on every pass, so a rejected PIN leads straight to
                // another prompt.
                AuthInfo authInfo = buildAuthInfo(slot, action, data);
                if (authInfo == null) {
                    // Null here means an unsupported slot type, so sign returns null without
                    // prompting.
                    return null;
                }
                if (authInfo.getType() == 1) {
                    pinCode = authInfo.getPinCode();
                    try {
                        // Applying the PIN is the acceptance test. If setAlias, callback.cancel()
                        // or remembering the PIN throws, the exception is swallowed and the loop
                        // asks again. cancel() is reached only after setAlias has succeeded.
                        engine.setAlias((CertKeySlot) slot, pinCode);
                        callback.cancel();
                        // A remember time of 0 means the PIN is not kept; any other value is
                        // handed with the slot to the app-wide provider.
                        if (authInfo.getRememberTime() != 0) {
                            AndroidPinCodeProvider pinCodeProvider =
                                    (AndroidPinCodeProvider) AndroidConfigurationProvider
                                            .getInstance().getKeyStoreManager();
                            pinCodeProvider.rememberPinCode(slot, pinCode, authInfo.getRememberTime());
                        }
                        return pinCode;
                    } catch (Exception ignore) {
                    }
                } else if (authInfo.getType() == 0) {
                    // Type 0 means the caller declined, so no PIN is returned.
                    return null;
                } else {
                    // Any other type ends the loop with an IllegalArgumentException. The
                    // RemoteException handler below does not catch it, so it reaches the caller of
                    // sign.
                    throw new IllegalArgumentException("Illegal auth info type " + authInfo.getType());
                }
            }
        } catch (RemoteException ignore) {
            // A failed call to the remote process is treated like a refusal, and sign returns
            // null.
            pinCode = null;
        }
        return pinCode;
    }

    @Override
    public boolean verify(KeySlot slot, int action, byte[] data) throws CryptoEngineException {
        // Always throws, so this provider can only be used to obtain PINs through sign.
        throw new UnsupportedOperationException();
    }

    /**
     * Helper method constructing AuthInfo object to be returned by authentication callback.
     * @param slot           key slot awaiting access permission
     * @param action         performed action
     * @param data           awaiting data
     * @return               AuthInfo object, or null for an unsupported slot type
     * @throws RemoteException on remote errors
     * @throws CryptoEngineException on crypto errors
     */
    private AuthInfo buildAuthInfo(KeySlot slot, int action, byte[] data)
            throws RemoteException, CryptoEngineException {
        AuthInfo authInfo = null;
        if (slot instanceof SoftwareSlot) {
            // Key slot uses software security.
            authInfo = callback.authenticate(2, action, data, -1);
        } else if (slot instanceof SmartCardSlot) {
            // Key slot uses hardware security.
            if (!slot.hasPrivateKey() && !slot.hasCertificate()) {
                // Only a smart card slot with neither a private key nor a certificate gets mode 1
                // together with the engine's key size. Other smart card slots get mode 0 and
                // software slots get mode 2, both with -1 in place of the size.
                int keySize = engine.getKeySize((CertKeySlot) slot);
                authInfo = callback.authenticate(1,
                        action, data, keySize);
            } else {
                authInfo = callback.authenticate(0, action, data, -1);
            }
        } else {
            // Unsupported slot types are logged only when verbose logging is on; in both cases
            // null is returned.
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Unsupported slot type: " +
                        slot.getClass().getSimpleName());
            }
        }
        return authInfo;
    }
}
