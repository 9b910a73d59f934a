/*
 * Verifies the PIN for a token before commands that require login. The data is the PIN bytes
 * followed by one trailing byte giving the PIN length.
 */
package pl.meldetro.pkiapplet.command;

import javacard.framework.ISO7816;
import javacard.framework.ISOException;

import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.Token;

public final class LoginCommand extends BaseCommand {

    /** {@inheritDoc} */
    @Override
    public short execute(Token t, byte[] buff, short len, short storeOffset) {
        if (len < 1) {
        	ISOException.throwIt(ISO7816.SW_WRONG_DATA);
        }
        // The trailing byte gives the PIN length and must not exceed the bytes before it. With len
        // 1 and a length byte of 0, an empty PIN is passed to verifyPin.
        byte l = buff[(short) (storeOffset + len - 1)];
        if (l < 0 || l > (short) (len - 1)) {
        	ISOException.throwIt(ISO7816.SW_WRONG_DATA);
        }
        byte[] pin = new byte[l];
        System.arraycopy(buff, storeOffset, pin, 0, l);
        try {
        	// A rejected PIN and a slot error both surface as SW_UNKNOWN.
        	if (!t.verifyPin(pin)) {
        	    ISOException.throwIt(ISO7816.SW_UNKNOWN);
        	}
		} catch (SlotException e) {
			ISOException.throwIt(ISO7816.SW_UNKNOWN);
		}
		return 0;
    }

    /** {@inheritDoc} */
    @Override
    public byte getCode() {
        return 3;
    }

    /** {@inheritDoc} */
    @Override
    public boolean requiresLogin() {
        return false;
    }

}
