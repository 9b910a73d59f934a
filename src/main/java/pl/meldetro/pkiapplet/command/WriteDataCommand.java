package pl.meldetro.pkiapplet.command;

import pl.meldetro.pkiapplet.Token;

/**
 * Writes the command data into the shared command buffer.
 * 
 */
public final class WriteDataCommand extends BaseCommand {

	/** {@inheritDoc} */
    @Override
    public short execute(Token t, byte[] buff, short len, short storeOffset) {
        getBuffer().getCommands().write(buff, storeOffset, len);
        return 0;
    }

	/** {@inheritDoc} */
    @Override
    public byte getCode() {
        return 3;
    }

	/** {@inheritDoc} */
    @Override
    public boolean requiresLogin() {
        return false;
    }

}
