/*
 * Describes every slot of the token's slot table in a fixed 17-byte record. The records are
 * followed by four bytes copied from ApduProcessor's buffer and then the default block from
 * writeDefaults. The returned count covers all of this.
 */
package pl.meldetro.pkiapplet.command;

import javacard.framework.ISO7816;
import javacard.framework.ISOException;
import javacard.framework.Util;

import pl.meldetro.pkiapplet.ApduProcessor;
import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.SlotState;
import pl.meldetro.pkiapplet.SlotTable;
import pl.meldetro.pkiapplet.Token;

/**
 * List all slots.
 *
 */
public final class SlotListCommand extends BaseCommand {

	/** {@inheritDoc} */
	@Override
	public short execute(Token t, byte[] buff, short len, short storeOffset) {
		SlotTable table = t.getSlots();
		short offset = 0;
		// Requires room for the records only; with two slots, 34 bytes.
		if ((short) buff.length < (short) (17 * table.getSize())) {
			ISOException.throwIt(ISO7816.SW_WRONG_LENGTH);
		}
		try {
			// The record layout is: label length (2 bytes), PIN-set flag, data offset, read-only
			// flag, key length, modulus bit length (2 bytes, zero without a public key),
			// private-key flag, certificate length (2 bytes), then six zero bytes.
			for (byte i = 0; i < table.getSize(); i++) {
				Token slot = table.getSlot(i);
				String label = slot.getLabel();
				Util.setShort(buff, offset, label != null ? (short) label.length() : 0);
				offset += 2;
				SlotState ss = slot.getState();
				buff[offset++] = toByte(ss.isPinSet());
				// Data offset and key length keep only their low byte.
				buff[offset++] = (byte) ss.getDataOffset();
				buff[offset++] = toByte(ss.isReadOnly());
				buff[offset++] = (byte) ss.getKeyLength();
				if (ss.isPublicKeyPresent()) {
					Util.setShort(buff, offset, (short) slot.getPublicKey()
							.getModulus().bitLength());
				} else {
					Util.arrayFillNonAtomic(buff, offset, (short) 2, (byte) 0);
				}
				offset += 2;
				buff[offset++] = toByte(ss.isPrivateKeyPresent());
				Util.setShort(buff, offset, (short) ss.getCertificateLength());
				offset += 2;
				Util.setShort(buff, offset, (short) 0);
				offset += 2;
				Util.setShort(buff, offset, (short) 0);
				offset += 2;
				Util.setShort(buff, offset, (short) 0);
				offset += 2;
			}
		} catch (SlotException e) {
			ISOException.throwIt(ISO7816.SW_UNKNOWN);
		}
		// With two slots, these four bytes land at offsets 34 to 37, and the defaults start at 38.
		Util.arrayCopy(ApduProcessor.getBuffer(), (short) 0, buff, offset, (short) 4);
		offset += 4;
		offset += ApduProcessor.writeDefaults(buff, offset);
		return offset;
	}
	
	/** {@inheritDoc} */
	@Override
	public byte getCode() {
		return 2;
	}

	private byte toByte(boolean value) {
		return value ? (byte) 1 : (byte) 0;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean requiresLogin() {
		return false;
	}
	
}
