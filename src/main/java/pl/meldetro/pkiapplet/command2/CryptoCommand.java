/*
 * Collects message bytes across several APDUs in the shared buffer storage and, when the header
 * byte asks for it, signs everything collected with the current token key. The first data byte of
 * each call is a flag header. The bytes after it are appended to the storage, which the header may
 * reset first.
 */
package pl.meldetro.pkiapplet.command2;

import javacard.framework.ISOException;
import javacard.framework.Util;

import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.Token;

/**
 * This command collects data in the buffer and, when asked, signs the collected data
 * with the key of the selected slot.
 */
public final class CryptoCommand extends PermissiveCommand {
    @Override
    protected short execute2(final Token status, final byte[] apduBuffer, final short dataSize, final short dataOffset) {
        boolean finalizeOp = false;
        boolean returnResults = false;
        boolean processSingleBlock = false;
        short response = 0;
        // A call with fewer than two bytes is rejected with status 27264 before any flag is read,
        // because a header alone carries no data.
        if(dataSize < 2) {
            //we want at least one byte header and 1 byte of data
            ISOException.throwIt((short) 27264);
        }
        //we want to ask data
        returnResults |= (apduBuffer[dataOffset] & 0x02) == 0x02;
        //buffered data is reset before appending
        finalizeOp |= (apduBuffer[dataOffset] & 0x01) == 0x01;
        //was it one block raw message
        processSingleBlock |= apduBuffer[dataOffset] == (byte)0x81;
        // Bit 0x01 discards earlier collected data, so this call's bytes begin a new message;
        // without it they extend the current one.
        if(finalizeOp){
            getBuffer().getStorage().clear();
        }
        // The header byte is skipped, e.g. dataSize 5 appends four bytes starting at dataOffset+1.
        getBuffer().getStorage().append(apduBuffer, (short)(dataOffset+1), (short)(dataSize-1));
        try {
            if (returnResults) {
                byte[] response1;
                // The whole collected message is copied into a new array of exactly its length,
                // because signData takes a single array.
                short tokenLength = getBuffer().getStorage().getLength();
                byte[] tmpToken = new byte[tokenLength];
                getBuffer().getStorage().read(tmpToken, (short) 0, (short) 0, tokenLength);
                response1 = status.signData(tmpToken);
                // A header of exactly 0x81 leaves the signature in the buffer storage in place of
                // the message and returns no bytes.
                if(processSingleBlock){
                    getBuffer().getStorage().clear();
                    getBuffer().getStorage().append(response1, (short) 0, (short) response1.length);
                    response = 0;
                } else {
                    // The signature is padded with leading zeros to the modulus byte length. For
                    // example, a 2048-bit modulus gives (2048+7)/8 = 256 bytes, so a 255-byte
                    // signature gains one zero byte before it is copied to offset 0 of the APDU
                    // buffer.
                    response1 = leftPad(response1, (status.getPublicKey().getModulus().bitLength() + 7) / 8);
                    Util.arrayCopy(response1, (short)0, apduBuffer, (short)0, (short)response1.length);
                    response = (short) response1.length;
                }
            }
        } catch (SlotException ex) {
            // The collected data is discarded before status 28416 is thrown, so the next message
            // starts empty.
            getBuffer().getStorage().clear();
            ISOException.throwIt((short) 28416);
        }
        return response;
    }
    /**
     * Returns src itself when it already has the requested length, otherwise a new array holding
     * src right-aligned after zero bytes.
     */
    private byte []leftPad(final byte []src, final int length){
        final byte[] response;
        if(src.length != length){
            response = new byte[length];
            Util.arrayFillNonAtomic(response, (short)0, (short)(length -src.length), (byte)0);
            Util.arrayCopy(src, (short)0, response, (short)(length -src.length), (short)src.length);
        } else {
            response = src;
        }
        return response;
    }
    @Override
    public byte getCode() {
        return 4;
    }
}
