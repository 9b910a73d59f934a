/*
 * A thread that loads the stored chain for csrId and, when the chain is non-empty and a key slot
 * is found, hands both to CertificateDownloader.installCertificates.
 */
package pl.meldetro.securephone.gcm;

import java.util.ArrayList;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.csr.CSRToChainMapper;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

final class CertificateInstallThread
        extends Thread
{
    /**
     * Must be assigned before start(), since no constructor sets it; otherwise the default 0 is
     * looked up.
     */
    long csrId;

    @Override
    public void run() {
        ArrayList<b> certificates = CSRToChainMapper.loadChain(csrId);
        // A null or empty chain, a missing slot, or a CryptoEngineException each end the thread
        // after a log entry with nothing installed; all of them use CertificateDownloader's log
        // tag.
        if (certificates != null && certificates.size() > 0) {
            try {
                KeySlot slot = CertificateDownloader.getKeySlot(csrId);
                if (slot != null) {
                    CertificateDownloader.installCertificates(slot, certificates);
                } else {
                    MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Ooops! There is no destination for the user certificate specified here!");
                }
            } catch (CryptoEngineException e) {
                MLog.logErrorWithThrowable(MLog.getLogTagForClass(CertificateDownloader.class), "CryptoEngineException while installing certificate: " + e.getLocalizedMessage(), e);
            }
        } else {
            MLog.logDebug(MLog.getLogTagForClass(CertificateDownloader.class), "Ooops! There is nothing to import. The chain is empty... [id = " + csrId + "]");
        }
    }
}
