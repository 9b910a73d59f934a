/*
 * Picks, from slots already sorted and parent-filtered by chooseKeySlot, the first whose
 * description equals the email, ignoring case, and that holds no certificate.
 */
package pl.meldetro.smimelib.crypto.cert;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * Selects the first key slot whose description matches the email
 * (ignoring case) and which holds no certificate.
 */
public class EmailSlotWithoutKeySelector extends KeySlotSelector {
    private String email;

    public EmailSlotWithoutKeySelector(String email) {
        this(null, email);
    }

    public EmailSlotWithoutKeySelector(KeySlotSelector parent, String email) {
        super(parent);
        this.email = email;
    }

    @Override
    protected KeySlot select(KeySlot[] slots) {
        for (int i=0; i<slots.length; i++) {
            KeySlot s = slots[i];

            try {
                // email must be non-null or this throws NullPointerException; both certificate
                // checks must agree the slot is empty, while keys may still be present.
                if (email.equalsIgnoreCase(s.getSlotDescription()) &&
                       // allow only those without a certificate
                       s.getCertificate() == null &&
                       !s.hasCertificate()) {
                    return s;
                }
            } catch (CryptoEngineException exc) {
                // The slot is skipped, so a failing slot never stops the scan.
                if (MLog.verboseFlag)
                    MLog.error(MLog.tagFor(this),
                            "Error getting any key slot: " +
                                    "exception getting email address in " +
                                    "slot " + s + ": " + exc.getMessage());
            }
        }

        return null;
    }
}
