/*
 * Returns a window of the token's serialized RSA public key to the caller. The request names a
 * two-byte offset and a one-byte size. The whole key is first serialized by writePublicKey into
 * the shared command buffer's byte array, and the requested slice is then copied into the I/O
 * buffer.
 */
package pl.meldetro.pkiapplet.command;

import java.security.interfaces.RSAPublicKey;

import javacard.framework.ISO7816;
import javacard.framework.ISOException;
import javacard.framework.Util;

import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.Token;

/**
 * Get public key.
 * 
 */
public class GetPublicKeyCommand extends BaseCommand {

	@Override
	public short execute(Token token, byte[] buff, short len, short storeOffset) {
		try {
			if (len != 3) {
				ISOException.throwIt(ISO7816.SW_WRONG_DATA);
			}
			// Offset is big-endian from the first two bytes; size is the third byte read unsigned,
			// so 0 to 255.
			short offset = Util.makeShort(buff[storeOffset],
					buff[(short) (storeOffset + 1)]);
			short size = Util.makeShort((byte) 0, buff[(short) (storeOffset + 2)]);
			if (!token.getState().isPublicKeyPresent()) {
				ISOException.throwIt((short) 0x9C05);
			}
			byte[] tmp = getBuffer().getCommands().toBytes();
			short publicKeyLength = writePublicKey(tmp, token.getPublicKey());
			// An offset equal to the serialized length passes and yields an empty reply.
			if (offset > publicKeyLength) {
				ISOException.throwIt((short) 0x9C07);
			}
			// Clips an overrunning window. For a 1024-bit key, the length is 2 + 128 + 4 = 134;
			// offset 100 with size 64 becomes size 34.
			if ((short) (offset + size) > publicKeyLength) {
				size = (short) (publicKeyLength - offset);
			}
			Util.arrayCopy(tmp, offset, buff, (short) 0, size);
			len = size;
		} catch (SlotException e) {
			ISOException.throwIt(ISO7816.SW_UNKNOWN);
			len = 0;
		}
		return len;
	}

	/** {@inheritDoc} */
	@Override
	public byte getCode() {
		return 4;
	}

	/**
	 * Writes the modulus bit length, the modulus and the public exponent padded
	 * to four bytes.
	 */
	public static short writePublicKey(byte[] buff, RSAPublicKey key) {
		short offset = 0;
		// The layout is a two-byte bit length, then the modulus without its sign byte, then a
		// four-byte exponent.
		Util.setShort(buff, offset, (short) key.getModulus().bitLength());
		offset += 2;

		byte[] tmp0 = ByteUtils.stripLeadingZero(key.getModulus()
				.toByteArray());
		short len0 = (short) tmp0.length;
		Util.arrayCopyNonAtomic(tmp0, (short) 0, buff, offset, len0);
		offset += len0;

		byte[] tmp1 = ByteUtils.stripLeadingZero(key.getPublicExponent()
				.toByteArray());
		short len1 = (short) tmp1.length;
		Util.arrayCopyNonAtomic(tmp1, (short) 0, buff, offset, len1);
		// A short exponent is right-aligned in four bytes. For example, 65537 gives the bytes 01
		// 00 01, which pad to 00 01 00 01.
		if (len1 < 4) {
			padLeft(buff, offset, len1, (short) (4 - len1));
		}
		// Advances a fixed four bytes, so the exponent field always occupies four bytes in the
		// result.
		offset += 4;
		return offset;
	}

	/** Moves len bytes at offset right by pad bytes and zero-fills the gap. */
	public static void padLeft(byte[] buff, short offset, short len, short pad) {
		final short end = (short) (offset + len + pad - 1);
		// Copies from the end backwards so the overlapping move never reads a byte it has already
		// overwritten. With len 3 and pad 1, bytes move from offset+2..offset to
		// offset+3..offset+1.
		for (short i = 0; i < len; i++) {
			buff[(short) (end - i)] = buff[(short) (end - i - pad)];
		}
		Util.arrayFillNonAtomic(buff, offset, pad, (byte) 0);
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean requiresLogin() {
		return true;
	}

}
