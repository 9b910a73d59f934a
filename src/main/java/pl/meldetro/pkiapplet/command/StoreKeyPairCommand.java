/*
 * Initializes a token from three length-prefixed ASCII strings in one request. The data holds
 * three length bytes, then the PIN, the label and the PIN signature, in that order. The strings
 * are passed to initToken, where the signature comes before the label.
 */
package pl.meldetro.pkiapplet.command;

import javacard.framework.ISO7816;
import javacard.framework.ISOException;
import javacard.framework.Util;

import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.Token;

/**
 * Initializes the token with three strings whose lengths are given in the
 * first three bytes of the command data.
 */
public class StoreKeyPairCommand extends BaseCommand {

	/** {@inheritDoc} */
	@Override
	public boolean requiresLogin() {
		return true;
	}

	/** {@inheritDoc} */
	@Override
	public byte getCode() {
		return 3;
	}

	/** {@inheritDoc} */
	@Override
	public short execute(Token token, byte[] buffer, short length,
			short storeOffset) {
		String pin, label, pinSignature;
		if (length < 6) {
			ISOException.throwIt(ISO7816.SW_WRONG_LENGTH);
		}
		int l0 = buffer[(short) (storeOffset + 0)];
		int l1 = buffer[(short) (storeOffset + 1)];
		int l2 = buffer[(short) (storeOffset + 2)];
		// Each length byte is signed, so only 0 to 127 is accepted, and the lengths must account
		// for the data exactly. For example, lengths 4, 3 and 2 require a length of 12.
		if (l0 < 0 || l1 < 0 || l2 < 0 || (3 + l0 + l1 + l2) != length) {
			ISOException.throwIt(ISO7816.SW_WRONG_LENGTH);
		}
		short offset = (short) (3 + storeOffset);
		try {
			pin = ByteUtils.toAscii(buffer, offset, (short) l0);
			offset = (short) (offset + Util.makeShort((byte) 0, (byte) l0));
			label = ByteUtils.toAscii(buffer, offset, (short) l1);
			// The signature starts right after the label. With lengths 4, 3 and 2, it occupies
			// data bytes 10 and 11.
			pinSignature = ByteUtils.toAscii(buffer, (short) (offset + Util.makeShort((byte) 0,
					(byte) l1)), (short) l2);
			token.initToken(pin, pinSignature, label);
			return 0;
		} catch (SlotException e) {
			throw new ISOException(ISO7816.SW_UNKNOWN);
		}
	}
}
