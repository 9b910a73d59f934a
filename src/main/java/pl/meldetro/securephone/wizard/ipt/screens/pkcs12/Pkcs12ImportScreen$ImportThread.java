/*
 * Background worker that puts a key pair and certificate from a PKCS#12 container into a key slot.
 * It looks for a slot by label, then by public exponent and modulus, then by email. It
 * personalizes the slot when the slot has no description, unlocks it with the token from the slot
 * parameters, imports the key pair when the slot has no public key, and sets the certificate when
 * the slot matches it. The worker reaches the screen only through the screen's handler: it posts
 * ResultsRunnable after slot setup and after the key step, and ImportRunnable on each of its
 * return paths. Results go back in the screen's static flags and errorMessage, and the static
 * stopRequested flag is checked between stages.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.crypto.h.v;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.AndroidPinCodeProvider;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.securephone.android.activity.certmanager.SubmitCertificateDialogFragment;
import pl.meldetro.securephone.contacts.SPContactsManager;
import pl.meldetro.securephone.contacts.SPContactsManager.AddContactException;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.EmailSlotSelector;
import pl.meldetro.smimelib.crypto.cert.IssuerSerialFilter;
import pl.meldetro.smimelib.crypto.cert.LabelFilter;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeySlotException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class Pkcs12ImportScreen$ImportThread extends Thread {
    final Pkcs12ImportScreen screen;

    public Pkcs12ImportScreen$ImportThread(Pkcs12ImportScreen importScreen) {
        this.screen = importScreen;
    }

    @Override
    public void run() {
        // The three lookups run in order and each one runs only when the one before it found
        // nothing.
        KeySlot slot = SmimeLib.getKeyStore().findKeySlot(new LabelFilter(this.screen.slotUniqueName));
        if (slot == null) {
            slot = SmimeLib.getKeyStore().findKeySlot(new IssuerSerialFilter(this.screen.publicExponent, this.screen.modulus));
        }
        if (slot == null) {
            // The email lookup uses the Android configuration provider's key store, the same store
            // that personalizes the slot below.
            slot = AndroidConfigurationProvider.getInstance().getKeyStore().findKeySlot(new EmailSlotSelector(this.screen.email));
        }
        // A stop seen here ends the run before any slot is personalized, but ImportRunnable is
        // still posted so the screen moves to its final state.
        if (Pkcs12ImportScreen.stopRequested) {
            MLog.logInfo(MLog.getLogTagForObject(this), "User has requested the thread to stop");
            this.screen.handler.post(new Pkcs12ImportScreen$ImportRunnable(this.screen));
            return;
        }
        // A null description means the slot is not personalized yet. A CryptoEngineException also
        // leaves label null and so leads to personalization as well.
        String label = null;
        try {
            label = slot.getSlotDescription();
        } catch (CryptoEngineException e) {
            e.printStackTrace();
        }
        if (label == null) {
            KeySlot allocatedSlot;
            MLog.logInfo(MLog.getLogTagForObject(this), "Allcoating new slot for " + this.screen.email);
            try {
                // The slot is personalized with the certificate's email and the wizard's slot
                // parameters. On failure the exception message is kept for the final status text.
                allocatedSlot = AndroidConfigurationProvider.getInstance().getKeyStore().personalizeSlot(slot, this.screen.email, this.screen.slotParameters);
            } catch (CryptoEngineException e) {
                this.screen.errorMessage = e.getLocalizedMessage();
                e.printStackTrace();
                // Falling back to the original slot lets the description check below decide
                // whether the import can go on.
                allocatedSlot = slot;
            }
            try {
                label = allocatedSlot.getSlotDescription();
            } catch (CryptoEngineException e) {
            }
            // There is still no usable slot here, so the run ends with both result flags as
            // onCreate reset them.
            if (label == null) {
                MLog.logError(MLog.getLogTagForObject(this), "Unable to allocate new Key Slot");
                this.screen.handler.post(new Pkcs12ImportScreen$ImportRunnable(this.screen));
                return;
            }
            slot = allocatedSlot;
        } else {
            MLog.logInfo(MLog.getLogTagForObject(this), "No need to allocate new slot for " + this.screen.email);
        }
        // This is the first intermediate refresh, once a slot with a description is ready.
        this.screen.handler.post(new Pkcs12ImportScreen$ResultsRunnable(this.screen));
        if (Pkcs12ImportScreen.stopRequested) {
            MLog.logInfo(MLog.getLogTagForObject(this), "User has requested the thread to stop");
            this.screen.handler.post(new Pkcs12ImportScreen$ImportRunnable(this.screen));
            return;
        }
        try {
            // The slot stays unlocked only for the try block, because the finally clause locks it
            // again on every path through it.
            String token = this.screen.slotParameters.getProtectionParamaters().getToken();
            ((AndroidPinCodeProvider) AndroidConfigurationProvider.getInstance().getKeyStoreManager()).unlock(slot, token);
            try {
                // A slot that already has a public key is not overwritten. That case still counts
                // as keys imported, even though it is logged as an error.
                if (slot.getPublicKey() == null) {
                    // instanceof is false for a null result too, so a missing key ends the run
                    // here. The finally clause still locks the slot and posts ImportRunnable, but
                    // the certificate step is skipped.
                    if (!(this.screen.pkcs12Wrapper.getPrivateKey(this.screen.selectedKeyName) instanceof v)) {
                        Pkcs12ImportScreen.keysImported = false;
                        MLog.logInfo(MLog.getLogTagForObject(this), "Failed to import keys!");
                        return;
                    }
                    slot.importKeyPair((v) this.screen.pkcs12Wrapper.getPrivateKey(this.screen.selectedKeyName));
                    Pkcs12ImportScreen.keysImported = true;
                    MLog.logInfo(MLog.getLogTagForObject(this), "Keys imported successfully!");
                } else {
                    Pkcs12ImportScreen.keysImported = true;
                    MLog.logError(MLog.getLogTagForObject(this), "Failed to import keys! Keypair already present in the slot!");
                }
            } catch (CryptoEngineException e) {
                // A failure in the key step ends the run before the certificate step, leaving
                // keysImported unchanged.
                this.screen.errorMessage = e.getLocalizedMessage();
                e.printStackTrace();
                return;
            }
            // This is the second intermediate refresh, so the keys row can show success while the
            // certificate is still pending.
            this.screen.handler.post(new Pkcs12ImportScreen$ResultsRunnable(this.screen));
            // A stop here skips the certificate, and the finally clause posts the final results.
            if (Pkcs12ImportScreen.stopRequested) {
                MLog.logInfo(MLog.getLogTagForObject(this), "User has requested the thread to stop");
                return;
            }
            b cert = this.screen.pkcs12Wrapper.getCertificate(this.screen.selectedKeyName);
            try {
                // The certificate is stored only in a slot it matches. After that, the store
                // change is announced, an identity contact is added under the slot's email, and
                // the flag is set before the submit dialog is shown.
                if (slot.matchesCertificate(cert)) {
                    slot.setCertificate(cert);
                    CertificateManagerActivity.notifyStoreChanged();
                    SPContactsManager.addIdentityContact(this.screen.getActivity(), cert, slot.getEmail());
                    Pkcs12ImportScreen.certificateImported = true;
                    // getActivity returns null once the fragment is detached. In that case the
                    // certificate stays imported and only the dialog is skipped.
                    if (this.screen.getActivity() != null) {
                        SubmitCertificateDialogFragment.create(slot).show(this.screen.getActivity().getSupportFragmentManager(), "tag3");
                        MLog.logInfo(MLog.getLogTagForObject(this), "Certificate imported successfully!");
                        return;
                    } else {
                    	MLog.logError(MLog.getLogTagForObject(this), "Null activity on fragment, while trying to show submit cert dialog");
                    	return;
                    }
                }
                // A certificate that does not match the slot is reported as not imported, and
                // errorMessage is left unset.
                Pkcs12ImportScreen.certificateImported = false;
                MLog.logInfo(MLog.getLogTagForObject(this), "Cannot import certificate!");
            } catch (CryptoEngineException e) {
                // Each of these catches keeps the message for showFinalResults and leaves
                // certificateImported as it was.
                this.screen.errorMessage = e.getLocalizedMessage();
                e.printStackTrace();
            } catch (KeySlotException e) {
                this.screen.errorMessage = e.getLocalizedMessage();
                e.printStackTrace();
            } catch (AddContactException e) {
                this.screen.errorMessage = e.getLocalizedMessage();
                e.printStackTrace();
            }
        } finally {
            ((AndroidPinCodeProvider) AndroidConfigurationProvider.getInstance().getKeyStoreManager()).lock(slot);
            // Every exit from the try block ends here, so the screen receives its final update
            // after the slot is locked.
            this.screen.handler.post(new Pkcs12ImportScreen$ImportRunnable(this.screen));
        }
    }
}
