/*
 * Packs four bytes into an int, most significant first, and masks each with 0xFF to stop sign
 * extension.
 */
package com.midavan.gti;

public class ByteUtils {
	public static int bytesToInt(byte byte3, byte byte2, byte byte1, byte byte0) {
		return ((byte3 & 0xFF) << 24 | (byte2 & 0xFF) << 16
				| (byte1 & 0xFF) << 8 | (byte0 & 0xFF));
	}
}
