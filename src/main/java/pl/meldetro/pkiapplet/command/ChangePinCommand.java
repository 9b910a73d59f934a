/*
 * Checks a key sent after login against the token's signature check and reports failure with a
 * status word. The data is the key bytes followed by one trailing byte giving the key length. No
 * token state is written by this command, and it returns zero response bytes.
 */
package pl.meldetro.pkiapplet.command;

import javacard.framework.ISO7816;
import javacard.framework.ISOException;

import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.Token;

public final class ChangePinCommand extends BaseCommand {

    /** {@inheritDoc} */
    @Override
    public short execute(Token t, byte[] buff, short len, short storeOffset) {
        if (len < 2) {
        	ISOException.throwIt(ISO7816.SW_WRONG_DATA);
        }
        // The last data byte is the key length; the key is taken from the start of the data. For
        // example, with len 5 and a last byte of 3, the key is data bytes 0 to 2.
        byte l = buff[(short) (storeOffset + len - 1)];
        if (l < 0 || l > (short) (len - 1)) {
        	ISOException.throwIt(ISO7816.SW_WRONG_DATA);
        }
        byte[] key = new byte[l];
        System.arraycopy(buff, storeOffset, key, 0, l);
        try {
        	if (!t.checkSignature(key)) {
        	    // The failure status depends on whether the PIN was already verified: 0x6983 if
        	    // so, 0x63C0 if not.
        	    if (t.getState().isPinVerified()) {
        	        ISOException.throwIt((short) 0x6983);
        	    } else {
        	        ISOException.throwIt((short) 0x63C0);
        	    }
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
        return true;
    }

}
