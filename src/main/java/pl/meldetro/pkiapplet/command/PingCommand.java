/*
 * Answers a connectivity check, without login, by writing the ASCII text "is alive" into the
 * buffer; the token and the request data are ignored.
 */
package pl.meldetro.pkiapplet.command;

import javacard.framework.ISO7816;
import javacard.framework.ISOException;

import pl.meldetro.pkiapplet.Token;

/**
 * Test communication with the card and return a string message if successful.
 * 
 * 
 */
public class PingCommand extends BaseCommand {

	/** {@inheritDoc} */
	@Override
	public short execute(Token token, byte[] buff, short len, short storeOffset) {
		short offset = 0;
		// The reply needs nine bytes: eight characters plus a zero terminator.
		if (buff.length < 10) {
			ISOException.throwIt(ISO7816.SW_WRONG_DATA);
		}
		buff[offset++] = 'i';
		buff[offset++] = 's';
		buff[offset++] = ' ';
		buff[offset++] = 'a';
		buff[offset++] = 'l';
		buff[offset++] = 'i';
		buff[offset++] = 'v';
		buff[offset++] = 'e';
		// The terminator sits at index 8 but is not counted, since offset is returned as 8.
		buff[offset] = 0;
		return offset;
	}
	
	/** {@inheritDoc} */
	@Override
	public byte getCode() {
		return 2;
	}

	/** {@inheritDoc} */
	@Override
	public boolean requiresLogin() {
		return false;
	}

}
