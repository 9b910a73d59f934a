package pl.meldetro.pkiapplet.command;

import pl.meldetro.pkiapplet.Token;

/**
 * Command that is not supported; executing it throws
 * UnsupportedOperationException.
 *
 */
public final class UnsupportedCommand2 extends BaseCommand {

	/** {@inheritDoc} */
	@Override
	public byte getCode() {
		return 4;
	}

	/** {@inheritDoc} */
	@Override
	public short execute(Token t, byte[] buffer, short len, short storeOffset) {
		throw new UnsupportedOperationException();
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean requiresLogin() {
		return true;
	}

}
