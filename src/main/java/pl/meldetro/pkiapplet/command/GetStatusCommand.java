/*
 * Answers a status request, needing no login, with the default block produced by
 * ApduProcessor.writeDefaults at the start of the buffer; it ignores the token and the command
 * data.
 */
package pl.meldetro.pkiapplet.command;

import pl.meldetro.pkiapplet.ApduProcessor;
import pl.meldetro.pkiapplet.Token;

public class GetStatusCommand extends BaseCommand {

	/** {@inheritDoc} */
	@Override
	public byte getCode() {
		return 2;
	}

	@Override
	public short execute(Token token, byte[] buff, short len, short storeOffset) {
		short SIZE = 0;
		len = ApduProcessor.writeDefaults(buff, SIZE);
		return len;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean requiresLogin() {
		return false;
	}

}
