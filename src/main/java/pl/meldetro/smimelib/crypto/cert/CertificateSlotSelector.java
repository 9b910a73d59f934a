/*
 * Picks the key slot for an email in two passes: certificates from slots whose description equals
 * the email, ignoring case, go to CertificateSelector.findCertificate, and the first slot holding
 * an equal certificate is returned. Slots reach select already sorted by KeySlot.ORDER and
 * filtered by the parent.
 */
package pl.meldetro.smimelib.crypto.cert;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.core.CertificateRepository;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * Key slot selector which is described by an email. It uses
 * internally a CertificateSelector to choose among the certificates
 * of the slots matching the email.
 */
public class CertificateSlotSelector extends KeySlotSelector {
    /**
     * findCertificate reads the remembered choice for the email here first and stores any new
     * choice.
     */
    private final CertificateRepository certStore;
    private final String email;
    private final CertSelectionContext policy;

    public CertificateSlotSelector(String email, CertificateRepository certStore,
                                   CertSelectionContext policy,
                                   KeySlotSelector parent) {
        super(parent);
        this.certStore = certStore;
        this.email = email;
        this.policy = policy;
    }

    @Override
    protected KeySlot select(KeySlot[] slots) {

        lib.javame.b.g certList = new lib.javame.b.g(slots.length);

        // first pass get the certs for the given email
        for (int i=0; i<slots.length; i++) {
            // A slot whose description or certificate cannot be read is logged and skipped.
            try {
                if (email.equalsIgnoreCase(slots[i].getSlotDescription())) {
                    lib.org.bouncycastle.cert.b rfc3280Cert = slots[i].getCertificate();
                    if (rfc3280Cert != null) {
                        certList.b(rfc3280Cert);
                    }
                }
            } catch (CryptoEngineException e) {
                if (MLog.verboseFlag)
                    MLog.error(MLog.tagFor(this),
                         "failed to get email or certficate from slot: " 
                         + e.getMessage());
            }
        }

        // A remembered certificate is returned even if it is absent from certList; otherwise, of
        // two valid certificates expiring in one and three years, the three-year one wins.
        lib.org.bouncycastle.cert.b cert =
                CertificateSelector.findCertificate(certList, email, certStore, policy);
        if (cert == null)
            return null;

        // now find the slot holding an equal certificate
        for (int i=0; i<slots.length; i++) {
            try {
                // All slots are searched, so a remembered certificate held by a slot with another
                // description is still found.
                lib.org.bouncycastle.cert.b otherCert = slots[i].getCertificate();
                if (cert.equals(otherCert)) {
                    return slots[i];
                }
            } catch (CryptoEngineException e) {
                if (MLog.verboseFlag)
                    MLog.error(MLog.tagFor(this),
                         "failed to get certficate from slot: " + e.getMessage());
            }
        }

        // No slot holds the chosen certificate.
        return null;
    }
}
