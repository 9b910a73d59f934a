package pl.meldetro.smimelib.crypto.cert;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * Key slot selector which selects the first key slot whose description
 * matches the {@code email} (ignoring case) and which holds no
 * certificate, public key or private key.
 */
public class EmailSlotSelector extends KeySlotSelector {

    private String email;

    public EmailSlotSelector(String email) {
        this(null, email);
    }

    public EmailSlotSelector(KeySlotSelector parent, String email) {
        super(parent);
        this.email = email;
    }

    @Override
    protected KeySlot select(KeySlot[] slots) {

        for (int i=0; i<slots.length; i++) {
            KeySlot s = slots[i];

            try {
                if (email.equalsIgnoreCase(s.getSlotDescription()) &&
                        // we need here a slot with nothing in it
                        s.getCertificate() == null &&
                        s.getPublicKey() == null &&
                        !s.hasPrivateKey()) {
                    return s;
                }
            } catch (CryptoEngineException exc) {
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
