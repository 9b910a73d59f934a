/*
 * Turns a two-byte smart-card status word into a typed exception with a localized message. Callers
 * can then tell a wrong or blocked PIN or other code from a missing object or an unrecognized
 * failure.
 */
package pl.meldetro.smimelib.crypto.exception;

import lib.org.bouncycastle.util.h;

import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.util.DataReader;

public final class CryptoExceptionFactory {

    /**
     * The exception is returned, not thrown. isPin only picks between the PIN and non-PIN wording
     * for the wrong-code and locked-code cases.
     */
    public static CryptoEngineException fromCode(byte SW1, byte SW2, boolean isPin) {
        short code = DataReader.toShort(SW1, SW2);
        CryptoEngineException exception = null;

        // status word is compared as an unsigned 16-bit value; any 0x63Cx (tries left) counts as 0x63C0
        switch ((code & 0xFFF0) == 0x63C0 ? 0x63C0 : code & 0xFFFF) {
            // For example, 0x63C2 and 0x6982 both produce IncorrectCodeException.
            case 0x63C0:
            case 0x6982:
                exception = new IncorrectCodeException(isPin ? SmimeLib.getText(73) : SmimeLib.getText(72));
                break;
            case 0x6983:
                exception = new LockedCodeException(isPin ? SmimeLib.getText(76) : SmimeLib.getText(77));
                break;
            case 0x6986:
                exception = new CryptoEngineException(SmimeLib.getText(74));
                break;
            case 0x9C04:
                exception = new MissingCryptoObjectException(SmimeLib.getText(68));
                break;
            case 0x9C05:
                exception = new MissingCryptoObjectException(SmimeLib.getText(69));
                break;
            case 0x9C06:
                exception = new MissingCryptoObjectException(SmimeLib.getText(70));
                break;
            case 0x9C09:
                exception = new CryptoEngineException(SmimeLib.getText(71));
                break;
            default:
                // Any other status word lands here, and its code is appended to text 75 and closed
                // by ')'.
                exception = new CryptoEngineException(SmimeLib.getText(75) + h.a(code, 16, 4) + ')');
                break;
        }

        return exception;
    }
}
