package pl.meldetro.pkiapplet.command;

import pl.meldetro.pkiapplet.Token;

/**
 * One applet command. getCode is its ISO 7816 case: 2 sends data back only, 3 takes data only, 4
 * takes and sends data. execute gets the command data at storeOffset, len bytes long, writes its
 * reply from offset 0 and returns the reply's length.
 */
public abstract class BaseCommand {

    private static final DataBuffer buffer = new DataBuffer();

    public abstract byte getCode();

    public abstract boolean requiresLogin();

    public abstract short execute(Token token, byte[] buff, short len, short storeOffset);

    /**
     * The data buffer that all commands share.
     */
    protected DataBuffer getBuffer() {
        return buffer;
    }
}
