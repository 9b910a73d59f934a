/*
 * Applies the same accept-all strategy as PermissiveCommand to hash commands. Every checksum
 * passes, so execute2 always runs. isBlocked reads the token state's block flag and turns a slot
 * failure into status 28416.
 */
package pl.meldetro.pkiapplet.command2;

import javacard.framework.ISOException;

import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.Token;

/**
 * hashable command that allows all hashes
 */
public abstract class PermissiveHashCommand extends SecureCommand {
    @Override
    protected boolean verifyChecksum(final Token status, final byte[] apduBuffer, final short dataOffset, final byte checksum) {
        return true;
    }

    @Override
    protected boolean isBlocked(Token status) {
        boolean response;
        try {
            response = status.getState().isBlocked();
        } catch (SlotException e) {
            ISOException.throwIt((short) 28416);
            // This assignment is needed only for definite assignment, because the compiler does
            // not know that throwIt never returns normally.
            response = true;//for compilator
        }
        return response;
    }
}
