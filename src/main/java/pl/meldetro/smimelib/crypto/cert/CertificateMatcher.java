/*
 * Selects the key slots whose certificate passes the wrapped matcher's a test. selectFiltered
 * walks the slots in order, keeps each passing slot in a Vector and copies them into an array, so
 * input order is kept; select takes the first of those, or null.
 */
package pl.meldetro.smimelib.crypto.cert;

import java.util.Vector;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class CertificateMatcher extends KeySlotSelector {
    private lib.org.bouncycastle.util.f matcher;

    public CertificateMatcher(lib.org.bouncycastle.util.f matcher) {
        this.matcher = matcher;
    }

    @Override
    protected KeySlot select(KeySlot[] slots) {
        KeySlot[] filtered = selectFiltered(slots);
        // An empty result, including one from an empty input array, gives null rather than an
        // exception.
        return(filtered.length == 0 ? null : filtered[0]);
    }

    @Override
    protected KeySlot[] selectFiltered(KeySlot[] slots) {
        Vector result = new Vector();
        for (int i = 0; i < slots.length; i++) {
            KeySlot slot = slots[i];
            try {
                if (matcher.a(slot.getCertificate())) {
                    result.addElement(slot);
                }
            }
            catch (CryptoEngineException x) {
                if (MLog.verboseFlag) {
                    MLog.error(MLog.tagFor(this), "Error matching certificate in slot " +
                                                  slot + ": " + x.getMessage());
                }
            }
        }
        KeySlot[] ret = new KeySlot[result.size()];
        result.copyInto(ret);
        return(ret);
    }
}
