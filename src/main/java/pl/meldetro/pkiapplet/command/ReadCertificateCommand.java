/*
 * Reads up to a caller-chosen number of bytes from the token and copies them to the start of the
 * I/O buffer, returning how many were copied.
 */
package pl.meldetro.pkiapplet.command;

import javacard.framework.ISO7816;
import javacard.framework.ISOException;
import javacard.framework.Util;

import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.Token;

/**
 * Reads data from the token into the I/O buffer.
 * 
 */
public class ReadCertificateCommand extends BaseCommand {


	/** {@inheritDoc} */
	@Override
	public byte getCode() {
		return 4;
	}


	@Override
	public short execute(Token token, byte[] buff, short len, short storeOffset) {
		if (len != 1) {
			ISOException.throwIt(ISO7816.SW_WRONG_DATA);
		}
		// The single data byte is read unsigned, so max ranges from 0 to 255.
		short max = Util.makeShort((byte) 0, buff[storeOffset]);
		try {
			byte[] d = token.readData(max);
			// The reply length is whatever readData returned, which may be less than max.
			Util.arrayCopy(d, (short) 0, buff, (short) 0, (short) d.length);
			return (short) d.length;
		} catch (SlotException e) {
			ISOException.throwIt(ISO7816.SW_UNKNOWN);
		}
		return 0;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean requiresLogin() {
		return false;
	}

}
