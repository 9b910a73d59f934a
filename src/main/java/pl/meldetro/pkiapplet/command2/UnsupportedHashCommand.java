package pl.meldetro.pkiapplet.command2;

import pl.meldetro.pkiapplet.Token;

/**
 * default action on commands to unsupported operations,
 * for now is same as UnsupportedCommand
 */
public final class UnsupportedHashCommand extends PermissiveHashCommand {
    @Override
    protected short execute2(Token status, byte[] apduBuffer, short dataSize, short dataOffset) {
        throw new UnsupportedOperationException();
    }
}
