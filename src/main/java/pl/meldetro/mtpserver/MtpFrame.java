/*
 * Holds one frame of the file-based exchange and converts it to and from bytes. The layout is
 * direction, protocol version, port, type and reserved, followed by a big-endian two-byte data
 * length, the data, and a big-endian CRC32 over every byte before it. A frame is therefore 11 +
 * dataLength bytes. fromBytes checks each header byte through the setters. It throws a length
 * exception when the buffer is shorter than the frame it announces, and a protocol exception for a
 * bad field or checksum; processFile waits on the first and answers the second with an error.
 * toBytes writes the public fields without checking them.
 */
package pl.meldetro.mtpserver;

import java.util.zip.CRC32;

public class MtpFrame {
	/**
	 * Base of the frame errors; it carries the frame being parsed, whose fields are filled only up
	 * to the point of failure.
	 */
	public static class MtpFrameException extends Exception {
		private static final long serialVersionUID = -426022140060890490L;
		final MtpFrame frame;

		public MtpFrameException(MtpFrame frame, String detailMessage) {
			super(detailMessage);
			this.frame = frame;
		}
	}

	/**
	 * Raised when the buffer is too short; processFile catches it first and re-reads the file
	 * after a pause.
	 */
	public static class MtpFrameLengthException extends MtpFrameException {
		private static final long serialVersionUID = -4930711345236201775L;
		final MtpFrame frame;

		public MtpFrameLengthException(MtpFrame frame, String detailMessage) {
			super(frame, detailMessage);
			this.frame = frame;
		}
	}

	/**
	 * Raised for an unknown direction, version or type byte, or a CRC32 mismatch.
	 */
	public static class MtpFrameProtocolException extends MtpFrameException {
		private static final long serialVersionUID = -4015347931030774984L;
		final MtpFrame frame;

		public MtpFrameProtocolException(MtpFrame frame, String detailMessage) {
			super(frame, detailMessage);
			this.frame = frame;
		}
	}

	/* RAW PROTOCOL FIELDS */
	public char direction; // 1 byte, frame from host ('>') or service ('<')
	public int port; // 1 byte, [0-255]
	public char type; // 1 byte, A='A'ck, D='D'ata, E='E'rror, H='H'andshake,
	// B='b'ye
	public short reserved; // 1 byte, reserved
	public int dataLength; // 2 bytes, 0..(2^16)-1
	/**
	 * toBytes accepts null here and leaves the payload bytes zero; otherwise the array must hold
	 * at least dataLength bytes, or arraycopy throws.
	 */
	public byte[] data;

	// 4 bytes, CRC32

	protected void setDirection(byte directionBiteCondidate)
			throws MtpFrameProtocolException {
		// '=' is accepted besides '<' and '>'; the service writes it in the retry acknowledgements
		// it sends while a request is pending.
		switch (directionBiteCondidate) {
		case '<':
		case '=':
		case '>':
			this.direction = (char) directionBiteCondidate;
			break;
		default:
			throw new MtpFrameProtocolException(this, String.format(
					"Unsupported direction field value %c",
					directionBiteCondidate));
		}
	}

	protected void setPort(byte port) {
		// Java bytes are signed, so masking maps a raw 0xFF (-1) to port 255 and keeps the range 0
		// to 255.
		this.port = port & 0xFF;
	}

	/**
	 * The single version value that toBytes writes and checkVersion requires.
	 */
	protected byte getProtocolVersion() {
		return 1;
	}

	protected void checkVersion(byte aByte) throws MtpFrameProtocolException {
		if (aByte != getProtocolVersion()) {
			throw new MtpFrameProtocolException(this, String.format(
					"Unsupported protocol version %d", aByte));
		}
	}

	protected void setType(byte typeByte) throws MtpFrameProtocolException {
		switch (typeByte) {
		case (byte) 'A':
		case (byte) 'B':
		case (byte) 'D':
		case (byte) 'H':
		case (byte) 'E':
			this.type = (char) typeByte;
			break;
		default:
			throw new MtpFrameProtocolException(this, String.format(
					"Unsupported type field value: %c", typeByte));
		}
	}

	protected void setReserved(byte i) {
		this.reserved = i;
	}

	public byte[] toBytes() {
		// The header is seven bytes and the CRC four, so a dataLength of 4 gives a 15-byte array
		// with the CRC at offsets 11 to 14.
		byte[] frame = new byte[1 + 1 + 1 + 1 + 1 + 2 + dataLength + 4];

		int twoBytesLength = dataLength;

		// serialize header
		frame[0] = (byte) direction;
		frame[1] = (byte) (getProtocolVersion() & 0xFF);
		frame[2] = (byte) port;
		frame[3] = (byte) type;
		frame[4] = (byte) (reserved & 0xFF);
		// Only the low 16 bits of dataLength are stored, high byte first: 258 becomes 0x01 then
		// 0x02.
		frame[5] = (byte) (twoBytesLength >> 8 & 0xFF);
		frame[6] = (byte) (twoBytesLength & 0xFF);

		// copy message data
		if (dataLength > 0 && data != null)
			System.arraycopy(data, 0, frame, 7, dataLength);

		// calculate crc
		CRC32 crc = new CRC32();
		// The checksum covers the header and data, that is, everything before the CRC field.
		crc.update(frame, 0, 1 + 1 + 1 + 1 + 1 + 2 + dataLength);
		// getValue returns the unsigned 32-bit checksum in a long; the int cast keeps the same 32
		// bits for splitting into bytes.
		int crcInt = (int) crc.getValue();

		// serialize 4 byte crc32 integer to buffer
		frame[1 + 1 + 1 + 1 + 1 + 2 + dataLength] = (byte) (crcInt >> 24 & 0xFF);
		frame[1 + 1 + 1 + 1 + 1 + 2 + dataLength + 1] = (byte) (crcInt >> 16 & 0xFF);
		frame[1 + 1 + 1 + 1 + 1 + 2 + dataLength + 2] = (byte) (crcInt >> 8 & 0xFF);
		frame[1 + 1 + 1 + 1 + 1 + 2 + dataLength + 3] = (byte) (crcInt & 0xFF);

		return frame;
	}

	public void fromBytes(byte[] buffer) throws MtpFrameException {
		// Eleven bytes is a frame with no data: seven header bytes plus four CRC bytes.
		if (buffer.length < 1 + 1 + 1 + 1 + 1 + 2 + 4) {
			throw new MtpFrameLengthException(this,
					"Cannot deserialize frame, buffer shorter than minimal frame length ");
		}

		// deserialize header
		setDirection(buffer[0]);
		checkVersion(buffer[1]);
		setPort(buffer[2]);
		setType(buffer[3]);
		setReserved(buffer[4]);

		// get message data length
		dataLength = ((buffer[5] & 0xFF) << 8) | (buffer[6] & 0xFF);
		data = new byte[dataLength];

		// check if message data fits in buffer
		if (buffer.length < 1 + 1 + 1 + 1 + 1 + 2 + dataLength + 4) {
			throw new MtpFrameLengthException(this,
					"Cannot deserialize frame, buffer too short for declared data length");
		}

		// extract message
		System.arraycopy(buffer, 7, data, 0, dataLength);

		// extract crc32
		int crcRecv = ((buffer[dataLength + 7] & 0xFF) << 24)
				| ((buffer[dataLength + 7 + 1] & 0xFF) << 16)
				| ((buffer[dataLength + 7 + 2] & 0xFF) << 8)
				| (buffer[dataLength + 7 + 3] & 0xFF);

		// calculate our crc32
		CRC32 crc = new CRC32();
		// The checksum is recomputed over the same 7 + dataLength bytes that toBytes covers and
		// compared with the stored value.
		crc.update(buffer, 0, 7 + dataLength);
		int crcCalc = (int) crc.getValue();

		// are they the same
		if (crcCalc != crcRecv) {
			throw new MtpFrameProtocolException(this, String.format(
					"CRC32 does not match, recv = 0x%08X, cacl = 0x%08X",
					crcRecv, crcCalc));
		}

	}

}
