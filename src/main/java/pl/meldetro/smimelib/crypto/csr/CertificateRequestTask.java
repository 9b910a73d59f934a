/*
 * Prepares the key slot labelled with the given alias in the background and has it generate a
 * certificate request. It personalizes the slot when it has no description, registers a PIN for
 * it, creates a key when the slot has none, then calls generateRequest. Each stage is announced
 * with event 1 and its number, and each success calls onFinished. Failures report event 4 with
 * onCancelled and stop the run; full success ends with onStarted and event 2. Whatever the
 * outcome, finally clears the slot's PIN and calls CertificateManagerActivity.notifyStoreChanged.
 */
package pl.meldetro.smimelib.crypto.csr;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.AndroidPinCodeProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.LabelFilter;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeySlotException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.events.ProgressListener;
import pl.meldetro.smimelib.config.EventListener;
import pl.meldetro.smimelib.config.ListenerThread;

public class CertificateRequestTask extends ListenerThread {
    
    private String email;
    private String alias;
    private CertificateRequestParameters requestParameters;
    private SlotPersonalizationParameters slotParameters;
    /**
     * PIN supplied by the caller; only generateRequest reads it. The PIN chosen during
     * personalization is a separate local variable that shadows this field.
     */
    private String pin;
    private ProgressListener progressListener;
    
    public CertificateRequestTask(EventListener listener,
            String email,
            String slotAlias, 
            CertificateRequestParameters requestParameters, 
            SlotPersonalizationParameters slotParameters, 
            String pin,
            ProgressListener progressListener) 
    {
        super(listener);
        this.email = email;
        this.alias = slotAlias;
        this.requestParameters = requestParameters;
        this.slotParameters = slotParameters;
        this.progressListener = progressListener;
        this.pin = pin;
    }
    
    @Override
    public void run() {
        KeySlot slot = SmimeLib.getKeyStore().findKeySlot(new LabelFilter(alias));

        try {
            progressListener.onMessage(3, SmimeLib.getText(49));
            String slotDescription = null;
            // Any failure reading the description is only logged and leaves it null, so the slot
            // is then treated as not yet personalized.
            try {
                slotDescription = slot.getSlotDescription();
            } catch (Exception ex) {
                if (MLog.WARN_ENABLED) MLog.warn(MLog.tag(this), "Failed to get email from slot: " + ex.getMessage());
            }
            if (slotDescription==null) {
                try {
                    listener.onEvent(null, 1, new Integer(1));
                    slot = SmimeLib.getKeyStore().personalizeSlot(slot, email, slotParameters);
                    // The token from the protection parameters becomes the PIN; when that token is
                    // null, the key store manager's sign call with argument 3 supplies one.
                    String pin = slotParameters.getProtectionParamaters().getToken();
                    if (pin == null)
                    {
                        pin = AndroidConfigurationProvider.getInstance().getKeyStoreManager().sign(slot, 3, null);
                    }
                    ((AndroidPinCodeProvider)AndroidConfigurationProvider.getInstance().getKeyStoreManager()).setPin(slot, pin);
                    progressListener.onFinished();
                } catch (CryptoEngineException x) {
                    listener.onEvent(null, 4, x);
                    progressListener.onCancelled();
                    return;
                }
                // A null slot returned by personalizeSlot ends the run with "Error initializing
                // slot".
                if (slot == null) {
                    listener.onEvent(null, 4, new Exception("Error initializing slot"));
                    progressListener.onCancelled();
                    return;
                }
            }
            // A set running flag returns with no event, but the finally block still clears the PIN
            // and reports the store change.
            if (running) {
                return;
            }
            //ensure key is generated
            try {
                // A null public key means no key exists yet, so one is requested with the
                // configured key length.
                lib.org.bouncycastle.asn1.j.k key = slot.getPublicKey();
                if (key == null) {
                    listener.onEvent(null, 1, new Integer(2));
                    slot.setKeyIndex(slotParameters.getKeyLength());
                }
                progressListener.onFinished();
            } catch (CryptoEngineException x) {
                listener.onEvent(null, 4, x);
                progressListener.onCancelled();
                return;
            } catch (KeySlotException x) {
                listener.onEvent(null, 4, x);
                progressListener.onCancelled();
                return;
            }
            
            //send request
            if (running) {
                return;
            }
            try {
                listener.onEvent(null, 1, new Integer(3));
                // Here the slot itself generates the request from the request parameters and the
                // PIN field given at construction, instead of another key slot signing for it.
                slot.generateRequest(requestParameters, pin);
                progressListener.onFinished();
            } catch (RequestException x) {
                listener.onEvent(null, 4, x);
                progressListener.onCancelled();
                return;
            } catch (CryptoEngineException x) {
                listener.onEvent(null, 4, x);
                progressListener.onCancelled(); 
                return;
            }
            progressListener.onStarted();
            listener.onEvent(null, 2, null);
        } finally {
            ((AndroidPinCodeProvider)AndroidConfigurationProvider.getInstance().getKeyStoreManager()).clearPin(slot);
            CertificateManagerActivity.notifyStoreChanged();
        }
    }
}
