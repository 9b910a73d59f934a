package pl.meldetro.pkiapplet.command;

import javacard.framework.ISO7816;
import javacard.framework.ISOException;
import javacard.framework.Util;

import pl.meldetro.pkiapplet.Token;

/**
 * Compares the requested channel with the one of the command table and, if
 * they match, returns the status word kept in the command table.
 * 
 */
public final class PinVerifyCommand extends BaseCommand {

	/** {@inheritDoc} */
	@Override
	public short execute(Token t, byte[] buffer, short len, short storeOffset) {
		if (len != 1) {
			ISOException.throwIt(ISO7816.SW_WRONG_DATA);
		}
		byte channel = buffer[storeOffset];
		CommandTable table = CommandTable.getInstance();
		if (table.getChannel() == channel) {
			Util.setShort(buffer, (short) 0, table.getStatusWord());
			len = 2;
		} else {
			ISOException.throwIt((short) 0x9C08);
			len = 0;
		}
		return len;
	}
	
	/** {@inheritDoc} */
	@Override
	public byte getCode() {
		return 4;
	}

	/** {@inheritDoc} */
	@Override
	public boolean requiresLogin() {
		return false;
	}

}
