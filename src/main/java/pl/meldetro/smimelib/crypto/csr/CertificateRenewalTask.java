/*
 * Renews a certificate in the background: it finds the slot to use, personalizes it when it has no
 * description, registers a PIN, makes sure a key exists and then has the keySlot field sign a
 * request for the named provider. Each stage announces itself with event 1 and its stage number,
 * and each success calls onFinished. Any stage failure reports event 4 with onCancelled and ends
 * the run. Full success ends with onStarted and event 2, and the finally block clears the PIN on
 * every exit from the try.
 */
package pl.meldetro.smimelib.crypto.csr;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.AndroidPinCodeProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.EmailSlotWithoutKeySelector;
import pl.meldetro.smimelib.crypto.cert.LabelFilter;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeySlotException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.events.ProgressListener;
import pl.meldetro.smimelib.config.EventListener;
import pl.meldetro.smimelib.config.ListenerThread;

public class CertificateRenewalTask extends ListenerThread {
    
    private KeySlot keySlot; 
    private String certificateAlias;
    private CertificateRequestParameters2 requestParameters;
    private SlotPersonalizationParameters slotParameters;
    private String providerName;
    private ProgressListener progressListener;
    
    public CertificateRenewalTask(EventListener listener,
            KeySlot keySlot, 
            String certificateAlias, 
            CertificateRequestParameters2 requestParameters, 
            SlotPersonalizationParameters slotParameters, 
            String providerName,
            ProgressListener progressListener) 
    {
        super(listener);
        this.keySlot = keySlot;
        this.certificateAlias = certificateAlias;
        this.requestParameters = requestParameters;
        this.slotParameters = slotParameters;
        this.providerName = providerName;
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        progressListener.onMessage(3, SmimeLib.getText(49));
        // Looks up by label first and falls back to a slot matched by the request email; if both
        // miss, the task fails before the try block, so no PIN is set or cleared.
        KeySlot slot = SmimeLib.getKeyStore().findKeySlot(new LabelFilter(certificateAlias));
        if (slot == null) {
            slot = SmimeLib.getKeyStore().findKeySlot(new EmailSlotWithoutKeySelector(requestParameters.getEmail()));
        }
        if (slot == null) {
            listener.onEvent(null, 4, new Exception("No matching slot found"));
            progressListener.onCancelled();
            return;
        }
        
        // Defaults to true, so if reading the description throws, the task still tries to
        // personalize the slot.
        boolean shouldPersonalize = true;
        try 
        {
            try
            {
                shouldPersonalize = (slot.getSlotDescription()==null);
            }
            catch(CryptoEngineException x)
            {
                x.printStackTrace();
            }
            if(shouldPersonalize)
            {
                try
                {
                    listener.onEvent(null, 1, new Integer(1));
                    // The slot returned by personalizeSlot replaces the found one from here on.
                    // Its description is then read again; if it is still null, or the read throws
                    // and leaves the flag true, the run ends with "Error initializing slot".
                    slot = SmimeLib.getKeyStore().personalizeSlot(slot, requestParameters.getEmail(), slotParameters);
                    progressListener.onFinished();
                }
                catch(CryptoEngineException x)
                {
                    listener.onEvent(null, 4, x);
                    progressListener.onCancelled();
                    return;
                }
                try
                {
                    shouldPersonalize = (slot.getSlotDescription()==null);
                }
                catch(CryptoEngineException x)
                {
                    x.printStackTrace();
                }
                if(shouldPersonalize)
                {
                    listener.onEvent(null, 4, new Exception("Error initializing slot"));
                    progressListener.onCancelled();
                    return;
                }
            }
            
            // Checked between stages; a set running flag returns quietly with no event, though the
            // finally block still clears the PIN.
            if (running) {
                return;
            }
            // The PIN comes from the key store manager's sign call with argument 3 and is
            // registered for the slot before any key work, which is why every later exit must pass
            // through the clearPin in finally.
            String pin = AndroidConfigurationProvider.getInstance().getKeyStoreManager().sign(slot, 3, null);
            ((AndroidPinCodeProvider)AndroidConfigurationProvider.getInstance().getKeyStoreManager()).setPin(slot, pin);
            //ensure key is generated
            try
            {
                // A null public key means the slot holds no key yet, so setKeyIndex is called with
                // the requested key length; an existing key is left as it is.
                lib.org.bouncycastle.asn1.j.k key = slot.getPublicKey();
                if(key==null)
                {
                    listener.onEvent(null, 1, new Integer(2));
                    slot.setKeyIndex(slotParameters.getKeyLength());
                }
                progressListener.onFinished();
            }
            catch(CryptoEngineException x)
            {
                listener.onEvent(null, 4, x);
                progressListener.onCancelled();
                return;
            }
            catch(KeySlotException x)
            {
                listener.onEvent(null, 4, x);
                progressListener.onCancelled();
                return;
            }
            //send request
            if (running) {
                return;
            }
            try
            {
                listener.onEvent(null, 1, new Integer(3));
                // The request is signed through the keySlot field, which is passed the slot found
                // above and the provider name; the two can be different objects.
                keySlot.signRequest(requestParameters, slot, providerName);
                progressListener.onFinished();
            }
            catch(RequestException x)
            {
                listener.onEvent(null, 4, x);
                progressListener.onCancelled();
                return;
            }
            catch(CryptoEngineException x)
            {
                listener.onEvent(null, 4, x);
                progressListener.onCancelled(); 
                return;
            }
            progressListener.onStarted();
            listener.onEvent(null, 2, null);
        } catch (CryptoEngineException e) {
            // Logged, reported to the listener, and progress is cancelled.
            if (MLog.ERROR_ENABLED) MLog.error(MLog.tag(this), "Exception while renewing");
            // Handles CryptoEngineException thrown outside the inner try blocks, which catch their
            // own.
            listener.onEvent(null, 4, e);
            progressListener.onCancelled();
        } finally {
            // the slot's PIN is released on every exit path
            ((AndroidPinCodeProvider)AndroidConfigurationProvider.getInstance().getKeyStoreManager()).clearPin(slot);
        }
    }
}
