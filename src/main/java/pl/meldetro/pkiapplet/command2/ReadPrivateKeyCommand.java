/*
 * Serializes the current slot's RSA CRT private key into the shared buffer storage and returns one
 * window of it, so a host can read the key in pieces across several APDUs. Each call serializes
 * the key again, then copies up to the requested length, starting at the requested offset, into
 * the APDU buffer. Export is refused unless the token state allows it.
 */
package pl.meldetro.pkiapplet.command2;

import java.security.interfaces.RSAPrivateCrtKey;

import javacard.framework.ISOException;
import javacard.framework.Util;

import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.Token;
import pl.meldetro.pkiapplet.command.ByteUtils;

/**
 * This command reads the CRT components of the private key out of the applet.
 */
public class ReadPrivateKeyCommand extends PermissiveCommand {
    @Override
    protected short execute2(final Token status, final byte[] apduBuffer, final short dataSize, final short dataOffset) {
        short result = 0;
        try {
            if (dataSize != 3) {
                ISOException.throwIt((short) 27264);
            }
            // The data is exactly three bytes: a big-endian read offset, then a one-byte length.
            // The length is taken as unsigned 0..255 because its high byte is forced to zero.
            short readOffset = Util.makeShort(apduBuffer[dataOffset], apduBuffer[(short) (dataOffset + 1)]);
            short maxLength = Util.makeShort((byte) 0, apduBuffer[(short) (dataOffset + 2)]);

            boolean accept;

            if (status.getState().isKeyExportAllowed()) {
                accept = true;
            } else {
                accept = false;
            }
            // A refused export throws status -25595 before the key is read.
            if (!accept) {
                ISOException.throwIt((short) -25595);
            }

            final byte[] buf = getBuffer().getStorage().getBytes();

            // The written layout is a 2-byte modulus bit length, then P, Q, coefficient, exponent
            // for P and exponent for Q, each right-aligned in bitLength/16 bytes. A 2048-bit key
            // gives 2 + 5*128 = 642 bytes.
            short bytesCount = writeKeyComponents(buf, status.getPrivateKey());
            // An offset equal to the total is allowed and returns zero bytes; a larger offset
            // throws status -25593.
            if (readOffset > bytesCount) {
                ISOException.throwIt((short) -25593);
            }
            // The length is clipped to what remains. For example, offset 600 with 255 bytes
            // requested on 642 bytes returns 42.
            if ((short) (readOffset + maxLength) > bytesCount) {
                maxLength = (short) (bytesCount - readOffset);
            }

            Util.arrayCopy(buf, readOffset, apduBuffer, (short) 0, maxLength);
            result = maxLength;
        } catch (SlotException e) {
            ISOException.throwIt((short) 28416);
        }
        return result;
    }

    @Override
    public byte getCode() {
        return 4;
    }

    private short writeKeyComponents(byte[] buf, RSAPrivateCrtKey privateKey) {
        // key size in bits
        Util.setShort(buf, (short) 0, (short) privateKey.getModulus().bitLength());
        // Each segment is half the modulus byte length.
        short segmentSize = (short) (privateKey.getModulus().bitLength() / 16);
        // small prime component of private key should be 1/2 of keyLength
        short offset = 2;
        // BigInteger.toByteArray can prefix a zero sign byte. The value left after
        // stripLeadingZero must still fit its segment, or padComponent rejects it.
        byte[] component = ByteUtils.stripLeadingZero(privateKey.getPrimeP().toByteArray());
        short len = (short) component.length;
        Util.arrayCopyNonAtomic(component, (short) 0, buf, offset, len);
        padComponent(buf, offset, len, segmentSize);
        offset += segmentSize;

        component = ByteUtils.stripLeadingZero(privateKey.getPrimeQ().toByteArray());
        len = (short) component.length;
        Util.arrayCopyNonAtomic(component, (short) 0, buf, offset, len);
        padComponent(buf, offset, len, segmentSize);
        offset += segmentSize;

        component = ByteUtils.stripLeadingZero(privateKey.getCrtCoefficient().toByteArray());
        len = (short) component.length;
        Util.arrayCopyNonAtomic(component, (short) 0, buf, offset, len);
        padComponent(buf, offset, len, segmentSize);
        offset += segmentSize;

        component = ByteUtils.stripLeadingZero(privateKey.getPrimeExponentP().toByteArray());
        len = (short) component.length;
        Util.arrayCopyNonAtomic(component, (short) 0, buf, offset, len);
        padComponent(buf, offset, len, segmentSize);
        offset += segmentSize;

        component = ByteUtils.stripLeadingZero(privateKey.getPrimeExponentQ().toByteArray());
        len = (short) component.length;
        Util.arrayCopyNonAtomic(component, (short) 0, buf, offset, len);
        padComponent(buf, offset, len, segmentSize);
        offset += segmentSize;
        // The offset now equals the total number of bytes written, which the caller uses as the
        // readable length.
        return offset;
    }

    /**
     * Right-aligns a value written at offset inside a segment of maxLength bytes: it moves the
     * value to the segment end, then zero-fills the front. For example, a 127-byte value in a
     * 128-byte segment ends up after one zero byte. A value longer than the segment throws status
     * 27264.
     */
    private void padComponent(byte[] buffer, short offset, short length, short maxLength) {
        if (length != maxLength) {
            if (length > maxLength) {
                ISOException.throwIt((short) 27264);
            }
            Util.arrayCopy(buffer, offset, buffer, (short) (offset + maxLength - length), length);
            Util.arrayFillNonAtomic(buffer, offset, (short) (maxLength - length), (byte) 0);
        }
    }
}
