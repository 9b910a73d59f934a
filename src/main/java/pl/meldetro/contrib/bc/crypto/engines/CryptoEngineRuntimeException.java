/*
 * Lets a CryptoEngineException travel through methods that cannot throw checked exceptions. It
 * copies the wrapped exception's message and keeps the original for getWrappedException.
 */
package pl.meldetro.contrib.bc.crypto.engines;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

/**
 * Unchecked wrapper for CryptoEngineException, thrown by DelegatedRsaEngine.
 */
public class CryptoEngineRuntimeException extends RuntimeException {
	private CryptoEngineException wrappedException;

	public CryptoEngineRuntimeException(CryptoEngineException wrappedException) {
		// Reads the message here, so a null argument fails during construction.
		super(wrappedException.getMessage());
		this.wrappedException = wrappedException;
	}

	public CryptoEngineException getWrappedException() {
		return wrappedException;
	}
}
