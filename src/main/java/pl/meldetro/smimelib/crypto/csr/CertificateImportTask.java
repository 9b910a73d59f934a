/*
 * Posts a progress message, asks the stored key slot to generate a key pair, and reports the
 * outcome to both the event listener and the progress listener.
 */
package pl.meldetro.smimelib.crypto.csr;

import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.events.ProgressListener;
import pl.meldetro.smimelib.config.EventListener;
import pl.meldetro.smimelib.config.ListenerThread;

public class CertificateImportTask extends ListenerThread {
    
    private KeySlot keySlot; 
    private lib.org.bouncycastle.cert.b certificate;
    private ProgressListener progressListener;
    
    public CertificateImportTask(EventListener listener,
            KeySlot keySlot, 
            lib.org.bouncycastle.cert.b certificate, 
            ProgressListener progressListener) 
    {
        super(listener);
        this.keySlot = keySlot;
        this.certificate = certificate;
        this.progressListener = progressListener;
    }

    @Override
    public void run() {
        progressListener.onMessage(2, SmimeLib.getText(170));
        // When the inherited running flag is already set, run stops right after the message and
        // neither generates keys nor sends any event.
        if (running) {
            return;
        }
        try {
            keySlot.generateKeyPair();
            progressListener.onFinished();
        } catch (Exception ex) {
            // A failure reports event 4 with the exception, cancels progress and returns, so the
            // completion calls below are never made for it.
            listener.onEvent(null, 4, ex);
            progressListener.onCancelled();
            return;
        }
        // Reached only after generateKeyPair returned normally: onFinished has already been sent,
        // then onStarted follows and the listener gets event 2 with no payload.
        progressListener.onStarted();
        listener.onEvent(null, 2, null);
    }
}
