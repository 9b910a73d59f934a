/*
 * Base class for commands that require login. execute strips a trailing checksum from the data and
 * asks the subclass to verify it. If it verifies, execute2 runs on the remaining payload; if not,
 * a status chosen by isBlocked is thrown.
 */
package pl.meldetro.pkiapplet.command2;

import javacard.framework.ISOException;

import pl.meldetro.pkiapplet.Token;
import pl.meldetro.pkiapplet.command.BaseCommand;

public abstract class SecureCommand extends BaseCommand {
    @Override
    public final short execute(final Token status, byte[] apduBuffer, short dataSize, short dataOffset) {
        short segmentsCount = 0;
        // the last data byte holds the length of the trailing checksum
        byte checksum = apduBuffer[(short) (dataOffset + dataSize - 1)];
        // The last byte gives the checksum length N, and the checksum occupies the N bytes before
        // it. For example, dataSize 10 with a last byte of 3 verifies the bytes at dataOffset+6 to
        // dataOffset+8 and leaves a 6-byte payload.
        if (verifyChecksum(status, apduBuffer, (short) (dataOffset + dataSize -checksum -1), checksum)) {
            dataSize -= checksum +1;

            try {
                segmentsCount = execute2(status, apduBuffer, dataSize, dataOffset);
            } finally {
                cleanup(status);
            }
        } else {
            if (isBlocked(status)) {
                // A blocked token gets status 27011 and any other failure gets 27010, so the host
                // can tell the two cases apart.
                ISOException.throwIt((short) 27011);
            } else {
                ISOException.throwIt((short) 27010);
            }
        }
        return segmentsCount;
    }

    private void cleanup(Token hash) {
    }

    @Override
    public byte getCode() {
        return 3;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }

    protected abstract boolean isBlocked(Token hash);

    protected abstract boolean verifyChecksum(Token hash, byte[] apduBuffer, short dataOffset, byte checksum);

    protected abstract short execute2(Token hash, byte[] apduBuffer, short dataSize, short dataOffset);
}
